/*
 * Signature block of an account-info answer; both counts arrive as strings.
 */
package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

@Data
public class SignatureInfoRes {
    /** 功能介绍 */
    private String signature;
    /** 功能介绍已使用修改次数 */
    private String modify_used_count;
    /** 功能介绍修改次数上限 */
    private String modify_quota;
}
