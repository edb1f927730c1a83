/*
 * Settlement fields: organisation and currency as Fnumber1 values, and the price time point as a
 * string; Lombok generates the accessors.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.entity;

import lombok.Data;

@Data
public class FPURMRBFIN1 {
    /**
     * 结算组织   属性CODE：FSettleOrgID
     */
    private Fnumber1 FSettleOrgID;

    /**
     * 结算币别 属性Code：FSettleCurrId
     *
     */
    private Fnumber1 FSettleCurrId;

    /**
     * 取价时点 属性Code :FPRICETIMEPOINT
     *
     */
    private String FPRICETIMEPOINT;

}
