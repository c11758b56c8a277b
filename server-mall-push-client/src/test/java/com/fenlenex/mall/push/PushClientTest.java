/*
 * Checks that every PushClient method sends its body unchanged to its /push, /weChatAttention or
 * /wxPublicPush path, and that the numeric or text answer comes back decoded. The tests cover
 * broadcast and tag pushes, alias pushes, and the WeChat openid lookup with the merchant template
 * notice. A final test checks the fallback values when the service fails.
 */
package com.fenlenex.mall.push;

import static org.assertj.core.api.Assertions.assertThat;

import com.fenlenex.mall.push.ao.PushAliasMapReq;
import com.fenlenex.mall.push.ao.PushAliasMapThroughReq;
import com.fenlenex.mall.push.ao.PushAliasReq;
import com.fenlenex.mall.push.ao.PushAllReq;
import com.fenlenex.mall.push.ao.PushTagMapReq;
import com.fenlenex.mall.push.ao.PushTagReq;
import com.fenlenex.mall.push.ao.PushTagThroughReq;
import com.fenlenex.mall.push.ao.PushWxMsgNotifyMerchantReq;
import com.fenlenex.mall.push.client.PushClient;
import com.fenlenex.mall.test.ClientTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = ServerMallPushClientApplication.class)
class PushClientTest extends ClientTestSupport {
    @Autowired
    PushClient client;

    @Test
    void pushesToAllOrByTag() throws Exception {
        // The map and pass-through variants differ only in that pass-through has no title, and the
        // expected body shows that difference.
        String all = "{'title':'t','content':'c'}", tag = "{'tags':['a','b'],'title':'t','content':'c'}",
                map = "{'tags':['a'],'title':'t','content':'c','extras':{'k':'v'}}", through = "{'tags':['a'],'content':'c','extras':{'k':'v'}}";
        // The service's plain number answer, such as 1, is decoded to the integer the client
        // returns.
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
        // A bare oX1 answer is returned as the string oX1, and the code travels as the query
        // parameter code=c1.
        assertThat(answer("oX1", () -> client.getOpenByCode("c1"))).isEqualTo("oX1");
        assertThat(sent).isEqualTo("GET /weChatAttention/getOpenByCode?code=c1 ");
        // The unused keywords are written as explicit nulls, so the equality shows the client
        // sends null entries instead of dropping them; the Chinese value must survive the UTF-8
        // body as well.
        String notice = "{'openId':'oX1','mapData':{'first':{'value':'新订单','color':'#173177'},'keyword1':null,'keyword2':null,"
                + "'keyword3':null,'keyword4':null,'keyword5':null,'remark':{'value':'r','color':null}}}";
        assertThat(answer("1", () -> client.pushWxMsgNotifyMerchant(json(notice, PushWxMsgNotifyMerchantReq.class)))).isEqualTo(1);
        assertThat(sent).isEqualTo("POST /wxPublicPush/pushWxMsgNotifyMerchant " + notice);
    }

    @Test
    void failedServiceGetsFallback() throws Exception {
        // When the service fails, sendAll gives 0 and getOpenByCode gives an empty string.
        assertThat(answer(null, () -> client.sendAll(new PushAllReq()))).isZero();
        assertThat(answer(null, () -> client.getOpenByCode("c1"))).isEmpty();
    }
}
