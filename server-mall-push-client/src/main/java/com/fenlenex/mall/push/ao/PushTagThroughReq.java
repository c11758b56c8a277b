/*
 * Pass-through message to the listed tags, with no title, only content and extras; it is posted to
 * /push/sendPushMapTagThrough.
 */
package com.fenlenex.mall.push.ao;

import java.util.List;
import java.util.Map;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@ApiModel
@Data
public class PushTagThroughReq {
    /** 推送的标签 */
    private List<String> tags;
    /** 透传的自定义消息内容 */
    private String content;
    /** 附加的键值对 */
    private Map<String, String> extras;
}
