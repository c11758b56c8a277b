/*
 * Carries the WeChat ID of a tester to bind, with Lombok accessors.
 */
package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

@Data
public class WxBindTesterReq {

    /**体验者的微信号*/
    private String wechatid;
}
