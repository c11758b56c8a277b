/*
 * Body holding the token and candidate nickname, sent as one object.
 */
package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

@Data
public class WxCheckWXVerifyNickNameReq {
    /** 授权小程序的接口调用凭据 */
    private String accessToken;
    /** 名称（昵称） */
    private String nick_name;
}
