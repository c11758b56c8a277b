package com.fenlenex.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenlenex.mall.wxplatform.client.WxServiceClient;
import com.fenlenex.mall.wxplatform.vo.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Function;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Stand-in for server-mall-wxplatform and the WeChat platform behind it: each authorizer, known by
 * its access token, keeps its profile, categories, testers, committed code, audit and domains in
 * memory. Success is errcode "0"; a missing value gives 40097, an unknown one 40404 and a state
 * that forbids the call 40900.
 */
@RestController
public class WxStub implements WxServiceClient {

    /** 可设置的类目：ID 与名称，一级类目 ID 为二级类目 ID / 100 */
    private static final Map<Integer, String> CATALOG = Map.of(1, "商家自营", 101, "食品", 102, "百货", 2, "生活服务", 201, "配送");

    /** 授权方：其 access_token 与账号 */
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** 快速注册的小程序：企业名 与申请 */
    private final Map<String, AddMiniProgramReq> registrations = new ConcurrentHashMap<>();
    /** 刷新令牌 与小程序appid；换取的 access_token 与小程序appid */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>(), tokenAppIds = new ConcurrentHashMap<>();
    /** 草稿 ID 与草稿 */
    private final Map<Integer, WxGetTemplateDraftListRes.Draft> drafts = new ConcurrentHashMap<>();
    /** 代码模板：其 ID 即来源草稿的 ID */
    private final Set<Integer> templates = ConcurrentHashMap.newKeySet();
    private final AtomicInteger ids = new AtomicInteger();

    class Account {
        GetaccountbasicinfoRes info = new GetaccountbasicinfoRes();
        String nickName;
        List<WxGetCategoryRes.Category> categories = new ArrayList<>();
        Map<String, String> testers = new HashMap<>();
        WxCommitReq commit;
        WxGetLatestAuditStatusRes audit;
        boolean auditPasses;
        WxModifyDomainRes domains = new WxModifyDomainRes();
        List<String> webviewdomain = new ArrayList<>();

        Account(String token) {
            info.setAppid(tokenAppIds.getOrDefault(token, "wx" + Integer.toHexString(token.hashCode())));
            info.setSignature_info(new SignatureInfoRes());
            info.setHead_image_info(new HeadImageInfoRes());
        }
    }

    @Override
    public MiniProgramRes addMiniProgram(@RequestBody AddMiniProgramReq req) {
        MiniProgramRes res = new MiniProgramRes();
        if (missing(res, "name", req.getName(), "code", req.getCode(), "legal_persona_wechat", req.getLegal_persona_wechat(),
                "legal_persona_name", req.getLegal_persona_name())) {
            return res;
        }
        return registrations.putIfAbsent(req.getName(), req) == null ? ok(res) : answer(res, "40900", "该企业已提交注册");
    }

    @Override
    public MiniProgramRes findMiniProgramState(FindMiniProgramStateReq req) {
        AddMiniProgramReq r = registrations.get(String.valueOf(req.getName()));
        boolean found = r != null && r.getLegal_persona_wechat().equals(req.getLegal_persona_wechat())
                && r.getLegal_persona_name().equals(req.getLegal_persona_name());
        return found ? ok(new MiniProgramRes()) : answer(new MiniProgramRes(), "40404", "未找到该注册任务");
    }

    @Override
    public GetaccountbasicinfoRes findMiniProgramInfo(FindMiniProgramInfoReq req) {
        return withAccount(new GetaccountbasicinfoRes(), req.getAccessToken(), a -> ok(a.info));
    }

    @Override
    public ApiAuthorizerTokenRes apiAuthorizerToken(ApiAuthorizerTokenReq req) {
        ApiAuthorizerTokenRes res = new ApiAuthorizerTokenRes();
        String appId = req.getAuthorizerAppId(), refresh = req.getAuthorizerRefreshToken();
        if (ObjectUtils.isEmpty(appId) || ObjectUtils.isEmpty(refresh) || !appId.equals(refreshTokens.getOrDefault(refresh, appId))) {
            return answer(res, "40097", "刷新令牌不正确");
        }
        refreshTokens.put(refresh, appId);
        res.authorizer_access_token = "token-" + appId + "-" + ids.incrementAndGet();
        tokenAppIds.put(res.authorizer_access_token, appId);
        res.authorizer_refresh_token = refresh;
        res.expires_in = "7200";
        return res;
    }

    @Override
    public WxUpProgramNameRes upProgramName(String miniProgramName, String accessToken, MultipartFile file) {
        WxUpProgramNameRes res = new WxUpProgramNameRes();
        if (missing(res, "miniProgramName", miniProgramName, "file", file.isEmpty() ? null : file)) {
            return res;
        }
        return withAccount(res, accessToken, a -> {
            a.nickName = miniProgramName;
            res.setAudit_id(String.valueOf(ids.incrementAndGet()));
            res.setWording("已提交名称 " + miniProgramName + "，材料 " + file.getOriginalFilename());
            return ok(res);
        });
    }

    @Override
    public WxCheckWXVerifyNickNameRes checkWXVerifyNickName(WxCheckWXVerifyNickNameReq req) {
        WxCheckWXVerifyNickNameRes res = new WxCheckWXVerifyNickNameRes();
        if (missing(res, "nick_name", req.getNick_name())) {
            return res;
        }
        return withAccount(res, req.getAccessToken(), a -> {
            // Only names set on other accounts held by this stub count as taken, while WeChat
            // checks a nickname against the whole platform.
            res.setHit_condition(accounts.values().stream().anyMatch(o -> o != a && req.getNick_name().equals(o.nickName)));
            res.setWording(res.isHit_condition() ? "名称已被占用" : "");
            return ok(res);
        });
    }

    @Override
    public WxModifyHeadImageRes modifyHeadImage(String accessToken, double x1, double x2, double y1, double y2, MultipartFile file) {
        WxModifyHeadImageRes res = new WxModifyHeadImageRes();
        if (missing(res, "file", file.isEmpty() ? null : file)) {
            return res;
        }
        return withAccount(res, accessToken, a -> {
            HeadImageInfoRes head = a.info.getHead_image_info();
            head.setHead_image_url(file.getOriginalFilename() + "?crop=" + x1 + "," + y1 + "," + x2 + "," + y2);
            head.setModify_used_count(String.valueOf(count(head.getModify_used_count()) + 1));
            return ok(res);
        });
    }

    @Override
    public WxModifySignatureRes modifySignature(WxModifySignatureReq req) {
        WxModifySignatureRes res = new WxModifySignatureRes();
        if (missing(res, "signature", req.getSignature())) {
            return res;
        }
        return withAccount(res, req.getAccessToken(), a -> {
            SignatureInfoRes signature = a.info.getSignature_info();
            signature.setSignature(req.getSignature());
            signature.setModify_used_count(String.valueOf(count(signature.getModify_used_count()) + 1));
            return ok(res);
        });
    }

    @Override
    public WxGetAllCategoriesRes getAllCategories(String accessToken) {
        // Lists the five fixed categories of CATALOG, while WeChat returns its full category tree,
        // which is far larger.
        return withAccount(new WxGetAllCategoriesRes(), accessToken, a -> {
            WxGetAllCategoriesRes res = ok(new WxGetAllCategoriesRes());
            res.setCategories_list(new ArrayList<>());
            CATALOG.forEach((id, name) -> {
                WxGetAllCategoriesRes.Category c = new WxGetAllCategoriesRes.Category();
                c.setId(id);
                c.setName(name);
                c.setLevel(id < 100 ? 1 : 2);
                c.setFather(id / 100);
                res.getCategories_list().add(c);
            });
            return res;
        });
    }

    @Override
    public WxAddCategoryRes addCategory(WxAddCategoryReq req) {
        WxAddCategoryRes res = new WxAddCategoryRes();
        if (missing(res, "categories", req.getCategories())) {
            return res;
        }
        return withAccount(res, req.getAccessToken(), a -> {
            for (WxAddCategoryReq.Category c : req.getCategories()) {
                if (c.getSecond() / 100 != c.getFirst() || !CATALOG.containsKey(c.getSecond())) {
                    return answer(res, "40404", "类目不存在 " + c.getFirst() + "/" + c.getSecond());
                }
                if (category(a, c.getFirst(), c.getSecond()) != null) {
                    return answer(res, "40900", "类目已添加 " + c.getFirst() + "/" + c.getSecond());
                }
            }
            for (WxAddCategoryReq.Category c : req.getCategories()) {
                WxGetCategoryRes.Category added = new WxGetCategoryRes.Category();
                added.setFirst(c.getFirst());
                added.setFirst_name(CATALOG.get(c.getFirst()));
                added.setSecond(c.getSecond());
                added.setSecond_name(CATALOG.get(c.getSecond()));
                // Added categories are approved at once (status 3), while WeChat keeps a category
                // that needs qualifications under review until it decides.
                added.setAudit_status(3);
                a.categories.add(added);
            }
            return ok(res);
        });
    }

    @Override
    public WxDeleteCategoryRes deleteCategory(WxDeleteCategoryReq req) {
        WxDeleteCategoryRes res = new WxDeleteCategoryRes();
        return withAccount(res, req.getAccessToken(), a -> a.categories.remove(category(a, req.getFirst(), req.getSecond()))
                ? ok(res) : answer(res, "40404", "类目未添加 " + req.getFirst() + "/" + req.getSecond()));
    }

    @Override
    public WxGetCategoryRes getCategory(String accessToken) {
        WxGetCategoryRes res = new WxGetCategoryRes();
        return withAccount(res, accessToken, a -> {
            res.setCategories(a.categories);
            // The limit is fixed at 5 here, while WeChat reports the limit for the account.
            res.setLimit(5);
            res.setQuota(5 - a.categories.size());
            return ok(res);
        });
    }

    @Override
    public WxModifyCategoryRes modifyCategory(@RequestBody WxModifyCategoryReq req) {
        WxModifyCategoryRes res = new WxModifyCategoryRes();
        if (missing(res, "certicates", req.getCerticates())) {
            return res;
        }
        return withAccount(res, req.getAccessToken(), a -> {
            WxGetCategoryRes.Category c = category(a, req.getFirst(), req.getSecond());
            if (c == null) {
                return answer(res, "40404", "类目未添加 " + req.getFirst() + "/" + req.getSecond());
            }
            c.setAudit_status(1);
            return ok(res);
        });
    }

    @Override
    public WxGetTemplateDraftListRes getTemplateList() {
        WxGetTemplateDraftListRes res = ok(new WxGetTemplateDraftListRes());
        res.setDraft_list(new ArrayList<>(drafts.values()));
        return res;
    }

    @Override
    public WxAddToTemplateRes addToTemplate(int draftId) {
        if (!drafts.containsKey(draftId)) {
            return answer(new WxAddToTemplateRes(), "40404", "草稿不存在 " + draftId);
        }
        return templates.add(draftId) ? ok(new WxAddToTemplateRes()) : answer(new WxAddToTemplateRes(), "40900", "草稿已添加 " + draftId);
    }

    @Override
    public WxDeleteTemplateRes deleteTemplate(WxDeleteTemplateReq req) {
        return templates.remove(req.getTemplate_id()) ? ok(new WxDeleteTemplateRes())
                : answer(new WxDeleteTemplateRes(), "40404", "代码模板不存在 " + req.getTemplate_id());
    }

    /** 提交的代码同时成为一份草稿 */
    @Override
    public WxCommitRes commit(WxCommitReq req) {
        WxCommitRes res = new WxCommitRes();
        if (missing(res, "user_version", req.getUser_version())) {
            return res;
        }
        return withAccount(res, req.getAccessToken(), a -> {
            a.commit = req;
            WxGetTemplateDraftListRes.Draft draft = new WxGetTemplateDraftListRes.Draft();
            draft.setDraft_id(ids.incrementAndGet());
            draft.setUser_version(req.getUser_version());
            draft.setUser_desc(req.getUser_desc());
            draft.setCreate_time(System.currentTimeMillis() / 1000);
            drafts.put(draft.getDraft_id(), draft);
            return ok(res);
        });
    }

    @Override
    public WxGetQrCodeRes getQrCode(WxGetQrCodeReq req) {
        WxGetQrCodeRes res = new WxGetQrCodeRes();
        return withCommit(res, req.getAccessToken(), a -> {
            res.setQrcode_url("/wx/qrcode/" + a.info.getAppid() + "/" + a.commit.getUser_version() + "?path=" + req.getPath());
            return ok(res);
        });
    }

    @Override
    public WxGetAuthorizeCategoryRes getAuthorizeCategory(String accessToken) {
        WxGetAuthorizeCategoryRes res = new WxGetAuthorizeCategoryRes();
        return withAccount(res, accessToken, a -> {
            res.setCategory_list(new ArrayList<>());
            for (WxGetCategoryRes.Category c : a.categories) {
                WxGetAuthorizeCategoryRes.Category item = new WxGetAuthorizeCategoryRes.Category();
                item.setFirst_class(c.getFirst_name());
                item.setSecond_class(c.getSecond_name());
                item.setFirst_id(c.getFirst());
                item.setSecond_id(c.getSecond());
                res.getCategory_list().add(item);
            }
            return ok(res);
        });
    }

    /** 页面取自提交时 ext_json 的 pages */
    @Override
    public WxGetPageRes getPage(String accessToken) {
        WxGetPageRes res = new WxGetPageRes();
        return withCommit(res, accessToken, a -> {
            res.setPage_list(new ArrayList<>());
            try {
                new ObjectMapper().readTree(String.valueOf(a.commit.getExt_json())).path("pages").forEach(p -> res.getPage_list().add(p.asText()));
            } catch (Exception e) {
                return answer(res, "40097", "ext_json 不是合法的 JSON");
            }
            return ok(res);
        });
    }

    /** 审核项的类目都已添加且通过时审核成功，否则被拒绝；结果在查询时给出 */
    @Override
    public WxSubmitAuditRes submitAudit(WxSubmitAuditReq req) {
        WxSubmitAuditRes res = new WxSubmitAuditRes();
        if (missing(res, "item_list", req.getItem_list())) {
            return res;
        }
        return withCommit(res, req.getAccessToken(), a -> {
            a.audit = ok(new WxGetLatestAuditStatusRes());
            a.audit.setAuditid(ids.incrementAndGet());
            a.audit.setStatus(2);
            a.auditPasses = req.getItem_list().stream().allMatch(i -> {
                WxGetCategoryRes.Category c = category(a, i.getFirst_id(), i.getSecond_id());
                return c != null && c.getAudit_status() == 3;
            });
            res.setAuditid(a.audit.getAuditid());
            return ok(res);
        });
    }

    @Override
    public WxGetLatestAuditStatusRes getLatestAuditStatus(String accessToken) {
        return withAudit(new WxGetLatestAuditStatusRes(), accessToken, a -> {
            // The audit settles on the first query after submitting, while a WeChat review stays
            // at status 2 for as long as the review takes.
            if (a.audit.getStatus() == 2) {
                a.audit.setStatus(a.auditPasses ? 0 : 1);
                a.audit.setReason(a.auditPasses ? null : "审核项的类目未添加或未通过审核");
            }
            return a.audit;
        });
    }

    @Override
    public WxReleaseRes release(String accessToken) {
        WxReleaseRes res = new WxReleaseRes();
        // A passed audit can be released again on each call here, while WeChat refuses to release
        // a version that is already released.
        return withAudit(res, accessToken, a -> a.audit.getStatus() == 0 ? ok(res) : answer(res, "40900", "没有审核通过的版本"));
    }

    @Override
    public Map<String, Object> findApiGetAuthorInfo(String appId) {
        Map<String, Object> res = new HashMap<>();
        res.put("errcode", ObjectUtils.isEmpty(appId) ? "40097" : "0");
        res.put("errmsg", ObjectUtils.isEmpty(appId) ? "缺少参数 appId" : "ok");
        res.put("authorizer_appid", appId);
        refreshTokens.entrySet().stream().filter(e -> e.getValue().equals(appId))
                .forEach(e -> res.put("authorizer_refresh_token", e.getKey()));
        accounts.values().stream().filter(a -> a.info.getAppid().equals(appId) && a.nickName != null)
                .forEach(a -> res.put("nick_name", a.nickName));
        return res;
    }

    @Override
    public WxModifyDomainRes modifyDomain(String accessToken, WxModifyDomainReq req) {
        WxModifyDomainRes res = new WxModifyDomainRes();
        return withAccount(res, accessToken, a -> {
            WxModifyDomainRes d = a.domains;
            if (!apply(req.getAction(), d.getRequestdomain(), req.getRequestdomain(), d::setRequestdomain)
                    || !apply(req.getAction(), d.getWsrequestdomain(), req.getWsrequestdomain(), d::setWsrequestdomain)
                    || !apply(req.getAction(), d.getUploaddomain(), req.getUploaddomain(), d::setUploaddomain)
                    || !apply(req.getAction(), d.getDownloaddomain(), req.getDownloaddomain(), d::setDownloaddomain)) {
                return answer(res, "40097", "action 不正确 " + req.getAction());
            }
            return ok(d);
        });
    }

    @Override
    public WxSetWebViewDoMainRes setWebViewDoMain(String accessToken, WxSetWebViewDoMainReq req) {
        WxSetWebViewDoMainRes res = new WxSetWebViewDoMainRes();
        return withAccount(res, accessToken, a -> {
            if (!apply(req.getAction(), a.webviewdomain, req.getWebviewdomain(), l -> a.webviewdomain = l)) {
                return answer(res, "40097", "action 不正确 " + req.getAction());
            }
            res.setWebviewdomain(a.webviewdomain);
            return ok(res);
        });
    }

    @Override
    public UpTemporaryMaterialsRes UpTemporaryMaterials(String access_token, String type, MultipartFile file) {
        UpTemporaryMaterialsRes res = new UpTemporaryMaterialsRes();
        if (missing(res, "type", type, "file", file.isEmpty() ? null : file)) {
            return res;
        }
        return withAccount(res, access_token, a -> {
            res.setType(type);
            // The media_id is built from the type, file name and size and stays valid in this
            // stub, while WeChat's temporary media expire after three days.
            res.setMedia_id(type + "_" + file.getOriginalFilename() + "_" + file.getSize());
            res.setCreated_at(String.valueOf(System.currentTimeMillis() / 1000));
            return ok(res);
        });
    }

    @Override
    public String authorizedAddress(String type, String appId) {
        return "/wx/componentloginpage?auth_type=" + type + "&biz_appid=" + appId + "&pre_auth_code=" + UUID.randomUUID();
    }

    @Override
    public WxBindTesterRes bindTester(String accessToken, WxBindTesterReq req) {
        WxBindTesterRes res = new WxBindTesterRes();
        if (missing(res, "wechatid", req.getWechatid())) {
            return res;
        }
        return withAccount(res, accessToken, a -> {
            if (a.testers.containsKey(req.getWechatid())) {
                return answer(res, "40900", "已经绑定 " + req.getWechatid());
            }
            res.setUserstr(Integer.toHexString(req.getWechatid().hashCode()));
            a.testers.put(req.getWechatid(), res.getUserstr());
            return ok(res);
        });
    }

    @Override
    public UnbindTesterRes unbindTester(String accessToken, UnbindTesterReq req) {
        UnbindTesterRes res = new UnbindTesterRes();
        return withAccount(res, accessToken, a -> a.testers.remove(String.valueOf(req.getWechatid())) != null
                || a.testers.values().remove(String.valueOf(req.getUserstr())) ? ok(res) : answer(res, "40404", "未绑定该体验者"));
    }

    @Override
    public String getComponentAccessToken() {
        return "component-" + UUID.randomUUID();
    }

    @Override
    public UndocodeauditRes undocodeaudit(String accessToken) {
        UndocodeauditRes res = new UndocodeauditRes();
        return withAudit(res, accessToken, a -> {
            if (a.audit.getStatus() != 2) {
                return answer(res, "40900", "没有审核中的版本");
            }
            a.audit.setStatus(3);
            return ok(res);
        });
    }

    private <T> T withAccount(T res, String accessToken, Function<Account, T> call) {
        return missing(res, "accessToken", accessToken) ? res : call.apply(accounts.computeIfAbsent(accessToken, Account::new));
    }

    private <T> T withCommit(T res, String accessToken, Function<Account, T> call) {
        return withAccount(res, accessToken, a -> a.commit == null ? answer(res, "40900", "还没有提交代码") : call.apply(a));
    }

    private <T> T withAudit(T res, String accessToken, Function<Account, T> call) {
        return withAccount(res, accessToken, a -> a.audit == null ? answer(res, "40900", "还没有提交审核") : call.apply(a));
    }

    private static WxGetCategoryRes.Category category(Account a, int first, int second) {
        return a.categories.stream().filter(c -> c.getFirst() == first && c.getSecond() == second).findFirst().orElse(null);
    }

    private static int count(String n) {
        return n == null ? 0 : Integer.parseInt(n);
    }

    /** 按 action 改动域名列表；action 不正确时返回 false */
    private static boolean apply(String action, List<String> current, List<String> given, Consumer<List<String>> set) {
        List<String> now = new ArrayList<>(current == null ? List.of() : current);
        List<String> list = given == null ? List.of() : given;
        switch (String.valueOf(action)) {
            case "add": list.stream().filter(x -> !now.contains(x)).forEach(now::add); break;
            case "delete": now.removeAll(list); break;
            case "set": now.clear(); now.addAll(list); break;
            case "get": break;
            default: return false;
        }
        set.accept(now);
        return true;
    }

    /** 缺少某个参数时写入 40097 并返回 true */
    private static boolean missing(Object res, Object... nameValue) {
        for (int i = 0; i < nameValue.length; i += 2) {
            if (ObjectUtils.isEmpty(nameValue[i + 1])) {
                answer(res, "40097", "缺少参数 " + nameValue[i]);
                return true;
            }
        }
        return false;
    }

    private static <T> T ok(T res) {
        return answer(res, "0", "ok");
    }

    private static <T> T answer(T res, String errcode, String errmsg) {
        BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(res);
        wrapper.setPropertyValue("errcode", errcode);
        wrapper.setPropertyValue("errmsg", errmsg);
        return res;
    }
}
