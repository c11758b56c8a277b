package com.fenlenex.mall.wxplatform.vo;

import java.util.List;

import lombok.Data;

@Data
public class WxGetCategoryRes {
    /** 错误码，0 为成功 */
    private String errcode;
    /** 错误信息 */
    private String errmsg;
    /** 已设置的类目信息列表 */
    private List<Category> categories;
    /** 一个更改周期内可以添加类目的次数 */
    private int limit;
    /** 本更改周期内还可以添加类目的次数 */
    private int quota;

    @Data
    public static class Category {
        /** 一级类目 ID */
        private int first;
        /** 一级类目名称 */
        private String first_name;
        /** 二级类目 ID */
        private int second;
        /** 二级类目名称 */
        private String second_name;
        /** 审核状态（1 审核中 2 审核不通过 3 审核通过） */
        private int audit_status;
    }
}
