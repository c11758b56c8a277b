/*
 * Request body for scheduling: it carries the run time as text, a numeric job type and the data
 * string handed to the job, and maps the type to the Quartz Job class to run.
 */
package com.fenlenex.mall.task.model;

import com.fenlenex.mall.task.job.impl.MerchantCancelOrderJob;
import com.fenlenex.mall.task.job.impl.UserCancelOrderJob;

import lombok.Data;
import org.quartz.Job;

@Data
public class TaskInfo {
    /**
     * 任务开始时间
     */
    private String runDate;

    /**
     * 任务类型：0 用户未支付取消订单，1 商家未接单取消订单
     */
    private int jobType;

    /**
     * 传给任务的数据
     */
    private String data;


    /**
     * 对应执行的类
     * @return
     */
    public Class<? extends Job> getJobClass(){
        // Any jobType other than 0 or 1 matches no case, so null is returned.
        Class<? extends Job> job = null;
        switch (jobType){
            case 0:job = UserCancelOrderJob.class;break;

            case 1: job = MerchantCancelOrderJob.class;break;
        }
        return job;
    }
}
