package com.fenlenex.mall.wxplatform.vo;

import java.util.List;

import lombok.Data;

@Data
public class WxModifyDomainReq {
    /** 操作类型：add 添加，delete 删除，set 覆盖，get 获取 */
    private String action;
    /** request 合法域名 */
    private List<String> requestdomain;
    /** socket 合法域名 */
    private List<String> wsrequestdomain;
    /** uploadFile 合法域名 */
    private List<String> uploaddomain;
    /** downloadFile 合法域名 */
    private List<String> downloaddomain;
}
