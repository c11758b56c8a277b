/*
 * Body pairing the token with the page the code opens.
 */
package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

@Data
public class WxGetQrCodeReq {
    /** 授权小程序的接口调用凭据 */
    private String accessToken;
    /** 指定二维码扫码后直接进入的页面 */
    private String path;
}
