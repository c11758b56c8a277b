/*
 * Pairs the recipient openId with the template data for pushWxMsgNotifyMerchant.
 */
package com.fenlenex.mall.push.ao;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@ApiModel
@Data
public class PushWxMsgNotifyMerchantReq {
    private String openId;
    private PushWxMsgNotifyMerchant mapData;

}
