/*
 * Command-line example that asks the task service to schedule one timed job and prints the job key
 * it returns. The arguments are the run time as yyyy-MM-dd HH:mm:ss, the job type and the data
 * handed to the job.
 */
package com.fenlenex.examples;

import com.fenlenex.mall.task.ServerMallTaskClientApplication;
import com.fenlenex.mall.task.client.TaskClient;
import com.fenlenex.mall.task.vo.TaskInfoReq;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.annotation.Import;

/**
 * 示例：在任务服务上新增定时任务。参数：运行时间 "yyyy-MM-dd HH:mm:ss"，任务类型 0 或 1，订单号
 */
@SpringBootConfiguration
@EnableAutoConfiguration
@Import(ServerMallTaskClientApplication.class)
public class TaskClientExample implements CommandLineRunner {
    @Autowired
    private TaskClient taskClient;

    public static void main(String[] args) {
        System.exit(SpringApplication.exit(SpringApplication.run(TaskClientExample.class, args)));
    }

    @Override
    public void run(String... args) {
        TaskInfoReq req = new TaskInfoReq();
        req.setRunDate(args[0]);
        // Job type 0 is the unpaid-order cancel and 1 the merchant-not-accepted cancel; parseInt
        // throws on anything that is not an integer.
        req.setJobType(Integer.parseInt(args[1]));
        req.setData(args[2]);
        // getActiveThread posts to /task/addTimedTask and returns the key of the scheduled job,
        // for example DEFAULT.k1.
        System.out.println("getActiveThread -> " + taskClient.getActiveThread(req));
    }
}
