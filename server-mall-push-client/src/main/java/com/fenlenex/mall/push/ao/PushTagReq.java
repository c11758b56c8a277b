/*
 * Notification with a title and content sent to the listed tags through /push/sendPushTag.
 */
package com.fenlenex.mall.push.ao;

import java.util.List;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@ApiModel
@Data
public class PushTagReq {
    /** 推送的标签 */
    private List<String> tags;
    /** 推送标题 */
    private String title;
    /** 推送内容 */
    private String content;
}
