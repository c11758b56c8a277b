/*
 * Title and content broadcast to every device through /push/sendAll.
 */
package com.fenlenex.mall.push.ao;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@ApiModel
@Data
public class PushAllReq {
    /** 推送标题 */
    private String title;
    /** 推送内容 */
    private String content;
}
