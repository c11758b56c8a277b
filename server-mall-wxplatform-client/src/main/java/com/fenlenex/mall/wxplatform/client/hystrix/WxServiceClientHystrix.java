/*
 * Stands in for every WxServiceClient operation with a local result that reports failure without
 * contacting anything remote. Each method writes one error log line naming the operation, then
 * builds a fresh response whose error code is 1000 and whose message is a fixed text, or returns a
 * map or an empty string where the signature needs one. No argument is read and no field changes,
 * so the static logger is the only shared state and the methods need no call order. The class is a
 * Spring component, so one instance can be injected wherever a WxServiceClient is expected.
 */
package com.fenlenex.mall.wxplatform.client.hystrix;

import com.fenlenex.mall.wxplatform.client.WxServiceClient;
import com.fenlenex.mall.wxplatform.vo.AddMiniProgramReq;
import com.fenlenex.mall.wxplatform.vo.ApiAuthorizerTokenReq;
import com.fenlenex.mall.wxplatform.vo.ApiAuthorizerTokenRes;
import com.fenlenex.mall.wxplatform.vo.FindMiniProgramInfoReq;
import com.fenlenex.mall.wxplatform.vo.FindMiniProgramStateReq;
import com.fenlenex.mall.wxplatform.vo.GetaccountbasicinfoRes;
import com.fenlenex.mall.wxplatform.vo.MiniProgramRes;
import com.fenlenex.mall.wxplatform.vo.UnbindTesterReq;
import com.fenlenex.mall.wxplatform.vo.UnbindTesterRes;
import com.fenlenex.mall.wxplatform.vo.UndocodeauditRes;
import com.fenlenex.mall.wxplatform.vo.UpTemporaryMaterialsRes;
import com.fenlenex.mall.wxplatform.vo.WxAddCategoryReq;
import com.fenlenex.mall.wxplatform.vo.WxAddCategoryRes;
import com.fenlenex.mall.wxplatform.vo.WxAddToTemplateRes;
import com.fenlenex.mall.wxplatform.vo.WxBindTesterReq;
import com.fenlenex.mall.wxplatform.vo.WxBindTesterRes;
import com.fenlenex.mall.wxplatform.vo.WxCheckWXVerifyNickNameReq;
import com.fenlenex.mall.wxplatform.vo.WxCheckWXVerifyNickNameRes;
import com.fenlenex.mall.wxplatform.vo.WxCommitReq;
import com.fenlenex.mall.wxplatform.vo.WxCommitRes;
import com.fenlenex.mall.wxplatform.vo.WxDeleteCategoryReq;
import com.fenlenex.mall.wxplatform.vo.WxDeleteCategoryRes;
import com.fenlenex.mall.wxplatform.vo.WxDeleteTemplateReq;
import com.fenlenex.mall.wxplatform.vo.WxDeleteTemplateRes;
import com.fenlenex.mall.wxplatform.vo.WxGetAllCategoriesRes;
import com.fenlenex.mall.wxplatform.vo.WxGetAuthorizeCategoryRes;
import com.fenlenex.mall.wxplatform.vo.WxGetCategoryRes;
import com.fenlenex.mall.wxplatform.vo.WxGetLatestAuditStatusRes;
import com.fenlenex.mall.wxplatform.vo.WxGetPageRes;
import com.fenlenex.mall.wxplatform.vo.WxGetQrCodeReq;
import com.fenlenex.mall.wxplatform.vo.WxGetQrCodeRes;
import com.fenlenex.mall.wxplatform.vo.WxGetTemplateDraftListRes;
import com.fenlenex.mall.wxplatform.vo.WxModifyCategoryReq;
import com.fenlenex.mall.wxplatform.vo.WxModifyCategoryRes;
import com.fenlenex.mall.wxplatform.vo.WxModifyDomainReq;
import com.fenlenex.mall.wxplatform.vo.WxModifyDomainRes;
import com.fenlenex.mall.wxplatform.vo.WxModifyHeadImageRes;
import com.fenlenex.mall.wxplatform.vo.WxModifySignatureReq;
import com.fenlenex.mall.wxplatform.vo.WxModifySignatureRes;
import com.fenlenex.mall.wxplatform.vo.WxReleaseRes;
import com.fenlenex.mall.wxplatform.vo.WxSetWebViewDoMainReq;
import com.fenlenex.mall.wxplatform.vo.WxSetWebViewDoMainRes;
import com.fenlenex.mall.wxplatform.vo.WxSubmitAuditReq;
import com.fenlenex.mall.wxplatform.vo.WxSubmitAuditRes;
import com.fenlenex.mall.wxplatform.vo.WxUpProgramNameRes;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * WxServiceClient 断路器降级实现
 */
@Component
public class WxServiceClientHystrix implements WxServiceClient {

    /**
     * Every fallback in this class logs at error level through this one logger. Those log lines
     * are the only record that a stub result replaced the remote call.
     */
    private static final Logger log = LoggerFactory.getLogger(WxServiceClientHystrix.class);

    /**
     * Each method returns a new object with error code 1000 and a fixed message instead of
     * throwing. Callers must check errcode before reading any other field. The request arguments
     * are never read.
     */
    @Override
    public MiniProgramRes addMiniProgram(AddMiniProgramReq addMiniProgramReq) {
          // The log line carries only the operation name, so the contents of the request never
          // reach the log.
          log.error(" server-mall-wxplatform -- > addMiniProgram 断路器异常！ ");
        // A new instance is built on each call, so a caller that changes the returned object
        // cannot alter what later fallback calls return.
        MiniProgramRes miniProgramRes = new MiniProgramRes();
        // Here the code is the int 1000, while most other response types take the String "1000". A
        // caller comparing codes has to match the type used by each response class.
        miniProgramRes.setErrcode(1000);
        // Nearly every fallback uses this same text, so errmsg shows that the remote call was
        // replaced but not which operation it was; the log line above holds the operation name.
        miniProgramRes.setErrmsg("服务器断路异常！");
        return miniProgramRes;
    }

    /**
     * findMiniProgramState shares MiniProgramRes with addMiniProgram, so it also gets the numeric
     * code rather than the String one.
     */
    @Override
    public MiniProgramRes findMiniProgramState(FindMiniProgramStateReq findMiniProgramStateReq) {
        log.error(" server-mall-wxplatform -- > findMiniProgramState 断路器异常！ ");
        MiniProgramRes miniProgramRes = new MiniProgramRes();
        miniProgramRes.setErrcode(1000);
        miniProgramRes.setErrmsg("服务器断路异常！");
        return miniProgramRes;
    }

    /**
     * Fields other than errcode and errmsg stay at whatever the no-argument constructor gives
     * them, so account details read from this result are those defaults, not real data.
     */
    @Override
    public GetaccountbasicinfoRes findMiniProgramInfo(FindMiniProgramInfoReq findMiniProgramInfoReq) {
        log.error(" server-mall-wxplatform -- > findMiniProgramInfo 断路器异常！ ");
        GetaccountbasicinfoRes g = new GetaccountbasicinfoRes();
        // From here on the code is the String "1000", unlike the int used by MiniProgramRes above.
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * The token fields are left unset here, so a caller that stores the result as a token without
     * checking errcode would keep an empty or default value.
     */
    @Override
    public ApiAuthorizerTokenRes apiAuthorizerToken(ApiAuthorizerTokenReq apiAuthorizerTokenReq) {
        log.error(" server-mall-wxplatform -- > apiAuthorizerToken 断路器异常！ ");
        ApiAuthorizerTokenRes g = new ApiAuthorizerTokenRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * The name, the token and the uploaded file are all ignored; the file is neither read nor
     * closed in this method.
     */
    @Override
    public WxUpProgramNameRes upProgramName(String miniProgramName, String accessToken, MultipartFile file) {
        log.error(" server-mall-wxplatform -- > upProgramName 断路器异常！ ");
        WxUpProgramNameRes g = new WxUpProgramNameRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * Every nickname check gets the same failure result, whatever nickname the request carries.
     */
    @Override
    public WxCheckWXVerifyNickNameRes checkWXVerifyNickName(WxCheckWXVerifyNickNameReq wxCheckWXVerifyNickNameReq) {
        log.error(" server-mall-wxplatform -- > checkWXVerifyNickName 断路器异常！ ");
        WxCheckWXVerifyNickNameRes g = new WxCheckWXVerifyNickNameRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * The four crop coordinates are not checked, so out-of-range or NaN values give the same stub
     * and no validation error.
     */
    @Override
    public WxModifyHeadImageRes modifyHeadImage(String accessToken, double x1, double x2, double y1, double y2, MultipartFile file) {
        log.error(" server-mall-wxplatform -- > modifyHeadImage 断路器异常！ ");
        WxModifyHeadImageRes g = new WxModifyHeadImageRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * No signature change is attempted; the request object is passed in and dropped.
     */
    @Override
    public WxModifySignatureRes modifySignature(WxModifySignatureReq wxModifySignatureReq) {
        log.error(" server-mall-wxplatform -- > modifySignature 断路器异常！ ");
        WxModifySignatureRes g = new WxModifySignatureRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * The category list in the response is left as the constructor sets it, so an empty list here
     * does not mean that no categories exist.
     */
    @Override
    public WxGetAllCategoriesRes getAllCategories(String accessToken) {
        log.error(" server-mall-wxplatform -- > getAllCategories 断路器异常！ ");
        WxGetAllCategoriesRes g = new WxGetAllCategoriesRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * Category add, delete, read and modify all fall back the same way, so a failed write looks
     * the same as a failed read to the caller.
     */
    @Override
    public WxAddCategoryRes addCategory(WxAddCategoryReq wxAddCategoryReq) {
        log.error(" server-mall-wxplatform -- > addCategory 断路器异常！ ");
        WxAddCategoryRes g = new WxAddCategoryRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * Because the delete is never sent, retrying after this result cannot lead to a duplicate
     * delete on the remote side.
     */
    @Override
    public WxDeleteCategoryRes deleteCategory(WxDeleteCategoryReq wxDeleteCategoryReq) {
        log.error(" server-mall-wxplatform -- > deleteCategory 断路器异常！ ");
        WxDeleteCategoryRes g = new WxDeleteCategoryRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * Only the token is passed in, and it is ignored.
     */
    @Override
    public WxGetCategoryRes getCategory(String accessToken) {
        log.error(" server-mall-wxplatform -- > getCategory 断路器异常！ ");
        WxGetCategoryRes g = new WxGetCategoryRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * From here on the log text pads the operation name with two spaces on each side, so log
     * searches should match the bare name.
     */
    @Override
    public WxModifyCategoryRes modifyCategory(WxModifyCategoryReq wxModifyCategoryReq) {
        log.error(" server-mall-wxplatform -- >  modifyCategory  断路器异常！ ");
        WxModifyCategoryRes g = new WxModifyCategoryRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * With no arguments, this fallback returns an identical result on every call.
     */
    @Override
    public WxGetTemplateDraftListRes getTemplateList() {
        // The log text says getTemplateDraftList, not the method name getTemplateList, so search
        // the logs for that text when tracing this fallback.
        log.error(" server-mall-wxplatform -- >  getTemplateDraftList  断路器异常！ ");
        WxGetTemplateDraftListRes g = new WxGetTemplateDraftListRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * draftId is a primitive int and is never checked, so zero, negative and unknown ids all give
     * the same result.
     */
    @Override
    public WxAddToTemplateRes addToTemplate(int draftId) {
        log.error(" server-mall-wxplatform -- >  addToTemplate  断路器异常！ ");
        WxAddToTemplateRes g = new WxAddToTemplateRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * The template is not deleted; a caller must not drop its local record of the template on this
     * result.
     */
    @Override
    public WxDeleteTemplateRes deleteTemplate(WxDeleteTemplateReq wxDeleteTemplateReq) {
        log.error(" server-mall-wxplatform -- >  deleteTemplate  断路器异常！ ");
        WxDeleteTemplateRes g = new WxDeleteTemplateRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * The commit request is never sent, so no code version is uploaded when this fallback runs.
     */
    @Override
    public WxCommitRes commit(WxCommitReq wxCommitReq) {
        log.error(" server-mall-wxplatform -- >  commit  断路器异常！ ");
        WxCommitRes g = new WxCommitRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * Only the error pair is set; the rest of the response stays as the constructor sets it.
     */
    @Override
    public WxGetQrCodeRes getQrCode(WxGetQrCodeReq wxGetQrCodeReq) {
        log.error(" server-mall-wxplatform -- >  getQrCode  断路器异常！ ");
        WxGetQrCodeRes g = new WxGetQrCodeRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * The token is ignored, so an expired or empty token still gets the circuit failure rather
     * than a token error.
     */
    @Override
    public WxGetAuthorizeCategoryRes getAuthorizeCategory(String accessToken) {
        log.error(" server-mall-wxplatform -- >  getAuthorizeCategory  断路器异常！ ");
        WxGetAuthorizeCategoryRes g = new WxGetAuthorizeCategoryRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * The page data in the response stays at its defaults.
     */
    @Override
    public WxGetPageRes getPage(String accessToken) {
        log.error(" server-mall-wxplatform -- >  getPage  断路器异常！ ");
        WxGetPageRes g = new WxGetPageRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * Code 1000 here says only that the submission did not go through; it carries no audit result.
     */
    @Override
    public WxSubmitAuditRes submitAudit(WxSubmitAuditReq wxSubmitAuditReq) {
        log.error(" server-mall-wxplatform -- >  submitAudit  断路器异常！ ");
        WxSubmitAuditRes g = new WxSubmitAuditRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * This result gives no audit status, so a caller polling for status should treat it as unknown
     * rather than as a rejection.
     */
    @Override
    public WxGetLatestAuditStatusRes getLatestAuditStatus(String accessToken) {
        log.error(" server-mall-wxplatform -- >  getLatestAuditStatus  断路器异常！ ");
        WxGetLatestAuditStatusRes g = new WxGetLatestAuditStatusRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * No release is made; the token argument is dropped.
     */
    @Override
    public WxReleaseRes release(String accessToken) {
        log.error(" server-mall-wxplatform -- >  release  断路器异常！ ");
        WxReleaseRes g = new WxReleaseRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * The result is a mutable HashMap built per call, holding exactly the two entries errcode and
     * errmsg, so callers may add keys without affecting other calls.
     */
    @Override
    public Map<String, Object> findApiGetAuthorInfo(String appId) {
        log.error(" server-mall-wxplatform -- >  findApiGetAuthorInfo  断路器异常！ ");
        Map<String, Object> g = new HashMap<>();
        // The map keys mirror the errcode and errmsg fields of the typed responses, and the code
        // is kept as the String "1000".
        g.put("errcode", "1000");
        g.put("errmsg", "服务器断路异常！");
        return g;
    }

    /**
     * Both the token and the domain request are ignored, so no domain list is changed.
     */
    @Override
    public WxModifyDomainRes modifyDomain(String accessToken, WxModifyDomainReq wxModifyDomainReq) {
        log.error(" server-mall-wxplatform -- >  modifyDomain  断路器异常！ ");
        WxModifyDomainRes g = new WxModifyDomainRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * Same shape as modifyDomain: two arguments, both unused.
     */
    @Override
    public WxSetWebViewDoMainRes setWebViewDoMain(String accessToken, WxSetWebViewDoMainReq wxSetWebViewDoMainReq) {
        log.error(" server-mall-wxplatform -- >  setWebViewDoMain  断路器异常！ ");
        WxSetWebViewDoMainRes g = new WxSetWebViewDoMainRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    /**
     * The token, the type string and the file are all ignored, so a null or empty type gives the
     * same result as a valid one.
     */
    @Override
    public UpTemporaryMaterialsRes UpTemporaryMaterials(String access_token, String type, MultipartFile file) {
        log.error(" server-mall-wxplatform -- >  UpTemporaryMaterials  断路器异常！ ");
        UpTemporaryMaterialsRes g = new UpTemporaryMaterialsRes();
        g.setErrcode("1000");
        g.setErrmsg("服务器断路异常！");
        return g;
    }

    @Override
    public String authorizedAddress(String type, String appId) {
        log.error(" server-mall-wxplatform -- >  authorizedAddress  断路器异常！ ");
        // Failure here is signalled by an empty string, with no error code and no null. A caller
        // that checks only for null will accept this as a valid address.
        return "";
    }

    /**
     * The tester is not bound; the response holds only the error pair.
     */
    @Override
    public WxBindTesterRes bindTester(String accessToken, WxBindTesterReq wxBindTesterReq) {
        log.error(" server-mall-wxplatform -- >  bindTester  断路器异常！ ");
        WxBindTesterRes res = new WxBindTesterRes();
        res.setErrcode("1000");
        res.setErrmsg("服务器断路异常！");

        // The blank line before return has no effect; the response is complete once the message is
        // set.
        return res;
    }

    /**
     * The unbind request is never sent, so the tester's binding stays as it was.
     */
    @Override
    public UnbindTesterRes unbindTester(String accessToken, UnbindTesterReq unbindTesterReq) {
        log.error(" server-mall-wxplatform -- >  unbindTester  断路器异常！ ");
        UnbindTesterRes unbindTesterRes = new UnbindTesterRes();
        unbindTesterRes.setErrcode("1000");
        unbindTesterRes.setErrmsg("服务器断路异常！");
        return unbindTesterRes;
    }

    /**
     * No token request is made, so no cached component token is read or refreshed here.
     */
    @Override
    public String getComponentAccessToken() {
        log.error(" server-mall-wxplatform -- >  getComponentAccessToken  断路器异常！ ");
        // Same convention as authorizedAddress: an empty string stands for failure, so callers
        // must test for emptiness before using the result as a token.
        return "";
    }

    /**
     * Only the token is passed in and it is ignored; the code is the String "1000" like the other
     * typed responses.
     */
    @Override
    public UndocodeauditRes undocodeaudit(String accessToken) {
        log.error(" server-mall-wxplatform -- >  undocodeaudit  断路器异常！ ");
        UndocodeauditRes res = new UndocodeauditRes();
        res.setErrcode("1000");
        // This message ends with an ASCII exclamation mark instead of the full-width one used
        // elsewhere. Exact text matching on errmsg will not treat this fallback like the others.
        res.setErrmsg("服务器断路异常!");
        return res;
    }
}
