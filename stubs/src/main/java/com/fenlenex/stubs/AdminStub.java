package com.fenlenex.stubs;

import com.fenlenex.mall.admin.client.AdminProgramClient;
import com.fenlenex.mall.admin.vo.AuthorizedReq;
import com.fenlenex.mall.admin.vo.CancelAuthorized;
import com.fenlenex.mall.admin.vo.UpdateMiniProgramReq;
import com.fenlenex.mall.admin.vo.UpdateMiniProgramStateReq;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for server-mall-admin: keeps each mini program's state by appid. A program must be
 * registered or authorized before its state changes; only an authorized one can be cancelled, once.
 */
@RestController
public class AdminStub implements AdminProgramClient {
    private static final Logger log = LoggerFactory.getLogger(AdminStub.class);

    /** 小程序appid 与其状态 */
    private final Map<String, String> programs = new ConcurrentHashMap<>();
    /** 已授权的小程序appid */
    private final Set<String> authorized = ConcurrentHashMap.newKeySet();

    @Override
    public boolean updateMiniProgramByRegister(UpdateMiniProgramReq req) {
        return put(req.getAppId(), req.getStatus() == 0 ? "registered" : "register failed: " + req.getMsg());
    }

    @Override
    public boolean authorized(AuthorizedReq req) {
        if (!put(req.getAuthorizerAppId(), "authorized")) {
            return false;
        }
        authorized.add(req.getAuthorizerAppId());
        return true;
    }

    @Override
    public boolean cancelAuthorized(CancelAuthorized req) {
        return authorized.remove(String.valueOf(req.getAuthorizerAppId())) && put(req.getAuthorizerAppId(), "unauthorized");
    }

    @Override
    public boolean updateMiniProgramState(UpdateMiniProgramStateReq req) {
        return programs.containsKey(String.valueOf(req.getAuthorizerAppId())) && put(req.getAuthorizerAppId(), "audit " + req.getStatus());
    }

    private boolean put(String appId, String state) {
        if (!StringUtils.hasText(appId)) {
            return false;
        }
        programs.put(appId, state);
        log.info(" server-mall-admin ---> {} --> {}", appId, state);
        return true;
    }
}
