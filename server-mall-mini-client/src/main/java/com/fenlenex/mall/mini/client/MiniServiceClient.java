/*
 * Feign client for the server-mall-mini service: each call sends one data string as a GET query
 * parameter and returns a boolean, with MiniServiceClientHystrix registered as the fallback.
 */
package com.fenlenex.mall.mini.client;

import com.fenlenex.mall.mini.client.hystrix.MiniServiceClientHystrix;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "server-mall-mini", fallback = MiniServiceClientHystrix.class)
public interface MiniServiceClient {

    @GetMapping("/mini/mq/modifyOrderCancel")
    public boolean modifyOrderCancel(@RequestParam(name = "data") String data);

    @GetMapping("/mini/mq/merchantCancelOrderJob")
    boolean merchantCancelOrderJob(@RequestParam("data") String data);


}
