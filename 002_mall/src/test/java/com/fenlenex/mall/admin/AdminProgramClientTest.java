package com.fenlenex.mall.admin;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenlenex.mall.ServerMallAdminClientApplication;
import com.fenlenex.mall.admin.client.AdminProgramClient;
import com.fenlenex.mall.admin.vo.AuthorizedReq;
import com.fenlenex.mall.admin.vo.CancelAuthorized;
import com.fenlenex.mall.admin.vo.UpdateMiniProgramReq;
import com.fenlenex.mall.admin.vo.UpdateMiniProgramStateReq;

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
class AdminProgramClientTest {
    static final MockWebServer server = new MockWebServer();

    @Configuration
    @EnableAutoConfiguration
    @Import(ServerMallAdminClientApplication.class)
    static class App {
    }

    @DynamicPropertySource
    static void address(DynamicPropertyRegistry registry) {
        registry.add("spring.cloud.discovery.client.simple.instances.server-mall-admin[0].uri", () -> server.url("/").toString());
    }

    @Autowired
    AdminProgramClient client;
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
    void miniProgramEvents() throws Exception {
        String register = "{'appId':'wx1','authCode':'A','status':0,'msg':'ok','name':'n','code':'c','legalPersonaWechat':'w','legalPersonaName':'p'}",
                authorized = "{'appId':'c1','authorizerAppId':'wx1','createTime':'1','authorizationCode':'A','authorizationCodeExpiredTime':'2',"
                        + "'preAuthCode':'P','authorizerAccessToken':'T','expiresIn':'7200','authorizerRefreshToken':'R','funcInfo':'f','infoType':'authorized'}",
                cancel = "{'appId':'c1','authorizerAppId':'wx1','createTime':'3','infoType':'unauthorized'}", state = "{'authorizerAppId':'wx1','status':1,'reason':'r'}";
        assertThat(answer("true", () -> client.updateMiniProgramByRegister(json(register, UpdateMiniProgramReq.class)))).isTrue();
        assertThat(sent).isEqualTo(q("POST /admin/mq/updateMiniProgramByRegister " + register));
        assertThat(answer("true", () -> client.authorized(json(authorized, AuthorizedReq.class)))).isTrue();
        assertThat(sent).isEqualTo(q("POST /admin/mq/authorized " + authorized));
        assertThat(answer("false", () -> client.cancelAuthorized(json(cancel, CancelAuthorized.class)))).isFalse();
        assertThat(sent).isEqualTo(q("POST /admin/mq/cancelAuthorized " + cancel));
        assertThat(answer("true", () -> client.updateMiniProgramState(json(state, UpdateMiniProgramStateReq.class)))).isTrue();
        assertThat(sent).isEqualTo(q("POST /admin/mq/updateMiniProgramState " + state));
    }

    @Test
    void failedServiceGetsFallback() throws Exception {
        assertThat(answer(null, () -> client.authorized(new AuthorizedReq()))).isFalse();
        assertThat(sent).startsWith("POST /admin/mq/authorized ");
    }
}
