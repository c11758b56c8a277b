/*
 * Command-line example that walks one mini program through the WeChat platform service: it gets
 * the component token, exchanges the refresh token for an authorizer token, reads account info,
 * binds a tester, adds a category, commits code, submits it for audit, checks the audit status and
 * releases. The arguments are the appid, refresh token, tester WeChat id and version. Every call
 * after the exchange uses the authorizer token, so the exchange has to come first, and the
 * category picked early on is reused in the audit item.
 */
package com.fenlenex.examples;

import com.fenlenex.mall.ClientApplication;
import com.fenlenex.mall.wxplatform.client.WxServiceClient;
import com.fenlenex.mall.wxplatform.vo.ApiAuthorizerTokenReq;
import com.fenlenex.mall.wxplatform.vo.FindMiniProgramInfoReq;
import com.fenlenex.mall.wxplatform.vo.WxAddCategoryReq;
import com.fenlenex.mall.wxplatform.vo.WxBindTesterReq;
import com.fenlenex.mall.wxplatform.vo.WxCommitReq;
import com.fenlenex.mall.wxplatform.vo.WxGetAllCategoriesRes;
import com.fenlenex.mall.wxplatform.vo.WxSubmitAuditReq;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.annotation.Import;

/**
 * 示例：换取授权方令牌，查询账号，绑定体验者，添加类目，提交代码与审核，查询审核状态并发布。
 * 参数：小程序appid 刷新令牌 体验者微信号 版本号
 */
@SpringBootConfiguration
@EnableAutoConfiguration
@Import(ClientApplication.class)
public class WxClientExample implements CommandLineRunner {
    @Autowired
    private WxServiceClient wxServiceClient;

    public static void main(String[] args) {
        System.exit(SpringApplication.exit(SpringApplication.run(WxClientExample.class, args)));
    }

    @Override
    public void run(String... args) {
        System.out.println("getComponentAccessToken -> " + wxServiceClient.getComponentAccessToken());
        ApiAuthorizerTokenReq tokenReq = new ApiAuthorizerTokenReq();
        tokenReq.setAuthorizerAppId(args[0]);
        tokenReq.setAuthorizerRefreshToken(args[1]);
        // Only the authorizer_access_token field of the exchange result is kept; every later call
        // gets this string.
        String token = wxServiceClient.apiAuthorizerToken(tokenReq).getAuthorizer_access_token();
        System.out.println("apiAuthorizerToken -> " + token);
        FindMiniProgramInfoReq infoReq = new FindMiniProgramInfoReq();
        infoReq.setAccessToken(token);
        System.out.println("findMiniProgramInfo -> " + wxServiceClient.findMiniProgramInfo(infoReq));
        WxBindTesterReq tester = new WxBindTesterReq();
        tester.setWechatid(args[2]);
        System.out.println("bindTester -> " + wxServiceClient.bindTester(token, tester));

        // 添加类目列表中的第一个二级类目
        WxGetAllCategoriesRes all = wxServiceClient.getAllCategories(token);
        System.out.println("getAllCategories -> " + all);
        WxAddCategoryReq.Category category = new WxAddCategoryReq.Category();
        // Takes the first level-2 entry and uses its father as the first-level id; if the list is
        // null or has no level-2 entry, first and second stay unset and the request still goes out
        // with an empty category.
        Optional.ofNullable(all.getCategories_list()).orElse(List.of()).stream().filter(c -> c.getLevel() == 2).findFirst().ifPresent(c -> {
            category.setFirst(c.getFather());
            category.setSecond(c.getId());
        });
        WxAddCategoryReq addCategory = new WxAddCategoryReq();
        addCategory.setAccessToken(token);
        addCategory.setCategories(List.of(category));
        System.out.println("addCategory -> " + wxServiceClient.addCategory(addCategory));

        WxCommitReq commit = new WxCommitReq();
        commit.setAccessToken(token);
        commit.setUser_version(args[3]);
        // The commit's ext_json names a single page, pages/index/index, which is the same address
        // the audit item submits below.
        commit.setExt_json("{\"pages\":[\"pages/index/index\"]}");
        System.out.println("commit -> " + wxServiceClient.commit(commit));
        System.out.println("getPage -> " + wxServiceClient.getPage(token));
        WxSubmitAuditReq.Item item = new WxSubmitAuditReq.Item();
        item.setAddress("pages/index/index");
        // The audit item copies the ids of the category added above, so the code is submitted
        // under that category.
        item.setFirst_id(category.getFirst());
        item.setSecond_id(category.getSecond());
        WxSubmitAuditReq audit = new WxSubmitAuditReq();
        audit.setAccessToken(token);
        audit.setItem_list(List.of(item));
        System.out.println("submitAudit -> " + wxServiceClient.submitAudit(audit));
        System.out.println("getLatestAuditStatus -> " + wxServiceClient.getLatestAuditStatus(token));
        // Release is called right after the status is printed, whatever that status is.
        System.out.println("release -> " + wxServiceClient.release(token));
    }
}
