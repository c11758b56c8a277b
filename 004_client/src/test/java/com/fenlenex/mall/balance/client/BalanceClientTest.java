package com.fenlenex.mall.balance.client;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenlenex.mall.balance.client.mall.DistributorClient;
import com.fenlenex.mall.balance.client.mall.MerchantClient;
import com.fenlenex.mall.balance.client.member.MemberClient;
import com.fenlenex.mall.balance.client.vo.*;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

@SpringBootTest(properties = {"feign.circuitbreaker.enabled=true", "resilience4j.timelimiter.configs.default.timeout-duration=10s"})
class BalanceClientTest {
    static final MockWebServer server = new MockWebServer();

    @Configuration
    @EnableAutoConfiguration
    @Import(ServerMallBalanceClientApplication.class)
    static class App {
    }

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
    /** 服务收到的：方法 路径 请求体 */
    String sent;

    /** 服务以 body 作答（null 时答 500），返回客户端解码的结果；JSON 里的 ' 当作 " */
    <T> T answer(String body, Supplier<T> call) throws InterruptedException {
        server.enqueue(body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setHeader("Content-Type", "application/json").setBody(q(body)));
        T result = call.get();
        RecordedRequest r = server.takeRequest(10, TimeUnit.SECONDS);
        sent = r.getMethod() + " " + r.getPath() + " " + r.getBody().readUtf8();
        return result;
    }

    static String q(String json) {
        return json.replace('\'', '"');
    }

    static <T> T json(String json, Class<T> type) {
        try {
            return new ObjectMapper().readValue(q(json), type);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Test
    void distributorOrders() throws Exception {
        assertThat(answer("[{'kid':'K1','payAmount':3.5}]", () -> distributor.findAllPreparing("138", "2026-12-17 10:00:00")).get(0).getPayAmount()).isEqualTo(3.5);
        assertThat(sent).isEqualTo("GET /distributor/order/findAllPreparing?phone=138&time=2026-12-17%2010%3A00%3A00 ");
        String confirm = "{'orderKid':'K1','phone':'138','goodsList':[{'goodsKid':'G1','goodsNumber':0.5}]}";
        assertThat(answer("true", () -> distributor.confirmNumberProducts(json(confirm, ConfirmNumberProductsReq.class)))).isTrue();
        assertThat(sent).isEqualTo(q("POST /distributor/order/confirmNumberProducts " + confirm));
    }

    @Test
    void registration() throws Exception {
        String req = "{'phone':'138','name':'n'}";
        assertThat(answer("true", () -> distributor.registeredDistributorMerchant(json(req, RegisteredDistributorMerchantReq.class)))).isTrue();
        assertThat(sent).isEqualTo(q("POST /distributor/dMerchant/registeredDistributorMerchant " + req));
        assertThat(answer("false", () -> merchant.registeredMerchant(json(req, RegisteredMerchantReq.class)))).isFalse();
        assertThat(sent).isEqualTo(q("POST /merchant/registeredMerchant " + req));
    }

    @Test
    void memberSync() throws Exception {
        String req = "{'phone':'138','name':'n'}";
        assertThat(answer("{'userKid':'U1','phone':'138','name':'n'}", () -> member.synchMemberInfo(json(req, SynchMemberInfoReq.class))).getUserKid()).isEqualTo("U1");
        assertThat(sent).isEqualTo(q("POST /synchMemberInfo " + req));
    }

    @Test
    void failedServicesGetFallbacks() throws Exception {
        assertThat(answer(null, () -> distributor.findAllPreparing("138", "t"))).isNull();
        assertThat(answer(null, () -> merchant.registeredMerchant(new RegisteredMerchantReq()))).isFalse();
        assertThat(answer(null, () -> member.synchMemberInfo(new SynchMemberInfoReq()))).isNull();
    }
}
