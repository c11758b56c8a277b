package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

/**
 * Field names keep the API's snake_case spelling, so renaming one changes Lombok's accessor names.
 * The length of code depends on code_type: 18, 9 or 15 characters.
 */
@Data
public class AddMiniProgramReq {

    /**企业名*/
    private String name;

    /**企业代码*/
    private String code;

    /**企业代码类型
     * 1：统一社会信用代码（18 位） 2：组织机构代码（9 位xxxxxxxx-x） 3：营业执照注册号（15 位）*/
    private String code_type;

    /**法人微信*/
    private String legal_persona_wechat;

    /**法人姓名*/
    private String legal_persona_name;

    /**第三方联系电话*/
    private String component_phone;
}
