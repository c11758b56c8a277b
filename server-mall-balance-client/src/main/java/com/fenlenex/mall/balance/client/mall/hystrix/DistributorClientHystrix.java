/*
 * Fallback implementation of DistributorClient, registered as a Spring bean so Feign can put it in
 * place of a failed remote call. Each method returns a fixed failure value, null or false, without
 * contacting the service.
 */
package com.fenlenex.mall.balance.client.mall.hystrix;

import com.fenlenex.mall.balance.client.mall.DistributorClient;
import com.fenlenex.mall.balance.client.vo.ConfirmNumberProductsReq;
import com.fenlenex.mall.balance.client.vo.FindAllPreparingRes;
import com.fenlenex.mall.balance.client.vo.RegisteredDistributorMerchantReq;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class DistributorClientHystrix implements DistributorClient {

    private static final Logger log = LoggerFactory.getLogger(DistributorClientHystrix.class);
    @Override
    public List<FindAllPreparingRes> findAllPreparing(String phone,String time) {
        // The phone is logged at error level so the failed lookup can be traced. Callers get null,
        // not an empty list.
        log.error(" 断路器异常!  DistributorClient -> findAllPreparing " + phone);
        return null;
    }

    @Override
    public boolean confirmNumberProducts(ConfirmNumberProductsReq confirmNumberProductsReq) {
        // The request is appended through its Lombok-generated toString, so the log shows the
        // order, phone and goods list.
        log.error(" 断路器异常!  DistributorClient -> confirmNumberProducts " + confirmNumberProductsReq);
        return false;
    }

    @Override
    public boolean registeredDistributorMerchant(RegisteredDistributorMerchantReq dMerchantReq){
        // Returns false without logging anything.
        return false;
    }
}
