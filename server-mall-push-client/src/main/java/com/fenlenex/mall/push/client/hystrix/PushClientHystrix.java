/*
 * Supplies the fallback implementation Feign uses for PushClient when a remote call fails. Every
 * method logs the request it could not deliver at error level. It then returns 0, or an empty
 * string for getOpenByCode, so the calling code carries on without an exception. It is registered
 * as a Spring @Service so that it exists as a bean for Feign to use as the fallback.
 */
package com.fenlenex.mall.push.client.hystrix;

import com.fenlenex.mall.push.ao.PushAliasMapReq;
import com.fenlenex.mall.push.ao.PushAliasMapThroughReq;
import com.fenlenex.mall.push.ao.PushAliasReq;
import com.fenlenex.mall.push.ao.PushAllReq;
import com.fenlenex.mall.push.ao.PushTagMapReq;
import com.fenlenex.mall.push.ao.PushTagReq;
import com.fenlenex.mall.push.ao.PushTagThroughReq;
import com.fenlenex.mall.push.ao.PushWxMsgNotifyMerchantReq;
import com.fenlenex.mall.push.client.PushClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PushClientHystrix implements PushClient {
    private static final Logger log = LoggerFactory.getLogger(PushClientHystrix.class);

    @Override
    public int sendAll(PushAllReq pushAllReq) {
        log.error(" 推送 断路器异常 >> sendAll  >> {}", pushAllReq);
        // Returning 0 lets the caller continue, but the caller cannot tell this apart from a
        // remote reply of 0.
        return 0;
    }

    @Override
    public int sendPushTag(PushTagReq pushTagReq) {
        log.error(" 推送 断路器异常 >> sendPushTag  >> {}", pushTagReq);
        return 0;
    }

    @Override
    public int sendPushMapTag(PushTagMapReq pushTagMapReq) {
        log.error(" 推送 断路器异常 >> sendPushMapTag  >> {}", pushTagMapReq);
        return 0;
    }

    @Override
    public int sendPushMapTagThrough(PushTagThroughReq pushTagThroughReq) {
        log.error(" 推送 断路器异常 >> sendPushMapTag  >> {}", pushTagThroughReq);
        return 0;
    }

    @Override
    public int sendPushAlias(PushAliasReq pushAliasReq) {
        log.error(" 推送 断路器异常 >> sendPushAlias  >> {}", pushAliasReq);
        return 0;
    }

    @Override
    public int sendPushMapAlias(PushAliasMapReq pushAliasMapReq) {
        log.error(" 推送 断路器异常 >> sendPushMapAlias  >> {}", pushAliasMapReq);
        return 0;
    }

    @Override
    public int sendPushMapAliasThrough(PushAliasMapThroughReq pushAliasMapThroughReq) {
        log.error(" 推送 断路器异常 >> sendPushMapAliasThrough  >> {}", pushAliasMapThroughReq);
        return 0;
    }

    @Override
    public String getOpenByCode(String code) {
        log.error(" 推送 断路器异常 >> getOpenByCode  >> {}", code);
        // An empty string rather than null is returned, so callers should test for emptiness to
        // detect that no openId was obtained.
        return "";
    }

    @Override
    public int pushWxMsgNotifyMerchant(PushWxMsgNotifyMerchantReq req) {
        // PushWxMsgNotifyMerchantReq is a Lombok @Data class, so its generated toString puts the
        // openId and template values into this log line.
        log.error(" 推送 断路器异常 >> pushWxMsgNotifyMerchant  >> {}", req);
        return 0;
    }
}
