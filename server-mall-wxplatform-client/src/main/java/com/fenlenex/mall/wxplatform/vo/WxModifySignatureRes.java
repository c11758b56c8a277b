/*
 * Status answer; errcode and errmsg only, both decoded as strings.
 */
package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

@Data
public class WxModifySignatureRes {
    /** 错误码，0 为成功 */
    private String errcode;
    /** 错误信息 */
    private String errmsg;
}
