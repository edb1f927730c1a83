/*
 * Holds one purchase inbound order row as read back, adding lookup fields to those inherited from
 * SendProcureInOrderBo. Jackson aliases let keys such as fqty or fMaterialId_fnumber fill the same
 * fields on reading, and fastjson2 writes FPOOrderEntry9FEntryID under the key
 * FPOOrderEntry_FEntryID. Seven fields carry the NotGetJDField marker and the rest do not.
 */
package com.prirarix.messageforwardapi.jindie.entity.inOrder.get;

import com.alibaba.fastjson2.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.send.SendProcureInOrderBo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates accessors, equals, hashCode and toString; callSuper = true makes equality also
 * compare the inherited fields, so two rows match only if their parent fields match too.
 * Quantities stay strings, while autoSub is a primitive and reads false when never set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GetProcureInOrderBo extends SendProcureInOrderBo
{
    /**
     * 采购订单号
     */
    private String FBillNo;
    /**
     * 物料
     */
    @JsonAlias("fMaterialId_fnumber")
    private String FMaterialId_fnumber;
    /**
     * 物料名称
     */
    private String FMaterialName;
    /**
     * 创建人
     */
    private String FCreatorId_fname;
    /**
     * 修改人
     */
    private String FModifierId_fname;
    /**
     * 数量
     */
    @JsonAlias("fqty")
    private String FQty;
    /**
     * 批号
     */
    private String FLot_fname;
    /**
     * 项目编号
     */
    private String F9HDC9XMH;
    /**
     * 项目编号
     */
    @NotGetJDField private String projectNo;
    /**
     * PO行内码
     */
    @JsonAlias("fPOOrderEntry_FEntryID")
    @JSONField(name = "FPOOrderEntry_FEntryID")
    private String FPOOrderEntry9FEntryID;
    /**
     * PO行内码
     */
    @NotGetJDField private String entryId;
    /**
     * 计量单位
     */
    @NotGetJDField private String unitId;
    /**
     * 单据号
     */
    @NotGetJDField private String orderNo;
    /**
     * 仓库
     */
    @JsonAlias("fStockId")
    @NotGetJDField private String FStockId;
    /**
     * 创建人
     */
    @NotGetJDField private String FCreatorId;
    /**
     * 源单编号
     */
    @NotGetJDField private String FSRCBillNo;
    /**
     * 库位
     */
    private String storageLocation;
    /**
     * 是否自动出库项目物料
     */
    private boolean autoSub;
    /**
     * 必需量
     */
    private String mustQty;
    /**
     * 仓库
     */
    @JsonAlias("fStockId")
    private String wmsFStockId;


}
