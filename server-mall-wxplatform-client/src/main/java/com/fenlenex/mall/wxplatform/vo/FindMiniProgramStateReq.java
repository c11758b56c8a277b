/*
 * Query body naming the enterprise and its legal person, posted as JSON.
 */
package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

@Data
public class FindMiniProgramStateReq {
    /** 企业名 */
    private String name;
    /** 法人微信 */
    private String legal_persona_wechat;
    /** 法人姓名 */
    private String legal_persona_name;
}
