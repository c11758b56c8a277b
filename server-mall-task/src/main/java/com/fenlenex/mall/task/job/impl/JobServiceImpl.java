/*
 * Carries out the two order-cancellation jobs by passing the order number received as data to the
 * matching MiniServiceClient call. Each logs the request and the boolean result; the injected
 * client is the only state.
 */
package com.fenlenex.mall.task.job.impl;

import com.fenlenex.mall.mini.client.MiniServiceClient;
import com.fenlenex.mall.task.job.JobService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class JobServiceImpl implements JobService {
    private static final Logger log = LoggerFactory.getLogger(JobServiceImpl.class);

    @Autowired
    private MiniServiceClient miniServiceClient;

    /**
     * 用户下单后未支付，定时设置订单取消
     * @param data 订单号
     */
    @Override
    public void userCancelOrder(String data){
        log.info("用户下订单后未支付,定时任务设置订单取消"+data);
        // The boolean result is only logged; a false result raises nothing, so the job still ends
        // normally.
        boolean cancelJob = miniServiceClient.modifyOrderCancel(data);
        log.info("任务结果-->"+cancelJob);
    }

    /**
     * 用户下单支付成功后，商家一段时间未接单订单取消
     * @param data 订单号
     */
    @Override
    public void merchantCancelOrderJob(String data){
        log.info("用户下订单支付成功后，商家一段时间未接单订单取消"+data);
        // As above, a false result is logged and otherwise ignored.
        boolean cancelJob = miniServiceClient.merchantCancelOrderJob(data);
        log.info("任务结果-->"+cancelJob);
    }
}
