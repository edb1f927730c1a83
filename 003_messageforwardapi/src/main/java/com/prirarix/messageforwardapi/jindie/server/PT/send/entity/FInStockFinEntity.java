/*
 * Settlement data for an inbound stock record: organisation, currency, price time point and
 * payment condition.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.entity;

import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString.
 */
@Data
public class FInStockFinEntity {
    /**
     * 结算组织
     */
    @NotGetJDField
    private Fnumber1 FSettleOrgId;
    /**
     * 结算币别
     */
    private Fnumber1 FSettleCurrId;
    /**
     * 取价时点
     */
    private String FPriceTimePoint;
    /**
     * 付款条件
     */
    private Fnumber1 FPayConditionId;

}
