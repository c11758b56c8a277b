package com.fenlenex.mall.wxplatform.vo;

import java.util.List;

import lombok.Data;

@Data
public class WxGetAllCategoriesRes {
    /** 错误码，0 为成功 */
    private String errcode;
    /** 错误信息 */
    private String errmsg;
    /** 可以设置的所有类目 */
    private List<Category> categories_list;

    @Data
    public static class Category {
        /** 类目 ID */
        private int id;
        /** 类目名称 */
        private String name;
        /** 类目层级 */
        private int level;
        /** 父类目 ID */
        private int father;
    }
}
