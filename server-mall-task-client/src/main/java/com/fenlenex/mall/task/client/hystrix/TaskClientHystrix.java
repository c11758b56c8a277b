/*
 * Fallback for TaskClient that never calls the remote service; it logs an error and returns an
 * empty string.
 */
package com.fenlenex.mall.task.client.hystrix;

import com.fenlenex.mall.task.client.TaskClient;
import com.fenlenex.mall.task.vo.TaskInfoReq;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class TaskClientHystrix implements TaskClient {

    private Logger logger = LoggerFactory.getLogger(TaskClientHystrix.class);

    @Override
    public String getActiveThread(TaskInfoReq taskInfoReq) {
        logger.error(" server-mall-task ---->  getActiveThread 断路器异常!");
        // Callers get an empty string rather than null, so they need no null check on a fallback
        // result.
        return "";
    }


}
