/*
 * User part of an order sync request: a uid plus three amounts, with Lombok-generated accessors.
 */
package com.fenlenex.mall.balance.client.vo;

import lombok.Data;

@Data
public class SynchronizeOrderDataUserReq {

    private String uid;
    private double orderMoney;
    private double payMoney;
    private double transactionMoney;
}
