package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

@Data
public class WxUpProgramNameRes {
    /** 错误码，0 为成功 */
    private String errcode;
    /** 错误信息 */
    private String errmsg;
    /** 材料说明 */
    private String wording;
    /** 审核单 ID */
    private String audit_id;
}
