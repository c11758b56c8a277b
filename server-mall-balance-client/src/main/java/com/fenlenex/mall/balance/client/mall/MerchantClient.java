/*
 * Feign client for the server-mall-merchant service with a single merchant-registration call. On
 * failure, when the fallback is active, MerchantClientHystrix answers with false.
 */
package com.fenlenex.mall.balance.client.mall;

import com.fenlenex.mall.balance.client.mall.hystrix.MerchantClientHystrix;
import com.fenlenex.mall.balance.client.vo.RegisteredMerchantReq;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "server-mall-merchant", fallback = MerchantClientHystrix.class)
public interface MerchantClient {

    /**
     * A false result does not tell a refusal apart from a fallback.
     */
    @PostMapping("/merchant/registeredMerchant")
    boolean registeredMerchant(@RequestBody RegisteredMerchantReq req);
}
