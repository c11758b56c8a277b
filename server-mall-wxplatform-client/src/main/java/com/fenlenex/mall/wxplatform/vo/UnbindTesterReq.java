/*
 * Unbind body; a null wechatid is still sent, as explicit null.
 */
package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

@Data
public class UnbindTesterReq {
    /** 体验者的微信号 */
    private String wechatid;
    /** 绑定时返回的人员对应的唯一字符串 */
    private String userstr;
}
