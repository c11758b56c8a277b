/*
 * Holds the template fields for a merchant notification: a first line, five keyword slots and a
 * remark, each a ValueColor.
 */
package com.fenlenex.mall.push.ao;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@ApiModel
@Data
public class PushWxMsgNotifyMerchant {
    private ValueColor first;
    private ValueColor keyword1;
    private ValueColor keyword2;
    private ValueColor keyword3;
    private ValueColor keyword4;
    private ValueColor keyword5;
    private ValueColor remark;



}
