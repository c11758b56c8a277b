/*
 * Data holder that pairs a goods id with its actual weighed quantity from the scale.
 */
package com.fenlenex.mall.balance.client.vo;

import lombok.Data;

@Data
public class ConfirmNumberGoods {

    /** 商品id */
    private String goodsKid;
    /** 商品实际称重数量 */
    private  double goodsNumber;

}
