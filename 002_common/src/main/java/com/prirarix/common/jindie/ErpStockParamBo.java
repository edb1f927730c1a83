/*
 * Holds five string parameters; Lombok @Data generates getters, setters, equals and toString.
 */
package com.prirarix.common.jindie;

import lombok.Data;

@Data
public class ErpStockParamBo {
    private String productName;
    private String productCode;
    private String batch;
    private String classify;
    private String specifications;
}
