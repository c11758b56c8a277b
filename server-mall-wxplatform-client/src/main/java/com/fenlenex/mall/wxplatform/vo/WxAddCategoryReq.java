/*
 * Add-category body: the token plus a list of first/second class id pairs, sent as categories.
 */
package com.fenlenex.mall.wxplatform.vo;

import java.util.List;

import lombok.Data;

@Data
public class WxAddCategoryReq {
    /** 授权小程序的接口调用凭据 */
    private String accessToken;
    /** 要添加的类目 */
    private List<Category> categories;

    /**
     * Both ids are ints, so an unset one serializes as 0.
     */
    @Data
    public static class Category {
        /** 一级类目 ID */
        private int first;
        /** 二级类目 ID */
        private int second;
    }
}
