/*
 * Header holder whose two fields each wrap a code in Fnumber1.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.entity;

import lombok.Data;

@Data
public class SubHeadEntity1 {
    private Fnumber1 FSettleOrgID;
    private Fnumber1 FSettleCurrId;
}
