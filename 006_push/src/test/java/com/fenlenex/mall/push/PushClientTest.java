package com.fenlenex.mall.push;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenlenex.mall.push.ao.PushAliasMapReq;
import com.fenlenex.mall.push.ao.PushAliasMapThroughReq;
import com.fenlenex.mall.push.ao.PushAliasReq;
import com.fenlenex.mall.push.ao.PushAllReq;
import com.fenlenex.mall.push.ao.PushTagMapReq;
import com.fenlenex.mall.push.ao.PushTagReq;
import com.fenlenex.mall.push.ao.PushTagThroughReq;
import com.fenlenex.mall.push.ao.PushWxMsgNotifyMerchantReq;
import com.fenlenex.mall.push.client.PushClient;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import lombok.SneakyThrows;
import okhttp3.mockwebserver.*;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.*;

@SpringBootTest(classes = ServerMallPushClientApplication.class, properties = {"feign.circuitbreaker.enabled=true", "resilience4j.timelimiter.configs.default.timeout-duration=10s"})
@EnableAutoConfiguration
class PushClientTest {
    static final MockWebServer server = new MockWebServer();

    @DynamicPropertySource
    static void address(DynamicPropertyRegistry registry) {
        registry.add("spring.cloud.discovery.client.simple.instances.server-mall-push[0].uri", () -> server.url("/").toString());
    }

    @Autowired
    PushClient client;
    String sent;

    /** 服务以 body 作答（null 时答 500）；sent 记下它收到的方法、路径和请求体 */
    <T> T answer(String body, Supplier<T> call) throws InterruptedException {
        server.enqueue(body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setHeader("Content-Type", "application/json").setBody(q(body)));
        T result = call.get();
        RecordedRequest r = server.takeRequest(10, TimeUnit.SECONDS);
        sent = q(r.getMethod() + " " + r.getPath() + " " + r.getBody().readUtf8());
        return result;
    }

    /** JSON 里的 " 与 ' 互换 */
    static String q(String json) {
        return json.replace('\'', '`').replace('"', '\'').replace('`', '"');
    }

    @SneakyThrows
    static <T> T json(String json, Class<T> type) {
        return new ObjectMapper().readValue(q(json), type);
    }

    @Test
    void pushesToAllOrByTag() throws Exception {
        String all = "{'title':'t','content':'c'}", tag = "{'tags':['a','b'],'title':'t','content':'c'}",
                map = "{'tags':['a'],'title':'t','content':'c','extras':{'k':'v'}}", through = "{'tags':['a'],'content':'c','extras':{'k':'v'}}";
        assertThat(answer("1", () -> client.sendAll(json(all, PushAllReq.class)))).isEqualTo(1);
        assertThat(sent).isEqualTo("POST /push/sendAll " + all);
        assertThat(answer("2", () -> client.sendPushTag(json(tag, PushTagReq.class)))).isEqualTo(2);
        assertThat(sent).isEqualTo("POST /push/sendPushTag " + tag);
        assertThat(answer("1", () -> client.sendPushMapTag(json(map, PushTagMapReq.class)))).isEqualTo(1);
        assertThat(sent).isEqualTo("POST /push/sendPushMapTag " + map);
        assertThat(answer("1", () -> client.sendPushMapTagThrough(json(through, PushTagThroughReq.class)))).isEqualTo(1);
        assertThat(sent).isEqualTo("POST /push/sendPushMapTagThrough " + through);
    }

    @Test
    void pushesByAlias() throws Exception {
        String alias = "{'alias':['u1','u2'],'title':'t','content':'c'}", map = "{'alias':['u1'],'title':'t','content':'c','extras':{'k':'v'}}",
                through = "{'alias':['u1'],'content':'c','extras':{'k':'v'}}";
        assertThat(answer("2", () -> client.sendPushAlias(json(alias, PushAliasReq.class)))).isEqualTo(2);
        assertThat(sent).isEqualTo("POST /push/sendPushAlias " + alias);
        assertThat(answer("1", () -> client.sendPushMapAlias(json(map, PushAliasMapReq.class)))).isEqualTo(1);
        assertThat(sent).isEqualTo("POST /push/sendPushMapAlias " + map);
        assertThat(answer("1", () -> client.sendPushMapAliasThrough(json(through, PushAliasMapThroughReq.class)))).isEqualTo(1);
        assertThat(sent).isEqualTo("POST /push/sendPushMapAliasThrough " + through);
    }

    @Test
    void wechatOpenIdAndMerchantNotice() throws Exception {
        assertThat(answer("oX1", () -> client.getOpenByCode("c1"))).isEqualTo("oX1");
        assertThat(sent).isEqualTo("GET /weChatAttention/getOpenByCode?code=c1 ");
        String notice = "{'openId':'oX1','mapData':{'first':{'value':'新订单','color':'#173177'},'keyword1':null,'keyword2':null,"
                + "'keyword3':null,'keyword4':null,'keyword5':null,'remark':{'value':'r','color':null}}}";
        assertThat(answer("1", () -> client.pushWxMsgNotifyMerchant(json(notice, PushWxMsgNotifyMerchantReq.class)))).isEqualTo(1);
        assertThat(sent).isEqualTo("POST /wxPublicPush/pushWxMsgNotifyMerchant " + notice);
    }

    @Test
    void failedServiceGetsFallback() throws Exception {
        assertThat(answer(null, () -> client.sendAll(new PushAllReq()))).isZero();
        assertThat(answer(null, () -> client.getOpenByCode("c1"))).isEmpty();
    }
}
