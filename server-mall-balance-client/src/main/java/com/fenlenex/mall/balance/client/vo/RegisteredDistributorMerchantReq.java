/*
 * Phone and name sent when a delivery merchant registers with the distributor service.
 */
package com.fenlenex.mall.balance.client.vo;

import lombok.Data;

@Data
public class RegisteredDistributorMerchantReq {
    /** 配送商户手机号 */
    private String phone;
    /** 配送商户名称 */
    private String name;
}
