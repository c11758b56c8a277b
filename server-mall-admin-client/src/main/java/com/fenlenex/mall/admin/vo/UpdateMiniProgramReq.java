/*
 * Result of creating a new mini program, sent to the admin service. authCode is excluded from the
 * Lombok toString, so logging this request does not print the code, which AdminProgramClientTest
 * checks.
 */
package com.fenlenex.mall.admin.vo;

import lombok.Data;
import lombok.ToString;

@Data
public class UpdateMiniProgramReq {
    /** 新创建的小程序appid */
    private String appId;
    /** 第三方授权码 */
    @ToString.Exclude
    private String authCode;
    /** 创建结果，0 为成功 */
    private int status;
    /** 创建结果说明 */
    private String msg;
    /** 企业名 */
    private String name;
    /** 企业代码 */
    private String code;
    /** 法人微信 */
    private String legalPersonaWechat;
    /** 法人姓名 */
    private String legalPersonaName;
}
