/*
 * Declarative HTTP client for the service registered as server-mall-distributor. It covers three
 * calls: looking up preparing orders, confirming weighed quantities and registering a distributor
 * merchant. When a call fails and the fallback is active, DistributorClientHystrix answers
 * instead, so callers get null or false rather than an exception.
 */
package com.fenlenex.mall.balance.client.mall;

import com.fenlenex.mall.balance.client.mall.hystrix.DistributorClientHystrix;
import com.fenlenex.mall.balance.client.vo.ConfirmNumberProductsReq;
import com.fenlenex.mall.balance.client.vo.FindAllPreparingRes;
import com.fenlenex.mall.balance.client.vo.RegisteredDistributorMerchantReq;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "server-mall-distributor", fallback = DistributorClientHystrix.class)
public interface DistributorClient {

    /**
     * Both values travel as query parameters, and a null result may come from the fallback.
     */
    @GetMapping("/distributor/order/findAllPreparing")
    List<FindAllPreparingRes> findAllPreparing(@RequestParam("phone") String phone,@RequestParam("time")  String time);


    /**
     * The order, phone and weighed goods go as a JSON body. A false result may mean the fallback
     * ran.
     */
    @PostMapping("/distributor/order/confirmNumberProducts")
    boolean confirmNumberProducts(@RequestBody ConfirmNumberProductsReq confirmNumberProductsReq);

    @PostMapping("/distributor/dMerchant/registeredDistributorMerchant")
    boolean registeredDistributorMerchant(@RequestBody RegisteredDistributorMerchantReq merchantReq);
}
