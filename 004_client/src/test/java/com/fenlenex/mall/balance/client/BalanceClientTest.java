package com.fenlenex.mall.balance.client;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenlenex.mall.balance.client.mall.DistributorClient;
import com.fenlenex.mall.balance.client.mall.MerchantClient;
import com.fenlenex.mall.balance.client.member.MemberClient;
import com.fenlenex.mall.balance.client.vo.*;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import lombok.SneakyThrows;
import okhttp3.mockwebserver.*;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.*;

@SpringBootTest(classes = ServerMallBalanceClientApplication.class, properties = {"feign.circuitbreaker.enabled=true", "resilience4j.timelimiter.configs.default.timeout-duration=10s"})
@EnableAutoConfiguration
class BalanceClientTest {
    static final MockWebServer server = new MockWebServer();

    @DynamicPropertySource
    static void address(DynamicPropertyRegistry registry) {
        registry.add("spring.cloud.discovery.client.simple.instances.server-mall-distributor[0].uri", () -> server.url("/").toString());
        registry.add("spring.cloud.discovery.client.simple.instances.server-mall-merchant[0].uri", () -> server.url("/").toString());
        registry.add("spring.cloud.discovery.client.simple.instances[MemberClient][0].uri", () -> server.url("/").toString());
    }

    @Autowired
    DistributorClient distributor;
    @Autowired
    MerchantClient merchant;
    @Autowired
    MemberClient member;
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
    void distributorOrders() throws Exception {
        assertThat(answer("[{'kid':'K1','payAmount':3.5}]", () -> distributor.findAllPreparing("138", "2026-12-17 10:00:00")).get(0).getPayAmount()).isEqualTo(3.5);
        assertThat(sent).isEqualTo("GET /distributor/order/findAllPreparing?phone=138&time=2026-12-17%2010%3A00%3A00 ");
        String confirm = "{'orderKid':'K1','phone':'138','goodsList':[{'goodsKid':'G1','goodsNumber':0.5}]}";
        assertThat(answer("true", () -> distributor.confirmNumberProducts(json(confirm, ConfirmNumberProductsReq.class)))).isTrue();
        assertThat(sent).isEqualTo("POST /distributor/order/confirmNumberProducts " + confirm);
    }

    @Test
    void registration() throws Exception {
        String req = "{'phone':'138','name':'n'}";
        assertThat(answer("true", () -> distributor.registeredDistributorMerchant(json(req, RegisteredDistributorMerchantReq.class)))).isTrue();
        assertThat(sent).isEqualTo("POST /distributor/dMerchant/registeredDistributorMerchant " + req);
        assertThat(answer("false", () -> merchant.registeredMerchant(json(req, RegisteredMerchantReq.class)))).isFalse();
        assertThat(sent).isEqualTo("POST /merchant/registeredMerchant " + req);
    }

    @Test
    void memberSync() throws Exception {
        String req = "{'phone':'138','name':'n'}";
        assertThat(answer("{'userKid':'U1','phone':'138','name':'n'}", () -> member.synchMemberInfo(json(req, SynchMemberInfoReq.class))).getUserKid()).isEqualTo("U1");
        assertThat(sent).isEqualTo("POST /synchMemberInfo " + req);
    }

    @Test
    void failedServicesGetFallbacks() throws Exception {
        assertThat(answer(null, () -> distributor.findAllPreparing("138", "t"))).isNull();
        assertThat(answer(null, () -> merchant.registeredMerchant(new RegisteredMerchantReq()))).isFalse();
        assertThat(answer(null, () -> member.synchMemberInfo(new SynchMemberInfoReq()))).isNull();
    }
}
