/*
 * Holds the rcv id, document number, org code and other id, filled through the all-fields
 * constructor.
 */
package com.prirarix.u9.domain.bo;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ApproveReceiveGoodsBillBo {

    Integer rcvID;

    String rcvDocNo;

    String orgCode;

    String otherID;
}
