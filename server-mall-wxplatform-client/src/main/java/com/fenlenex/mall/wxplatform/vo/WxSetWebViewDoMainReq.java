package com.fenlenex.mall.wxplatform.vo;

import java.util.List;

import lombok.Data;

@Data
public class WxSetWebViewDoMainReq {
    /** 操作类型：add 添加，delete 删除，set 覆盖，get 获取 */
    private String action;
    /** 小程序业务域名 */
    private List<String> webviewdomain;
}
