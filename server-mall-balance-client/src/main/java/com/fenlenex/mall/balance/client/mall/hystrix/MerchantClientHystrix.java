/*
 * Fallback bean for MerchantClient that reports every registration as failed by returning false,
 * without calling the merchant service.
 */
package com.fenlenex.mall.balance.client.mall.hystrix;

import com.fenlenex.mall.balance.client.mall.MerchantClient;
import com.fenlenex.mall.balance.client.vo.RegisteredMerchantReq;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class MerchantClientHystrix implements MerchantClient {
    private static final Logger log = LoggerFactory.getLogger(MerchantClientHystrix.class);


    @Override
    public boolean registeredMerchant(RegisteredMerchantReq merchantReq) {
        // Fixed false result; none of the request data is recorded.
        return false;
    }
}
