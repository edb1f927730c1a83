/*
 * Carries a downstream tracking number and its type as two string fields.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.entity;

import lombok.Data;

@Data
public class FOutStockTrace1 {
    /**
     *  下游追踪号类型
     */
    private String FCarryBillNoType;
    /**
     * 下游追踪号
     */
    private String FCarryBillNo;
}
