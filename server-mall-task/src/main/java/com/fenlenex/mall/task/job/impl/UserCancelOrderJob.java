/*
 * Quartz job run for an unpaid order: it reads "data" from the merged job data map and passes it
 * to JobService.userCancelOrder, which TaskControllerTest sees as a call to
 * /mini/mq/modifyOrderCancel.
 */
package com.fenlenex.mall.task.job.impl;

import com.fenlenex.mall.task.job.JobService;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 用户下单后未支付，定时取消订单：把任务的 data 交给 JobService
 */
public class UserCancelOrderJob implements Job {

    @Autowired
    private JobService jobService;

    @Override
    public void execute(JobExecutionContext context) {
        jobService.userCancelOrder(context.getMergedJobDataMap().getString("data"));
    }
}
