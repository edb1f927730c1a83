/*
 * Plain data holder for one row-link record: a conversion rule, source table, source bill and row
 * identifiers, flow identifiers, and old/new pairs of three quantities, all kept as strings.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.entity;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field; quantities
 * stay text, so nothing here parses or checks them.
 */
@Data
public class FEntry_Link1 {

    /**
     * 转化规则内码
     */
    private String FEntity_Link_FRuleId;
    /**
     * 源单表名
     */
    private String FEntity_Link_FSTableName;
    /**
     * 源单内码
     */
    private String FEntity_Link_FSBillId;
    /**
     * 源单行内码
     */
    private String FEntity_Link_FSId;
    /**
     * 流程ID
     */
    private String FEntity_Link_FFlowId;
    /**
     * 流程明细ID
     */
    private String FEntity_Link_FFlowLineId;
    /**
     * 基本单位实际数量（旧）
     */
    private String FEntity_Link_FBasePrdRealQtyOld;
    /**
     * 基本单位实际数量
     */
    private String FEntity_Link_FBasePrdRealQty;
    /**
     * 基本单位数量（旧）
     */
    private String FEntity_Link_FBaseUnitQtyOld;
    /**
     * 基本单位数量
     */
    private String FEntity_Link_FBaseUnitQty;
    /**
     * 销售基本数量（旧）
     */
    private String FEntity_Link_FSALBASEQTYOld;
    /**
     * 销售基本数量
     */
    private String FEntity_Link_FSALBASEQTY;

}
