package com.fenlenex.mall.wxplatform.vo;

import java.util.List;

import lombok.Data;

@Data
public class WxModifyCategoryReq {
    /** 授权小程序的接口调用凭据 */
    private String accessToken;
    /** 一级类目 ID */
    private int first;
    /** 二级类目 ID */
    private int second;
    /** [资质信息]列表 */
    private List<Certicate> certicates;

    @Data
    public static class Certicate {
        /** 资质名称 */
        private String key;
        /** 资质图片 media_id */
        private String value;
    }
}
