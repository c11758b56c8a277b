/*
 * Request body for DistributorClient.confirmNumberProducts, carrying an order, a phone and the
 * weighed goods.
 */
package com.fenlenex.mall.balance.client.vo;

import java.util.List;

import lombok.Data;

@Data
public class ConfirmNumberProductsReq {

    //订单号
    private String orderKid;
    //手机号
    private String phone;
    //电子秤的物品
    private List<ConfirmNumberGoods> goodsList;
}
