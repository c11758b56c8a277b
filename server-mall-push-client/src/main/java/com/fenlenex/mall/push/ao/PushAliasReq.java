/*
 * Notification with a title and content sent to the listed aliases through /push/sendPushAlias.
 */
package com.fenlenex.mall.push.ao;

import java.util.List;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@ApiModel
@Data
public class PushAliasReq {
    /** 推送的别名 */
    private List<String> alias;
    /** 推送标题 */
    private String title;
    /** 推送内容 */
    private String content;
}
