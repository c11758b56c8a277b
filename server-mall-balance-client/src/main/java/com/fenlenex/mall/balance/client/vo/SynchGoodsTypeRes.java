/*
 * Response holder that pairs a goods group with a name.
 */
package com.fenlenex.mall.balance.client.vo;

import lombok.Data;

@Data
public class SynchGoodsTypeRes {

    /** 商品分组*/
    private String pluGroup;

    private String pluName;
}
