/*
 * Command-line example that sends the admin service the events of one mini program, in order, and
 * prints each result: register, authorize, state update, then cancel authorization twice. args[0]
 * is the mini program appid and args[1] the company name. Every request sets only the appid (plus
 * the name on register), so all other fields keep their defaults, such as status 0.
 */
package com.fenlenex.examples;

import com.fenlenex.mall.ServerMallAdminClientApplication;
import com.fenlenex.mall.admin.client.AdminProgramClient;
import com.fenlenex.mall.admin.vo.AuthorizedReq;
import com.fenlenex.mall.admin.vo.CancelAuthorized;
import com.fenlenex.mall.admin.vo.UpdateMiniProgramReq;
import com.fenlenex.mall.admin.vo.UpdateMiniProgramStateReq;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.annotation.Import;

/**
 * 示例：把小程序的注册、授权、审核和取消授权告诉管理服务。参数：小程序appid 企业名
 */
@SpringBootConfiguration
@EnableAutoConfiguration
@Import(ServerMallAdminClientApplication.class)
public class AdminClientExample implements CommandLineRunner {
    @Autowired
    private AdminProgramClient adminProgramClient;

    public static void main(String[] args) {
        // SpringApplication.exit closes the context and returns its exit code, and System.exit
        // passes that code to the shell so the process ends once run() returns.
        System.exit(SpringApplication.exit(SpringApplication.run(AdminClientExample.class, args)));
    }

    @Override
    public void run(String... args) {
        UpdateMiniProgramReq register = new UpdateMiniProgramReq();
        register.setAppId(args[0]);
        register.setName(args[1]);
        System.out.println("updateMiniProgramByRegister -> " + adminProgramClient.updateMiniProgramByRegister(register));
        AuthorizedReq authorized = new AuthorizedReq();
        authorized.setAuthorizerAppId(args[0]);
        System.out.println("authorized -> " + adminProgramClient.authorized(authorized));
        UpdateMiniProgramStateReq state = new UpdateMiniProgramStateReq();
        state.setAuthorizerAppId(args[0]);
        System.out.println("updateMiniProgramState -> " + adminProgramClient.updateMiniProgramState(state));
        CancelAuthorized cancel = new CancelAuthorized();
        cancel.setAuthorizerAppId(args[0]);
        // The same cancel object goes out twice so the printout shows how the service answers a
        // repeated cancellation.
        System.out.println("cancelAuthorized -> " + adminProgramClient.cancelAuthorized(cancel));
        System.out.println("cancelAuthorized again -> " + adminProgramClient.cancelAuthorized(cancel));
    }
}
