/*
 * Top-level order sync request grouping one delivery-merchant entry, a list of merchant entries,
 * one user entry, a total amount and timezone and time strings.
 */
package com.fenlenex.mall.balance.client.vo;

import java.util.List;

import lombok.Data;

@Data
public class SynchronizeOrderDataReq {
    private SynchronizeOrderDeliveryMerchantDataReq deliveryMerchant;
    private List<SynchronizeOrderDataMerchantReq> merchant;
    private SynchronizeOrderDataUserReq userReq;
    private double total;
    private String timezone;
    private String orderTime;

}
