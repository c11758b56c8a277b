/*
 * Answer listing the categories the account may pick, each with class names and ids.
 */
package com.fenlenex.mall.wxplatform.vo;

import java.util.List;

import lombok.Data;

@Data
public class WxGetAuthorizeCategoryRes {
    /** 错误码，0 为成功 */
    private String errcode;
    /** 错误信息 */
    private String errmsg;
    /** 可填选的类目列表 */
    private List<Category> category_list;

    /**
     * Names and ids are separate fields, and unset ids stay 0; a reply holding only first_class
     * and second_id 101 leaves first_id at 0.
     */
    @Data
    public static class Category {
        /** 一级类目名称 */
        private String first_class;
        /** 二级类目名称 */
        private String second_class;
        /** 一级类目的 ID */
        private int first_id;
        /** 二级类目的 ID */
        private int second_id;
    }
}
