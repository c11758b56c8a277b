package com.fenlenex.mall.task.vo;

import lombok.Data;

@Data
public class TaskInfoReq {
    /** 任务开始时间 yyyy-MM-dd HH:mm:ss */
    private String runDate;
    /** 任务类型：0 用户未支付取消订单，1 商家未接单取消订单 */
    private int jobType;
    /** 传给任务的数据 */
    private String data;
}
