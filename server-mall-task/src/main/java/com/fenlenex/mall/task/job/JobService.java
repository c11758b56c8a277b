package com.fenlenex.mall.task.job;

public interface JobService {

    /**
     * 用户下单后未支付，定时设置订单取消
     * @param data  订单号
     */
    void userCancelOrder(String data);


    /**
     * 用户下单支付成功后，商家一段时间未接单订单取消
     * @param data 订单号
     */
    void merchantCancelOrderJob(String data);
}
