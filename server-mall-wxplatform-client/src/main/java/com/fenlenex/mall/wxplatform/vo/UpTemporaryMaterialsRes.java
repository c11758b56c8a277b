/*
 * Upload answer in which every field is a String, including the created_at timestamp.
 */
package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

@Data
public class UpTemporaryMaterialsRes {
    /** 错误码，0 为成功 */
    private String errcode;
    /** 错误信息 */
    private String errmsg;
    /** 媒体文件类型 */
    private String type;
    /** 媒体文件上传后获取的唯一标识 */
    private String media_id;
    /** 媒体文件上传时间戳 */
    private String created_at;
}
