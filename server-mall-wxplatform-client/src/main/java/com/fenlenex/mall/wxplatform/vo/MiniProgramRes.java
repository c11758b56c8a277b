package com.fenlenex.mall.wxplatform.vo;

import lombok.Data;

/**
 * errcode is an int here, unlike the String errcode of the other answers.
 */
@Data
public class MiniProgramRes {
    /** 错误码，0 为成功 */
    private int errcode;
    /** 错误信息 */
    private String errmsg;
}
