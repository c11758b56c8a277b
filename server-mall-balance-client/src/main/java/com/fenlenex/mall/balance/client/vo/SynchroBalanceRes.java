package com.fenlenex.mall.balance.client.vo;

import lombok.Data;

/**
 * 获取蓝牙秤
 */
@Data
public class SynchroBalanceRes {

    /** 蓝牙mac地址*/
    private  String  balanceMac;
}
