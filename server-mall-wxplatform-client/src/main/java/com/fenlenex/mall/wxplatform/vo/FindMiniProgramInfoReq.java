/*
 * Request body carrying only the authorized mini program's access token.
 */
package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

@Data
public class FindMiniProgramInfoReq {
    /** 授权小程序的接口调用凭据 */
    private String accessToken;
}
