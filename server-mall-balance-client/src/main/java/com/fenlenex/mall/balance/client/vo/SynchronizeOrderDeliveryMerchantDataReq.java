/*
 * Delivery merchant id with its delivery amount, held as a double.
 */
package com.fenlenex.mall.balance.client.vo;

import lombok.Data;

@Data
public class SynchronizeOrderDeliveryMerchantDataReq {
    /** 配送商户id */
    private String did;
    /** 配送金额 */
    private double money;
}
