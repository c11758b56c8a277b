/*
 * Per-merchant entry of an order sync request; Lombok @Data generates its getters, setters,
 * equals, hashCode and toString.
 */
package com.fenlenex.mall.balance.client.vo;

import lombok.Data;

@Data
public class SynchronizeOrderDataMerchantReq {

    private String sid;
    private String mid;
    private String orderState;
    private double money;
    private double packMoney;
    private double priceMoney;
    private double payAmount;

}
