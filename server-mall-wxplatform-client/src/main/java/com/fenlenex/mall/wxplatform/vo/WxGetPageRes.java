/*
 * Page list answer; page_list holds page paths as plain strings, e.g. pages/index.
 */
package com.fenlenex.mall.wxplatform.vo;

import java.util.List;

import lombok.Data;

@Data
public class WxGetPageRes {
    /** 错误码，0 为成功 */
    private String errcode;
    /** 错误信息 */
    private String errmsg;
    /** page_list 页面配置列表 */
    private List<String> page_list;
}
