/*
 * Request that describes an order for one or more scales. It holds the bound scale MAC addresses,
 * the merchant phone, the order id and the order's goods lines.
 */
package com.fenlenex.mall.balance.client.vo;

import java.util.List;

import lombok.Data;

@Data
public class NotificationScaleReq {

    /**
     * 电子秤mac地址<可绑定多台电子秤，用于卸货区分>
     */
    private List<String> BalanceMac;
    /**
     * 电子秤商家手机号
     */
    private String dMerchantPhone;
    /** 订单id*/
    private String orderKid;
    /**
     * 电子秤的物品
     */
    private List<NotificationScaleGoodsReq> goodsReqList;
}
