/*
 * Draft list answer; each Draft's draft_id is the number addToTemplate later takes.
 */
package com.fenlenex.mall.wxplatform.vo;

import java.util.List;

import lombok.Data;

@Data
public class WxGetTemplateDraftListRes {
    /** 错误码，0 为成功 */
    private String errcode;
    /** 错误信息 */
    private String errmsg;
    /** 草稿信息列表 */
    private List<Draft> draft_list;

    /**
     * create_time is a long timestamp; numeric fields a reply leaves out stay 0.
     */
    @Data
    public static class Draft {
        /** 草稿 ID */
        private int draft_id;
        /** 版本号 */
        private String user_version;
        /** 版本描述 */
        private String user_desc;
        /** 开发者上传草稿时间戳 */
        private long create_time;
    }
}
