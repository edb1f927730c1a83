/*
 * Data holder for one stock row: product name and code, batch, classification, specification,
 * quantity and state.
 */
package com.prirarix.common.jindie;

import lombok.Data;

/**
 * 金蝶即时库存行
 */
@Data
public class ErpStock {
    private String productName;
    private String productCode;
    private String batch;
    private String classify;
    private String specifications;
    private Long qty;
    private String state;
}
