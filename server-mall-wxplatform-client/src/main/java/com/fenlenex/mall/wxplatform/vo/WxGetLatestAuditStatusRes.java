package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

@Data
public class WxGetLatestAuditStatusRes {
    /** 错误码，0 为成功 */
    private String errcode;
    /** 错误信息 */
    private String errmsg;
    /** 最新的审核 ID */
    private long auditid;
    /** 审核状态（0 审核成功 1 审核被拒绝 2 审核中 3 已撤回） */
    private int status;
    /** 审核被拒绝时的原因 */
    private String reason;
}
