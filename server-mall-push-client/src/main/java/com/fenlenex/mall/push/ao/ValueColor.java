/*
 * One template value and its colour, the shape of each entry in the merchant notice's mapData.
 */
package com.fenlenex.mall.push.ao;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@ApiModel
@Data
public class ValueColor {
    /** 模板数据的值 */
    private String value;
    /** 模板数据的颜色 */
    private String color;
}
