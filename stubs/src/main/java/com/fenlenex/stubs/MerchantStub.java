package com.fenlenex.stubs;

import com.fenlenex.mall.balance.client.mall.MerchantClient;
import com.fenlenex.mall.balance.client.vo.RegisteredMerchantReq;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for server-mall-merchant: a phone registers once.
 */
@RestController
public class MerchantStub implements MerchantClient {

    /** 商户手机号 与商户名称 */
    private final Map<String, String> merchants = new ConcurrentHashMap<>();

    @Override
    public boolean registeredMerchant(RegisteredMerchantReq req) {
        return StringUtils.hasText(req.getPhone()) && StringUtils.hasText(req.getName())
                && merchants.putIfAbsent(req.getPhone(), req.getName()) == null;
    }
}
