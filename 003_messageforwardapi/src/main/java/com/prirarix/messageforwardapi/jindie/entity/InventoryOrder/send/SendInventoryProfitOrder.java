/*
 * Plain mutable bean of eleven String fields, all null until set, with Lombok supplying the
 * accessors; FDate, FOwnerTypeIdHead and FUnitID carry the NotGetJDField marker.
 */
package com.prirarix.messageforwardapi.jindie.entity.InventoryOrder.send;

import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import lombok.Data;

/**
 * Unlike the loss order, the field names have no _Fnumber suffix and there is no fid, so the
 * generated accessor names differ.
 */
@Data
public class SendInventoryProfitOrder {
    //库存组织
    private String FStockOrgId;

    //接收日期
    @NotGetJDField
    private String FDate ;

    //入库类型
    private String FBillTypeID;

    //所属货主类型
    @NotGetJDField
    private String FOwnerTypeIdHead;

    //物料
    private String FMaterialId;

    //单位
    @NotGetJDField
    private String FUnitID;

    //仓库
    private String FStockId;

    //货主类型
    private String FOwnerTypeId;

    //货主
    private String FOwnerid;

    //保管者类型
    private String FKeeperTypeId;

    //保管者
    private String FKeeperId;
}
