/*
 * Audit submission body: the token plus one item per page, each tying a page to a category.
 */
package com.fenlenex.mall.wxplatform.vo;

import java.util.List;

import lombok.Data;

@Data
public class WxSubmitAuditReq {
    /** 授权小程序的接口调用凭据 */
    private String accessToken;
    /** 审核项列表 */
    private List<Item> item_list;

    /**
     * Items serialize in declared order: address, tag, first_id, second_id, title.
     */
    @Data
    public static class Item {
        /** 小程序的页面 */
        private String address;
        /** 小程序的标签 */
        private String tag;
        /** 一级类目 ID */
        private int first_id;
        /** 二级类目 ID */
        private int second_id;
        /** 小程序页面的标题 */
        private String title;
    }
}
