/*
 * Fallback implementation of MiniServiceClient: each method logs the call name and its data string
 * at error level, then returns false.
 */
package com.fenlenex.mall.mini.client.hystrix;

import com.fenlenex.mall.mini.client.MiniServiceClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class MiniServiceClientHystrix implements MiniServiceClient{

    private Logger logger= LoggerFactory.getLogger(MiniServiceClientHystrix.class);

    @Override
    public boolean modifyOrderCancel(String data) {
        logger.error(" server-mall-mini ---> modifyOrderCancel 断路异常 "+data);
        // To the caller, this false looks the same as a false answered by the remote service.
        return false;
    }

    @Override
    public boolean merchantCancelOrderJob(String data) {
        logger.error(" server-mall-mini ---> merchantCancelOrderJob 断路异常 "+data);
        return false;
    }
}
