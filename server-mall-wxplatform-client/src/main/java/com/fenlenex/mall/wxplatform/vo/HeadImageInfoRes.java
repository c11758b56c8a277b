/*
 * Holds the head image URL, its modification count and quota, all as strings.
 */
package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

@Data
public class HeadImageInfoRes {

    /**	小程序的头像地址*/
    private String head_image_url;
    /**小程序头像修改次数*/
    private String modify_used_count;
    /**	小程序头像修改次数上限*/
    private String modify_quota;
}
