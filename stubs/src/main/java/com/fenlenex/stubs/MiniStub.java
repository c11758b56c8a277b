package com.fenlenex.stubs;

import com.fenlenex.mall.mini.client.MiniServiceClient;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for server-mall-mini: an order is cancelled once; cancelling it again answers false.
 */
@RestController
public class MiniStub implements MiniServiceClient {
    private static final Logger log = LoggerFactory.getLogger(MiniStub.class);

    /** 已取消的订单号 */
    private final Set<String> cancelled = ConcurrentHashMap.newKeySet();

    @Override
    public boolean modifyOrderCancel(String data) {
        return cancel("用户未支付取消订单", data);
    }

    @Override
    public boolean merchantCancelOrderJob(String data) {
        return cancel("商家未接单取消订单", data);
    }

    private boolean cancel(String why, String data) {
        boolean done = StringUtils.hasText(data) && cancelled.add(data);
        log.info(" server-mall-mini ---> {} {} --> {}", why, data, done);
        return done;
    }
}
