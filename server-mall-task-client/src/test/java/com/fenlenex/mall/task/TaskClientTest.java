/*
 * Checks that TaskClient posts a task to /task/addTimedTask and returns the job key text, and that
 * a failing service gives an empty string.
 */
package com.fenlenex.mall.task;

import static org.assertj.core.api.Assertions.assertThat;

import com.fenlenex.mall.task.client.TaskClient;
import com.fenlenex.mall.task.vo.TaskInfoReq;
import com.fenlenex.mall.test.ClientTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = ServerMallTaskClientApplication.class)
class TaskClientTest extends ClientTestSupport {
    @Autowired
    TaskClient client;

    @Test
    void schedulesTaskAndReturnsKey() throws Exception {
        String task = "{'runDate':'2026-12-17 10:00:00','jobType':1,'data':'A1'}";
        // The answer DEFAULT.k1 comes back as is, as the key of the scheduled job.
        assertThat(answer("DEFAULT.k1", () -> client.getActiveThread(json(task, TaskInfoReq.class)))).isEqualTo("DEFAULT.k1");
        assertThat(sent).isEqualTo("POST /task/addTimedTask " + task);
    }

    @Test
    void failedServiceGetsFallback() throws Exception {
        assertThat(answer(null, () -> client.getActiveThread(new TaskInfoReq()))).isEmpty();
    }
}
