/*
 * Feign client for the server-mall-task service, registering TaskClientHystrix as its fallback
 * implementation.
 */
package com.fenlenex.mall.task.client;

import com.fenlenex.mall.task.client.hystrix.TaskClientHystrix;
import com.fenlenex.mall.task.vo.TaskInfoReq;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(value = "server-mall-task", fallback = TaskClientHystrix.class)
public interface TaskClient {
    /**
     * 新增定时任务
     */
    @PostMapping("/task/addTimedTask")
    String getActiveThread(TaskInfoReq taskInfoReq);
}
