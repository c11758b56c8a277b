/*
 * Check answer; hit_condition is a primitive boolean, so a reply without it reads as false.
 */
package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

@Data
public class WxCheckWXVerifyNickNameRes {
    /** 错误码，0 为成功 */
    private String errcode;
    /** 错误信息 */
    private String errmsg;
    /** 是否命中关键字策略 */
    private boolean hit_condition;
    /** 命中关键字的说明描述 */
    private String wording;
}
