/*
 * End-to-end test of the task service over real HTTP. It schedules jobs through
 * /task/addTimedTask, lets them fire, and watches the requests they make to a mock mini service.
 * add() builds a TaskInfo that runs a given number of seconds from now, and fired() queues one
 * mini answer, schedules a job one second out and waits for the call it makes. Other tests delete
 * a waiting job twice, make the mini service fail so its fallback runs, and send a run date in the
 * wrong format.
 */
package com.fenlenex.mall.task;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.verify;

import com.fenlenex.mall.mini.client.hystrix.MiniServiceClientHystrix;
import com.fenlenex.mall.task.model.TaskInfo;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class TaskControllerTest {
    /**
     * Static so that the static property method can give its URL to discovery before the context
     * starts.
     */
    static final MockWebServer mini = new MockWebServer();

    @Autowired
    TestRestTemplate rest;
    /**
     * A spy on the mini client's fallback lets the failure test confirm that the fallback was
     * called with the job's data.
     */
    @SpyBean
    MiniServiceClientHystrix hystrix;

    @DynamicPropertySource
    static void miniAddress(DynamicPropertyRegistry registry) {
        registry.add("spring.cloud.discovery.client.simple.instances.server-mall-mini[0].uri", () -> mini.url("/").toString());
    }

    String add(int jobType, String data, long seconds) {
        TaskInfo info = new TaskInfo();
        info.setJobType(jobType);
        info.setData(data);
        // Formats now plus the offset as yyyy-MM-dd HH:mm:ss, the only format the service accepts,
        // as runDateInAnotherFormatIsRefused shows.
        info.setRunDate(LocalDateTime.now().plusSeconds(seconds).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return rest.postForObject("/task/addTimedTask", info, String.class);
    }

    RecordedRequest fired(int jobType, String data) throws InterruptedException {
        mini.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("true"));
        // The answer is queued before the job is scheduled so it is waiting when the job fires
        // about a second later; job keys come back prefixed with DEFAULT.
        assertThat(add(jobType, data, 1)).startsWith("DEFAULT.");
        return mini.takeRequest(10, TimeUnit.SECONDS);
    }

    @Test
    void userCancelOrderJobCallsModifyOrderCancel() throws Exception {
        // Job type 0 reaches modifyOrderCancel, with the data sent as a query parameter.
        assertThat(fired(0, "U1").getPath()).isEqualTo("/mini/mq/modifyOrderCancel?data=U1");
    }

    @Test
    void merchantCancelOrderJobCallsMerchantCancelOrderJob() throws Exception {
        // Job type 1 reaches merchantCancelOrderJob.
        assertThat(fired(1, "M1").getPath()).isEqualTo("/mini/mq/merchantCancelOrderJob?data=M1");
    }

    @Test
    void waitingJobIsDeletedOnce() {
        // A run time one hour out keeps the job waiting, so the first delete finds it and returns
        // true, and the second finds nothing and returns false.
        String key = add(0, "D1", 3600);
        assertThat(rest.postForObject("/task/deleteTimedTask?jobKey=" + key, null, Boolean.class)).isTrue();
        assertThat(rest.postForObject("/task/deleteTimedTask?jobKey=" + key, null, Boolean.class)).isFalse();
    }

    @Test
    void failingMiniGetsFallback() throws Exception {
        // The mini service answers 500, so the request is still recorded, but the fallback handles
        // the result; verify waits up to 5 seconds for that call.
        mini.enqueue(new MockResponse().setResponseCode(500));
        add(0, "F1", 1);
        assertThat(mini.takeRequest(10, TimeUnit.SECONDS).getPath()).isEqualTo("/mini/mq/modifyOrderCancel?data=F1");
        verify(hystrix, timeout(5000)).modifyOrderCancel("F1");
    }

    @Test
    void runDateInAnotherFormatIsRefused() {
        TaskInfo info = new TaskInfo();
        info.setRunDate("2026/12/17 10:00");
        // A slash-separated date without seconds makes the service answer with a 5xx status.
        assertThat(rest.postForEntity("/task/addTimedTask", info, String.class).getStatusCode().is5xxServerError()).isTrue();
    }
}
