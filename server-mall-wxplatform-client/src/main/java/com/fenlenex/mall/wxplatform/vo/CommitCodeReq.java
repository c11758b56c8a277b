/*
 * Holds the template ID, custom config, version and description of a code commit, with Lombok
 * accessors and both constructors.
 */
package com.fenlenex.mall.wxplatform.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CommitCodeReq {

    /**代码库中的代码模板 ID*/
    private int template_id;

    /**第三方自定义的配置*/
    private String ext_json;

    /**代码版本号，开发者可自定义字段如v1.0.0*/
    private String user_version;

    /**	代码描述，开发者可自定义*/
    private String user_desc;
}
