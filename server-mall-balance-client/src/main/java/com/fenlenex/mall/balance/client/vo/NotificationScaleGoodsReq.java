/*
 * One goods line sent to a scale, holding the id, name, unit price and a signed weighing value.
 */
package com.fenlenex.mall.balance.client.vo;

import lombok.Data;

@Data
public class NotificationScaleGoodsReq {

    /** 商品id*/
    private String goodsKid;
    /**<商品名称>*/
    private String goodName;
    /**<商品-单价 >*/
    private double goodsPrice;
    /**<商品-称重值 （0）金额商品，（正数）重量商品, （负整数）数量商品>*/
    private  double goodsNumber;

}
