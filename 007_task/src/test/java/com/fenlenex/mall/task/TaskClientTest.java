package com.fenlenex.mall.task;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenlenex.mall.task.client.TaskClient;
import com.fenlenex.mall.task.vo.TaskInfoReq;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import lombok.SneakyThrows;
import okhttp3.mockwebserver.*;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.*;

@SpringBootTest(classes = ServerMallTaskClientApplication.class, properties = {"feign.circuitbreaker.enabled=true", "resilience4j.timelimiter.configs.default.timeout-duration=10s"})
@EnableAutoConfiguration
class TaskClientTest {
    static final MockWebServer server = new MockWebServer();

    @DynamicPropertySource
    static void address(DynamicPropertyRegistry registry) {
        registry.add("spring.cloud.discovery.client.simple.instances.server-mall-task[0].uri", () -> server.url("/").toString());
    }

    @Autowired
    TaskClient client;
    String sent;

    /** 服务以 body 作答（null 时答 500）；sent 记下它收到的方法、路径和请求体 */
    <T> T answer(String body, Supplier<T> call) throws InterruptedException {
        server.enqueue(body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setHeader("Content-Type", "application/json").setBody(q(body)));
        T result = call.get();
        RecordedRequest r = server.takeRequest(10, TimeUnit.SECONDS);
        sent = q(r.getMethod() + " " + r.getPath() + " " + r.getBody().readUtf8());
        return result;
    }

    /** JSON 里的 " 与 ' 互换 */
    static String q(String json) {
        return json.replace('\'', '`').replace('"', '\'').replace('`', '"');
    }

    @SneakyThrows
    static <T> T json(String json, Class<T> type) {
        return new ObjectMapper().readValue(q(json), type);
    }

    @Test
    void schedulesTaskAndReturnsKey() throws Exception {
        String task = "{'runDate':'2026-12-17 10:00:00','jobType':1,'data':'A1'}";
        assertThat(answer("DEFAULT.k1", () -> client.getActiveThread(json(task, TaskInfoReq.class)))).isEqualTo("DEFAULT.k1");
        assertThat(sent).isEqualTo("POST /task/addTimedTask " + task);
    }

    @Test
    void failedServiceGetsFallback() throws Exception {
        assertThat(answer(null, () -> client.getActiveThread(new TaskInfoReq()))).isEmpty();
    }
}
