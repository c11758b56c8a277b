/*
 * Holds a mini program account's basic info (appid, account type, principal, real-name status)
 * plus nested verification, signature and head image objects.
 */
package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

@Data
public class GetaccountbasicinfoRes {

    /**
     * The error code and message sit beside the data fields, and all of them are kept as strings.
     */
    private String errcode;
    private String errmsg;
    /**	授权小程序帐号 appid*/
    private String appid;
    /**小程序帐号类型*/
    private String account_type;
    /**小程序的主体类型
     1：企业；2：政府；3：媒体；4：其他组织；5：个人；6：个体工商户*/
    private String principal_type;
    /**小程序的主体名称*/
    private String principal_name;
    /**	小程序的实名验证状态
     0：未实名认证；1：已实名认证*/
    private String realname_status;
    /**小程序资质认证信息*/
    private WxVerifyInfoRes wx_verify_info;
    /**小程序功能介绍信息*/
    private SignatureInfoRes signature_info;
    /**小程序头像信息*/
    private HeadImageInfoRes head_image_info;
}
