/*
 * Delete body sending only the int template_id, e.g. {'template_id':3}.
 */
package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

@Data
public class WxDeleteTemplateReq {
    /** 要删除的代码模板 ID */
    private int template_id;
}
