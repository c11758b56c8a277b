/*
 * Signature change body: the token and the new introduction text together.
 */
package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

@Data
public class WxModifySignatureReq {
    /** 授权小程序的接口调用凭据 */
    private String accessToken;
    /** 功能介绍（简介） */
    private String signature;
}
