/*
 * Holds a document number, success flag, error message, other id and Boolean options; the Lombok
 * constructor follows declaration order.
 */
package com.prirarix.u9.domain.bo;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ApproveProGoodsBillBo {
    private String docNo;
    private Boolean IsSucceed;
    private String errorMsg;
    private Boolean operateType;
    private String otherId;
    private Boolean isNotNewTransaction;
    private Boolean isAutoApp;
}
