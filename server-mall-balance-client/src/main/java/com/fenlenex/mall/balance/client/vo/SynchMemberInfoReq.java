/*
 * Phone and name of a member sent to the member service to sync.
 */
package com.fenlenex.mall.balance.client.vo;

import lombok.Data;

@Data
public class SynchMemberInfoReq {
    /** 会员手机号 */
    private String phone;
    /** 会员名称 */
    private String name;
}
