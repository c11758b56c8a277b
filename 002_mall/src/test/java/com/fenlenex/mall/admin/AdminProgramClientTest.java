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

import lombok.SneakyThrows;
import okhttp3.mockwebserver.*;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.*;

@SpringBootTest(classes = ServerMallAdminClientApplication.class, properties = {"feign.circuitbreaker.enabled=true", "resilience4j.timelimiter.configs.default.timeout-duration=10s"})
@EnableAutoConfiguration
class AdminProgramClientTest {
    static final MockWebServer server = new MockWebServer();

    @DynamicPropertySource
    static void address(DynamicPropertyRegistry registry) {
        registry.add("spring.cloud.discovery.client.simple.instances.server-mall-admin[0].uri", () -> server.url("/").toString());
    }

    @Autowired
    AdminProgramClient client;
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
    void miniProgramEvents() throws Exception {
        String register = "{'appId':'wx1','authCode':'A','status':0,'msg':'ok','name':'n','code':'c','legalPersonaWechat':'w','legalPersonaName':'p'}",
                authorized = "{'appId':'c1','authorizerAppId':'wx1','createTime':'1','authorizationCode':'A','authorizationCodeExpiredTime':'2',"
                        + "'preAuthCode':'P','authorizerAccessToken':'T','expiresIn':'7200','authorizerRefreshToken':'R','funcInfo':'f','infoType':'authorized'}",
                cancel = "{'appId':'c1','authorizerAppId':'wx1','createTime':'3','infoType':'unauthorized'}", state = "{'authorizerAppId':'wx1','status':1,'reason':'r'}";
        assertThat(answer("true", () -> client.updateMiniProgramByRegister(json(register, UpdateMiniProgramReq.class)))).isTrue();
        assertThat(sent).isEqualTo("POST /admin/mq/updateMiniProgramByRegister " + register);
        assertThat(answer("true", () -> client.authorized(json(authorized, AuthorizedReq.class)))).isTrue();
        assertThat(sent).isEqualTo("POST /admin/mq/authorized " + authorized);
        assertThat(answer("false", () -> client.cancelAuthorized(json(cancel, CancelAuthorized.class)))).isFalse();
        assertThat(sent).isEqualTo("POST /admin/mq/cancelAuthorized " + cancel);
        assertThat(answer("true", () -> client.updateMiniProgramState(json(state, UpdateMiniProgramStateReq.class)))).isTrue();
        assertThat(sent).isEqualTo("POST /admin/mq/updateMiniProgramState " + state);
    }

    @Test
    void failedServiceGetsFallback() throws Exception {
        assertThat(answer(null, () -> client.authorized(new AuthorizedReq()))).isFalse();
        assertThat(sent).startsWith("POST /admin/mq/authorized ");
    }
}
