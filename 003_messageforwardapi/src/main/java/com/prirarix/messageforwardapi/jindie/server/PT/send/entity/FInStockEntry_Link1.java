package com.prirarix.messageforwardapi.jindie.server.PT.send.entity;

import lombok.Data;

@Data
public class FInStockEntry_Link1 {
    /**
     *  收货通知单　关联ID
     */
    private String FInStockEntry_Link_FRuleId;
    /**
     * 收货通知单　源单表名
     */
    private String FInStockEntry_Link_FSTableName;
    /**
     * 收货通知单　源单分录ID
     */
    private String FEntity_Link_FSTableId;
    /**
     * 收货通知单　源单内码
     */
    private String FInStockEntry_Link_FSBillId;
    /**
     * 收货通知单　源单分录内码
     */
    private String FInStockEntry_Link_FSId;
    /**
     * 采购申请单　内码
     */
    private String FEntity_Link_FFlowId;
    /**
     * 采购申请单　分录内码
     */
    private String FEntity_Link_FFlowLineId;
    /**
     * 收货通知单　累计基本单位数量(旧)
     */
    private String FPOOrderEntry_Link_FStockBaseQtyOld;
    /**
     * 收货通知单　累计基本单位数量
     */
    private String FPOOrderEntry_Link_FStockBaseQty;
}
