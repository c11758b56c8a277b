package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

@Data
public class WxDeleteCategoryReq {
    /** 授权小程序的接口调用凭据 */
    private String accessToken;
    /** 一级类目 ID */
    private int first;
    /** 二级类目 ID */
    private int second;
}
