package com.prirarix.messageforwardapi.jindie.entity.InventoryOrder.get;

import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import com.prirarix.messageforwardapi.jindie.entity.Fid;

import lombok.Data;

/**
 * 盘点单行 STK_StockCountInput：未标注的字段按顺序即查询字段；orderNo、qty、invQty 由WMS回传
 */
@Data
public class GetInventoryOrderBo extends Fid {
    //物料编码
    private String FMaterialId_fnumber;
    //物料内码
    private String FMaterialId;
    //库存组织
    private String FStockOrgId_Fnumber;
    //货主类型
    private String FOwnerTypeId;
    //货主
    private String FOwnerid_Fnumber;
    //保管者类型
    private String FKeeperTypeId;
    //保管者
    private String FKeeperId_Fnumber;
    //仓库
    private String FStockId_Fnumber;
    //单位
    private String FUnitID_Fnumber;
    //单据编号
    @NotGetJDField
    private String orderNo;
    //账存数量
    @NotGetJDField
    private String qty;
    //盘点数量
    @NotGetJDField
    private String invQty;
}
