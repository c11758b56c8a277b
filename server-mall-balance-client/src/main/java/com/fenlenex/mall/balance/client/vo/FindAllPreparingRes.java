package com.fenlenex.mall.balance.client.vo;

import lombok.Data;

/**
 * -> server-mall-distributor
 */
@Data
public class FindAllPreparingRes {

    /** 预处理id */
    private  String kid;
    /** 支付金额 */
    private  double payAmount;
}
