/*
 * Cancel-authorization event for the admin service; the admin example fills in only
 * authorizerAppId.
 */
package com.fenlenex.mall.admin.vo;

import lombok.Data;

@Data
public class CancelAuthorized {
    /** 推送的第三方平台appid */
    private String appId;
    /** 取消授权的小程序appid */
    private String authorizerAppId;
    /** 原始推送时间 */
    private String createTime;
    /** 取消授权方式（推送） */
    private String infoType;
}
