package com.fenlenex.mall.admin.vo;

import lombok.Data;

@Data
public class UpdateMiniProgramStateReq {
    /** 小程序appid */
    private String authorizerAppId;
    /** 审核状态（0 审核成功 1 审核被拒绝 2 审核中 3 已撤回） */
    private int status;
    /** 审核被拒绝时的原因 */
    private String reason;
}
