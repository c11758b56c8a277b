package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The code-commit body of CommitCodeReq, with the authorizer's token.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WxCommitReq extends CommitCodeReq {
    /** 授权小程序的接口调用凭据 */
    private String accessToken;
}
