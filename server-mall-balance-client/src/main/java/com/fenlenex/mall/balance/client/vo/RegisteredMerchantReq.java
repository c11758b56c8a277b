/*
 * Phone and name sent when a merchant registers with the merchant service.
 */
package com.fenlenex.mall.balance.client.vo;

import lombok.Data;

@Data
public class RegisteredMerchantReq {
    /** 商户手机号 */
    private String phone;
    /** 商户名称 */
    private String name;
}
