/*
 * Plain mutable bean of twelve String fields, all null until set, whose getters, setters, equals,
 * hashCode and toString come from Lombok; only FDate and FOwnerTypeIdHead carry the NotGetJDField
 * marker.
 */
package com.prirarix.messageforwardapi.jindie.entity.InventoryOrder.send;

import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import lombok.Data;

/**
 * Lombok builds equals and hashCode from every field, so two instances holding the same strings,
 * fid included, compare equal.
 */
@Data
public class SendInventoryLossOrder {
    //库存组织
    private String FStockOrgId_Fnumber;

    //接收日期
    @NotGetJDField
    private String FDate;

    //入库类型
    private String FBillTypeID_Fnumber;

    //所属货主类型
    @NotGetJDField
    private String FOwnerTypeIdHead;

    //物料
    private String FMaterialId;

    //单位
    private String FUnitID_Fnumber;

    //仓库
    private String FStockId_Fnumber;

    //货主类型
    private String FOwnerTypeId;

    //货主
    private String FOwnerid_Fnumber;

    //保管者类型
    private String FKeeperTypeId;

    //保管者
    private String FKeeperId_Fnumber;

    //分录id
    private String fid;
}
