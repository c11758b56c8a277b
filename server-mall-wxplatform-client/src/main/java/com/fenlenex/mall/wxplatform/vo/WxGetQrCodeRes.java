/*
 * QR answer; qrcode_url is taken as given, e.g. /qr in the test.
 */
package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

@Data
public class WxGetQrCodeRes {
    /** 错误码，0 为成功 */
    private String errcode;
    /** 错误信息 */
    private String errmsg;
    /** 体验版二维码地址 */
    private String qrcode_url;
}
