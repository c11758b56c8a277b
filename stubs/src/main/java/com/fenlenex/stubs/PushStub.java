package com.fenlenex.stubs;

import com.fenlenex.mall.push.ao.PushAliasMapReq;
import com.fenlenex.mall.push.ao.PushAliasMapThroughReq;
import com.fenlenex.mall.push.ao.PushAliasReq;
import com.fenlenex.mall.push.ao.PushAllReq;
import com.fenlenex.mall.push.ao.PushTagMapReq;
import com.fenlenex.mall.push.ao.PushTagReq;
import com.fenlenex.mall.push.ao.PushTagThroughReq;
import com.fenlenex.mall.push.ao.PushWxMsgNotifyMerchantReq;
import com.fenlenex.mall.push.client.PushClient;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for server-mall-push: a push answers the number of targets it went to (all devices
 * count as one), 0 when it has no target or no content. A WeChat code gives its openid once.
 */
@RestController
public class PushStub implements PushClient {
    private static final Logger log = LoggerFactory.getLogger(PushStub.class);

    /** 已使用过的 code 与对应的 openid */
    private final Map<String, String> usedCodes = new ConcurrentHashMap<>();

    @Override
    public int sendAll(PushAllReq req) {
        return push("all", List.of("all"), req.getContent());
    }

    @Override
    public int sendPushTag(PushTagReq req) {
        return push("tag", req.getTags(), req.getContent());
    }

    @Override
    public int sendPushMapTag(PushTagMapReq req) {
        return push("tag", req.getTags(), req.getContent());
    }

    @Override
    public int sendPushMapTagThrough(PushTagThroughReq req) {
        return push("tag through", req.getTags(), ObjectUtils.isEmpty(req.getExtras()) ? req.getContent() : req.getExtras());
    }

    @Override
    public int sendPushAlias(PushAliasReq req) {
        return push("alias", req.getAlias(), req.getContent());
    }

    @Override
    public int sendPushMapAlias(PushAliasMapReq req) {
        return push("alias", req.getAlias(), req.getContent());
    }

    @Override
    public int sendPushMapAliasThrough(PushAliasMapThroughReq req) {
        return push("alias through", req.getAlias(), ObjectUtils.isEmpty(req.getExtras()) ? req.getContent() : req.getExtras());
    }

    @Override
    public String getOpenByCode(String code) {
        if (!StringUtils.hasText(code) || usedCodes.containsKey(code)) {
            return "";
        }
        String openId = "o" + Integer.toHexString(code.hashCode());
        usedCodes.put(code, openId);
        return openId;
    }

    @Override
    public int pushWxMsgNotifyMerchant(PushWxMsgNotifyMerchantReq req) {
        return push("wx", Collections.singletonList(req.getOpenId()), req.getMapData());
    }

    private int push(String kind, Collection<String> targets, Object content) {
        int count = ObjectUtils.isEmpty(content) || targets == null ? 0 : (int) targets.stream().filter(StringUtils::hasText).distinct().count();
        log.info(" server-mall-push ---> {} {} : {} --> {}", kind, targets, content, count);
        return count;
    }
}
