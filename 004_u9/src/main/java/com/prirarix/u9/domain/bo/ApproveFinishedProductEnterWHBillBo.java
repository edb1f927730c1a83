/*
 * Holds ids, document number, a success flag and error text; Lombok adds accessors and a
 * constructor taking fields in declaration order.
 */
package com.prirarix.u9.domain.bo;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ApproveFinishedProductEnterWHBillBo {

    String otherID;

    Integer id;

    String docNo;

    Integer orgID;

    Boolean isSuccess;

    String errorInfo;

    Integer cud;

}
