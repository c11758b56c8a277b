package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

/**
 * The fields are public and also get Lombok accessors. Any of them may be null when the authorizer
 * lacks API permission. expires_in is text and must be parsed before use in arithmetic.
 */
@Data
public class ApiAuthorizerTokenRes {

    /** 错误码 */
    public String errcode;

    /** 错误信息 */
    public String errmsg;

    /** 授权方接口调用凭据（在授权的公众号或小程序具备 API 权限时，才有此返回值），也简称为令牌 */
    public String authorizer_access_token;

    /** 有效期（在授权的公众号或小程序具备 API 权限时，才有此返回值） */
    public String expires_in;

    /** 刷新令牌（在授权的公众号具备 API 权限时，才有此返回值），刷新令牌主要用于在授权的公众号具备 API 权限时，第三方平台可用刷新令牌（refresh_token）长期保存并实时刷新授权方接口调用凭据（access_token） */
    public String authorizer_refresh_token;
}
