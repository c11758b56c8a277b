/*
 * Carries a mini program appid and its refresh token, with Lombok accessors.
 */
package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

@Data
public class ApiAuthorizerTokenReq {

    /** 小程序appid */
    private String authorizerAppId;

    /** 授权方刷新令牌*/
    private String authorizerRefreshToken;
}
