package com.fenlenex.mall.wxplatform.vo;

import java.util.List;

import lombok.Data;

@Data
public class WxModifyDomainRes {
    /** 错误码，0 为成功 */
    private String errcode;
    /** 错误信息 */
    private String errmsg;
    /** request 合法域名 */
    private List<String> requestdomain;
    /** socket 合法域名 */
    private List<String> wsrequestdomain;
    /** uploadFile 合法域名 */
    private List<String> uploaddomain;
    /** downloadFile 合法域名 */
    private List<String> downloaddomain;
}
