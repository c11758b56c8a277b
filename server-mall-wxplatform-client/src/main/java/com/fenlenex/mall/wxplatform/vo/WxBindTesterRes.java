/*
 * Bind answer; its userstr is the value later put in UnbindTesterReq.
 */
package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

@Data
public class WxBindTesterRes {
    /** 错误码，0 为成功 */
    private String errcode;
    /** 错误信息 */
    private String errmsg;
    /** 人员对应的唯一字符串 */
    private String userstr;
}
