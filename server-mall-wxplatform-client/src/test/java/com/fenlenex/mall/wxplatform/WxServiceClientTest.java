/*
 * Checks WxServiceClient calls in two ways: the result decoded from a canned reply, and the exact
 * request the client produced. answer(reply, call) supplies the reply and returns the call's
 * result. After that, sent holds the request as method, path with query, one space and the body,
 * so bodiless calls end in a space. json(text, type) builds each request object from the same text
 * the body is later compared with, so every body check also fixes field names, nulls and field
 * order.
 */
package com.fenlenex.mall.wxplatform;

import static org.assertj.core.api.Assertions.assertThat;

import com.fenlenex.mall.ClientApplication;
import com.fenlenex.mall.wxplatform.client.WxServiceClient;
import com.fenlenex.mall.test.ClientTestSupport;
import com.fenlenex.mall.wxplatform.vo.*;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockMultipartFile;

/**
 * Starts the ClientApplication context so the client below is the Spring-built bean.
 */
@SpringBootTest(classes = ClientApplication.class)
class WxServiceClientTest extends ClientTestSupport {
    /**
     * WX prefixes each expected path except the material upload; OK is the shared success reply,
     * with a string errcode.
     */
    static final String WX = "/wx/thirdMiniProgram/", OK = "{'errcode':'0','errmsg':'ok'}";
    /**
     * The multipart checks look for the part name "file" and the filename logo.png, and PNG-DATA
     * marks the payload inside the body.
     */
    final MockMultipartFile file = new MockMultipartFile("file", "logo.png", "image/png", "PNG-DATA".getBytes());

    @Autowired
    WxServiceClient client;

    @Test
    void fastRegistration() throws Exception {
        String add = "{'name':'n','code':'c','code_type':'1','legal_persona_wechat':'w','legal_persona_name':'p','component_phone':'1'}";
        // These calls decode errcode as a number: isZero here and 89250 below would fail on a
        // String.
        assertThat(answer("{'errcode':0,'errmsg':'ok'}", () -> client.addMiniProgram(json(add, AddMiniProgramReq.class))).getErrcode()).isZero();
        assertThat(sent).isEqualTo("POST " + WX + "addMiniProgram " + add);
        String state = "{'name':'n','legal_persona_wechat':'w','legal_persona_name':'p'}";
        // A non-zero errcode still decodes normally rather than making the call throw.
        assertThat(answer("{'errcode':89250,'errmsg':'no task'}", () -> client.findMiniProgramState(json(state, FindMiniProgramStateReq.class))).getErrcode()).isEqualTo(89250);
        assertThat(sent).isEqualTo("POST " + WX + "findMiniProgramState " + state);
    }

    @Test
    void accountInfo() throws Exception {
        // Nested objects decode into their own types; the joined check reads appid, signature and
        // head image URL at once: wx1 + s + h.png.
        GetaccountbasicinfoRes info = answer("{'errcode':'0','appid':'wx1','signature_info':{'signature':'s','modify_used_count':'1','modify_quota':'5'},"
                + "'head_image_info':{'head_image_url':'h.png'}}", () -> client.findMiniProgramInfo(json("{'accessToken':'T'}", FindMiniProgramInfoReq.class)));
        assertThat(sent).isEqualTo("POST " + WX + "findMiniProgramInfo {'accessToken':'T'}");
        assertThat(info.getAppid() + info.getSignature_info().getSignature() + info.getHead_image_info().getHead_image_url()).isEqualTo("wx1sh.png");
    }

    @Test
    void tokens() throws Exception {
        String req = "{'authorizerAppId':'wx1','authorizerRefreshToken':'R'}";
        // This result exposes authorizer_access_token as a field rather than through a getter.
        assertThat(answer("{'authorizer_access_token':'T','expires_in':'7200','authorizer_refresh_token':'R'}",
                () -> client.apiAuthorizerToken(json(req, ApiAuthorizerTokenReq.class))).authorizer_access_token).isEqualTo("T");
        assertThat(sent).isEqualTo("POST " + WX + "apiAuthorizerToken " + req);
        // A plain-text reply comes back as the String itself.
        assertThat(answer("CT", client::getComponentAccessToken)).isEqualTo("CT");
        // A GET with no body leaves only the trailing space after the path.
        assertThat(sent).isEqualTo("GET " + WX + "getComponentAccessToken ");
    }

    @Test
    void authorization() throws Exception {
        // This call returns a map, and appId travels in the query of a bodiless POST.
        assertThat(answer("{'errcode':'0','nick_name':'shop'}", () -> client.findApiGetAuthorInfo("wx1"))).containsEntry("nick_name", "shop");
        assertThat(sent).isEqualTo("POST " + WX + "findApiGetAuthorInfo?appId=wx1 ");
        // The first argument becomes type and the second appId, so ("2", "wx1") gives
        // type=2&appId=wx1.
        assertThat(answer("/login?biz_appid=wx1", () -> client.authorizedAddress("2", "wx1"))).isEqualTo("/login?biz_appid=wx1");
        assertThat(sent).isEqualTo("GET " + WX + "authorizedAddress?type=2&appId=wx1 ");
    }

    @Test
    void profile() throws Exception {
        // Multipart calls put scalar arguments in the query and the file in the body, so the check
        // uses startsWith and contains.
        assertThat(answer("{'errcode':'0','audit_id':'7'}", () -> client.upProgramName("shop", "T", file)).getAudit_id()).isEqualTo("7");
        assertThat(sent).startsWith("POST " + WX + "upProgramName?miniProgramName=shop&accessToken=T ").contains("name='file'", "PNG-DATA");
        String nick = "{'accessToken':'T','nick_name':'shop'}";
        assertThat(answer("{'errcode':'0','hit_condition':true}", () -> client.checkWXVerifyNickName(json(nick, WxCheckWXVerifyNickNameReq.class))).isHit_condition()).isTrue();
        assertThat(sent).isEqualTo("POST " + WX + "checkWXVerifyNickName " + nick);
        answer(OK, () -> client.modifyHeadImage("T", 0, 1, 0.5, 1, file));
        // The argument order is x1, x2, y1, y2: (0, 1, 0.5, 1) renders as
        // x1=0.0&x2=1.0&y1=0.5&y2=1.0, each double with its decimal.
        assertThat(sent).startsWith("POST " + WX + "modifyHeadImage?accessToken=T&x1=0.0&x2=1.0&y1=0.5&y2=1.0 ").contains("name='file'", "PNG-DATA");
        String sig = "{'accessToken':'T','signature':'s'}";
        answer(OK, () -> client.modifySignature(json(sig, WxModifySignatureReq.class)));
        assertThat(sent).isEqualTo("POST " + WX + "modifySignature " + sig);
    }

    @Test
    void categories() throws Exception {
        // Non-ASCII names such as 食品 must decode intact.
        assertThat(answer("{'errcode':'0','categories_list':[{'id':101,'name':'食品','level':2,'father':1}]}", () -> client.getAllCategories("T"))
                .getCategories_list().get(0).getName()).isEqualTo("食品");
        assertThat(sent).isEqualTo("POST " + WX + "getAllCategories?accessToken=T ");
        String add = "{'accessToken':'T','categories':[{'first':1,'second':101}]}", del = "{'accessToken':'T','first':1,'second':101}",
                mod = "{'accessToken':'T','first':1,'second':101,'certicates':[{'key':'k','value':'m'}]}";
        answer(OK, () -> client.addCategory(json(add, WxAddCategoryReq.class)));
        assertThat(sent).isEqualTo("POST " + WX + "addCategory " + add);
        answer(OK, () -> client.deleteCategory(json(del, WxDeleteCategoryReq.class)));
        assertThat(sent).isEqualTo("POST " + WX + "deleteCategory " + del);
        // Only quota is checked; fields missing from the reply, like limit, keep their defaults.
        assertThat(answer("{'errcode':'0','categories':[{'first':1,'second':101,'audit_status':3}],'quota':4}", () -> client.getCategory("T")).getQuota()).isEqualTo(4);
        assertThat(sent).isEqualTo("POST " + WX + "getCategory?accessToken=T ");
        answer(OK, () -> client.modifyCategory(json(mod, WxModifyCategoryReq.class)));
        assertThat(sent).isEqualTo("POST " + WX + "modifyCategory " + mod);
        assertThat(answer("{'errcode':'0','category_list':[{'first_class':'商家自营','second_id':101}]}", () -> client.getAuthorizeCategory("T"))
                .getCategory_list().get(0).getSecond_id()).isEqualTo(101);
        assertThat(sent).isEqualTo("POST " + WX + "getAuthorizeCategory?accessToken=T ");
    }

    @Test
    void codeTemplates() throws Exception {
        // Draft 3 from this list is the id passed to addToTemplate below.
        assertThat(answer("{'errcode':'0','draft_list':[{'draft_id':3,'user_version':'v1'}]}", client::getTemplateList).getDraft_list().get(0).getDraft_id()).isEqualTo(3);
        assertThat(sent).isEqualTo("POST " + WX + "getTemplateList ");
        answer(OK, () -> client.addToTemplate(3));
        // addToTemplate is a GET taking draftId as a query parameter, unlike deleteTemplate, which
        // posts a JSON body.
        assertThat(sent).isEqualTo("GET " + WX + "addToTemplate?draftId=3 ");
        answer(OK, () -> client.deleteTemplate(json("{'template_id':3}", WxDeleteTemplateReq.class)));
        assertThat(sent).isEqualTo("POST " + WX + "deleteTemplate {'template_id':3}");
    }

    @Test
    void codeAndAudit() throws Exception {
        // The commit text lists CommitCodeReq's fields before accessToken, matching the order in
        // which the subclass is serialized.
        String commit = "{'template_id':3,'ext_json':'{}','user_version':'v1','user_desc':'d','accessToken':'T'}", qr = "{'accessToken':'T','path':'pages/index'}",
                audit = "{'accessToken':'T','item_list':[{'address':'pages/index','tag':'t','first_id':1,'second_id':101,'title':'首页'}]}";
        answer(OK, () -> client.commit(json(commit, WxCommitReq.class)));
        assertThat(sent).isEqualTo("POST " + WX + "commit " + commit);
        assertThat(answer("{'errcode':'0','qrcode_url':'/qr'}", () -> client.getQrCode(json(qr, WxGetQrCodeReq.class))).getQrcode_url()).isEqualTo("/qr");
        assertThat(sent).isEqualTo("POST " + WX + "getQrCode " + qr);
        assertThat(answer("{'errcode':'0','page_list':['pages/index']}", () -> client.getPage("T")).getPage_list()).containsExactly("pages/index");
        assertThat(sent).isEqualTo("POST " + WX + "getPage?accessToken=T ");
        assertThat(answer("{'errcode':'0','auditid':9}", () -> client.submitAudit(json(audit, WxSubmitAuditReq.class))).getAuditid()).isEqualTo(9);
        assertThat(sent).isEqualTo("POST " + WX + "submitAudit " + audit);
        assertThat(answer("{'errcode':'0','auditid':9,'status':1,'reason':'r'}", () -> client.getLatestAuditStatus("T")).getReason()).isEqualTo("r");
        assertThat(sent).isEqualTo("POST " + WX + "getLatestAuditStatus?accessToken=T ");
        answer(OK, () -> client.release("T"));
        assertThat(sent).isEqualTo("POST " + WX + "release?accessToken=T ");
        // release is a POST but undocodeaudit is a GET; both carry the token only in the query.
        answer(OK, () -> client.undocodeaudit("T"));
        assertThat(sent).isEqualTo("GET " + WX + "undocodeaudit?accessToken=T ");
    }

    @Test
    void domains() throws Exception {
        // Empty lists are kept and sent as [], not dropped.
        String dom = "{'action':'add','requestdomain':['https://a'],'wsrequestdomain':[],'uploaddomain':[],'downloaddomain':[]}", web = "{'action':'set','webviewdomain':['https://b']}";
        // modifyDomain and setWebViewDoMain send the token in the query and the request object as
        // the body.
        assertThat(answer("{'errcode':'0','requestdomain':['https://a']}", () -> client.modifyDomain("T", json(dom, WxModifyDomainReq.class))).getRequestdomain()).containsExactly("https://a");
        assertThat(sent).isEqualTo("POST " + WX + "modifyDomain?accessToken=T " + dom);
        assertThat(answer("{'errcode':'0','webviewdomain':['https://b']}", () -> client.setWebViewDoMain("T", json(web, WxSetWebViewDoMainReq.class))).getWebviewdomain()).containsExactly("https://b");
        assertThat(sent).isEqualTo("POST " + WX + "setWebViewDoMain?accessToken=T " + web);
    }

    @Test
    void media() throws Exception {
        // This call alone goes to /wx/material/ and names its token parameter access_token.
        assertThat(answer("{'errcode':'0','type':'image','media_id':'M1'}", () -> client.UpTemporaryMaterials("T", "image", file)).getMedia_id()).isEqualTo("M1");
        assertThat(sent).startsWith("POST /wx/material/UpTemporaryMaterials?access_token=T&type=image ").contains("name='file'; filename='logo.png'", "PNG-DATA");
    }

    @Test
    void testers() throws Exception {
        assertThat(answer("{'errcode':'0','userstr':'u1'}", () -> client.bindTester("T", json("{'wechatid':'w1'}", WxBindTesterReq.class))).getUserstr()).isEqualTo("u1");
        assertThat(sent).isEqualTo("POST " + WX + "bindTester?accessToken=T {'wechatid':'w1'}");
        // The body carries userstr alone, with wechatid written out as explicit null.
        answer(OK, () -> client.unbindTester("T", json("{'wechatid':null,'userstr':'u1'}", UnbindTesterReq.class)));
        assertThat(sent).isEqualTo("POST " + WX + "unbindTester?accessToken=T {'wechatid':null,'userstr':'u1'}");
    }

    @Test
    void failedServiceGetsFallback() throws Exception {
        // With a null reply each call still yields a value instead of throwing: errcode 1000 as an
        // int here, "1000" as text where errcode is a String, and an empty token string.
        assertThat(answer(null, () -> client.addMiniProgram(new AddMiniProgramReq())).getErrcode()).isEqualTo(1000);
        assertThat(answer(null, () -> client.getCategory("T")).getErrcode()).isEqualTo("1000");
        assertThat(answer(null, client::getComponentAccessToken)).isEmpty();
        assertThat(answer(null, () -> client.apiAuthorizerToken(new ApiAuthorizerTokenReq())).getErrcode()).isEqualTo("1000");
    }
}
