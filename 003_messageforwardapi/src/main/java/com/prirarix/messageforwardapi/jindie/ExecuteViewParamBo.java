/*
 * Query parameters for a form: form id, field keys, filter and sort order.
 */
package com.prirarix.messageforwardapi.jindie;

import lombok.Data;

/**
 * 金蝶单据查询参数
 */
@Data
public class ExecuteViewParamBo {
    private String formId;
    private String fieldKeys;
    private String filterString;
    private String fieldOrderStringKeys;
}
