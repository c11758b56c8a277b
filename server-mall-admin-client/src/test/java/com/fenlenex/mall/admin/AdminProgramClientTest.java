/*
 * Checks that each admin client method posts its request body unchanged to its /admin/mq path and
 * returns the service's boolean. It also checks that a failing service yields the false fallback,
 * and that the log from that path names the appid but none of the codes or tokens.
 */
package com.fenlenex.mall.admin;

import static org.assertj.core.api.Assertions.assertThat;

import com.fenlenex.mall.ServerMallAdminClientApplication;
import com.fenlenex.mall.admin.client.AdminProgramClient;
import com.fenlenex.mall.admin.vo.AuthorizedReq;
import com.fenlenex.mall.admin.vo.CancelAuthorized;
import com.fenlenex.mall.admin.vo.UpdateMiniProgramReq;
import com.fenlenex.mall.admin.vo.UpdateMiniProgramStateReq;
import com.fenlenex.mall.test.ClientTestSupport;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

/**
 * Starts only the admin client application; the base class's discovery properties send its calls
 * to the mock server.
 */
@SpringBootTest(classes = ServerMallAdminClientApplication.class)
class AdminProgramClientTest extends ClientTestSupport {
    @Autowired
    AdminProgramClient client;

    @Test
    void miniProgramEvents() throws Exception {
        // The sent body must equal these strings exactly, so their field order has to match the
        // order in which the client serializes each class; adding or reordering a field changes
        // what is expected.
        String register = "{'appId':'wx1','authCode':'A','status':0,'msg':'ok','name':'n','code':'c','legalPersonaWechat':'w','legalPersonaName':'p'}",
                authorized = "{'appId':'c1','authorizerAppId':'wx1','createTime':'1','authorizationCode':'A','authorizationCodeExpiredTime':'2',"
                        + "'preAuthCode':'P','authorizerAccessToken':'T','expiresIn':'7200','authorizerRefreshToken':'R','funcInfo':'f','infoType':'authorized'}",
                cancel = "{'appId':'c1','authorizerAppId':'wx1','createTime':'3','infoType':'unauthorized'}", state = "{'authorizerAppId':'wx1','status':1,'reason':'r'}";
        assertThat(answer("true", () -> client.updateMiniProgramByRegister(json(register, UpdateMiniProgramReq.class)))).isTrue();
        assertThat(sent).isEqualTo("POST /admin/mq/updateMiniProgramByRegister " + register);
        assertThat(answer("true", () -> client.authorized(json(authorized, AuthorizedReq.class)))).isTrue();
        assertThat(sent).isEqualTo("POST /admin/mq/authorized " + authorized);
        // Answering false checks that the client passes the service's false through rather than a
        // default value.
        assertThat(answer("false", () -> client.cancelAuthorized(json(cancel, CancelAuthorized.class)))).isFalse();
        assertThat(sent).isEqualTo("POST /admin/mq/cancelAuthorized " + cancel);
        assertThat(answer("true", () -> client.updateMiniProgramState(json(state, UpdateMiniProgramStateReq.class)))).isTrue();
        assertThat(sent).isEqualTo("POST /admin/mq/updateMiniProgramState " + state);
    }

    @Test
    @ExtendWith(OutputCaptureExtension.class)
    void failedServiceGetsFallbackAndLogsNoSecret(CapturedOutput log) throws Exception {
        String authorized = "{'authorizerAppId':'wx1','authorizationCode':'code-A','authorizerAccessToken':'token-T','authorizerRefreshToken':'refresh-R'}";
        // A null answer gives a 500, so the fallback's false comes back, while sent shows the
        // request still reached the server.
        assertThat(answer(null, () -> client.authorized(json(authorized, AuthorizedReq.class)))).isFalse();
        assertThat(sent).startsWith("POST /admin/mq/authorized ");
        assertThat(answer(null, () -> client.updateMiniProgramByRegister(json("{'appId':'wx1','authCode':'code-B'}", UpdateMiniProgramReq.class)))).isFalse();
        // The appid must appear in the log and none of code-A, token-T, refresh-R or code-B may,
        // which relies on how these request types render themselves in text.
        assertThat(log).contains("authorizerAppId=wx1").doesNotContain("code-A", "token-T", "refresh-R", "code-B");
    }
}
