/*
 * Test base that points the client's service discovery at one shared MockWebServer and records
 * what each client call sends. answer() queues exactly one canned response, runs the client call,
 * then takes the request the call produced and stores its method, path and body in sent. Tests
 * write JSON with single quotes, and q() turns them into double quotes going out and coming back,
 * so expectations stay readable. Each call must consume the one response queued for it, so a test
 * makes its calls one at a time through answer().
 */
package com.fenlenex.mall.test;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import lombok.SneakyThrows;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.context.TestPropertySource;

/**
 * A client test's service: every service name points at one MockWebServer, and the fallbacks are on.
 */
@EnableAutoConfiguration
@TestPropertySource(properties = {"feign.circuitbreaker.enabled=true", "resilience4j.timelimiter.configs.default.timeout-duration=10s"})
public abstract class ClientTestSupport {
    // Static because the static @DynamicPropertySource method must read its URL before any
    // instance exists; every subclass in the same JVM shares this one server.
    static final MockWebServer server = new MockWebServer();
    /** 服务收到的方法、路径和请求体，JSON 的 " 写作 ' */
    protected String sent;

    @DynamicPropertySource
    static void address(DynamicPropertyRegistry registry) {
        // Names beginning with a dot give keys like instances.server-mall-admin[0].uri, while the
        // bracketed entry gives instances[MemberClient][0].uri, so every listed service resolves
        // to the same mock address.
        for (String name : new String[] {".server-mall-wxplatform", ".server-mall-admin", ".server-mall-distributor", ".server-mall-merchant",
                "[MemberClient]", ".server-mall-push", ".server-mall-task"}) {
            registry.add("spring.cloud.discovery.client.simple.instances" + name + "[0].uri", () -> server.url("/").toString());
        }
    }

    /** 服务以 body 作答（null 时答 500），返回客户端解码的结果 */
    protected <T> T answer(String body, Supplier<T> call) throws InterruptedException {
        // A null body queues a 500, which with the circuit breaker on makes the client return its
        // fallback value instead of a decoded answer.
        server.enqueue(body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setHeader("Content-Type", "application/json").setBody(q(body)));
        T result = call.get();
        // Waits up to 10 seconds for the request the call made; sent then reads, for example, POST
        // /push/sendAll {'title':'t','content':'c'} after the quote swap.
        RecordedRequest r = server.takeRequest(10, TimeUnit.SECONDS);
        sent = q(r.getMethod() + " " + r.getPath() + " " + r.getBody().readUtf8());
        return result;
    }

    /** JSON 里的 " 与 ' 互换 */
    protected static String q(String json) {
        // Swaps through a backtick as a temporary: {'a':"b"} becomes {"a":'b'}; a backtick already
        // in the input would come out as a double quote.
        return json.replace('\'', '`').replace('"', '\'').replace('`', '"');
    }

    @SneakyThrows
    protected static <T> T json(String json, Class<T> type) {
        // Builds request objects from single-quoted test JSON by swapping the quotes first.
        return new ObjectMapper().readValue(q(json), type);
    }
}
