/*
 * Answer echoing the webview domain list, so a set can be read back.
 */
package com.fenlenex.mall.wxplatform.vo;

import java.util.List;

import lombok.Data;

@Data
public class WxSetWebViewDoMainRes {
    /** 错误码，0 为成功 */
    private String errcode;
    /** 错误信息 */
    private String errmsg;
    /** 小程序业务域名 */
    private List<String> webviewdomain;
}
