/*
 * Declares a Feign client for the server-mall-push service, with each method mapped to a remote
 * HTTP endpoint. Most methods post their request object as the body; getOpenByCode sends the code
 * as a query parameter. When a call fails, Feign hands it to PushClientHystrix, which returns 0 or
 * an empty string instead of throwing. Callers must therefore treat those values as a possible
 * failed call.
 */
package com.fenlenex.mall.push.client;

import com.fenlenex.mall.push.ao.PushAliasMapReq;
import com.fenlenex.mall.push.ao.PushAliasMapThroughReq;
import com.fenlenex.mall.push.ao.PushAliasReq;
import com.fenlenex.mall.push.ao.PushAllReq;
import com.fenlenex.mall.push.ao.PushTagMapReq;
import com.fenlenex.mall.push.ao.PushTagReq;
import com.fenlenex.mall.push.ao.PushTagThroughReq;
import com.fenlenex.mall.push.ao.PushWxMsgNotifyMerchantReq;
import com.fenlenex.mall.push.client.hystrix.PushClientHystrix;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * value is the service name the client resolves calls against; fallback names the class whose
 * methods answer when a call fails.
 */
@FeignClient(value = "server-mall-push", fallback = PushClientHystrix.class)
public interface PushClient {


    /**
     * Interface fields are implicitly public static final, so these status strings are shared
     * constants read as PushClient.waitingOrder; no method here uses them.
     */
    String waitingOrder = "WAITINGORDER"; // 进入待拣货状态
    String waitReady = "WAITREADY"; // 进入待提货状态

    /**
     * Each int result comes from the remote service, and the fallback returns 0 for every int
     * method.
     */
    @PostMapping("/push/sendAll")
    int sendAll(@RequestBody PushAllReq pushAllReq);

    @PostMapping("/push/sendPushTag")
    int sendPushTag(@RequestBody PushTagReq pushTagReq);

    @PostMapping("/push/sendPushMapTag")
    int sendPushMapTag(@RequestBody PushTagMapReq pushTagMapReq);

    /**
     * 根据条件来推送, 透传
     * 不展示消息栏---Json自定义格式
     * @param pushTagThroughReq
     * @return
     */
    @PostMapping("/push/sendPushMapTagThrough")
    int sendPushMapTagThrough(@RequestBody PushTagThroughReq pushTagThroughReq);

    @PostMapping("/push/sendPushAlias")
    int sendPushAlias(@RequestBody PushAliasReq pushAliasReq);

    @PostMapping("/push/sendPushMapAlias")
    int sendPushMapAlias(@RequestBody PushAliasMapReq pushAliasMapReq);

    /**
     * 别名 透传
     * @param pushAliasMapReq
     * @return
     */
    @PostMapping("/push/sendPushMapAliasThrough")
    int sendPushMapAliasThrough(@RequestBody PushAliasMapThroughReq pushAliasMapReq);

    /**
     * 获取对应的openid
     * @param code
     * @return
     */
    @GetMapping("/weChatAttention/getOpenByCode")
    String getOpenByCode(@RequestParam("code") String code);

    /**
     * 推送微信公众号消息给商户
     * @param req
     * @return
     */
    @PostMapping("/wxPublicPush/pushWxMsgNotifyMerchant")
    int pushWxMsgNotifyMerchant(@RequestBody PushWxMsgNotifyMerchantReq req);



}
