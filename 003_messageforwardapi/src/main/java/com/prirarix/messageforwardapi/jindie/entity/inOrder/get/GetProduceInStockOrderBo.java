/*
 * Holds one production in-stock order row as read back, adding result fields to those inherited
 * from the send-side order class. Jackson aliases and a fastjson2 name map alternate JSON keys
 * onto fields, and several fields are flagged NotGetJDField.
 */
package com.prirarix.messageforwardapi.jindie.entity.inOrder.get;

import com.alibaba.fastjson2.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.send.NewSendProduceInOrderBo;
import com.prirarix.messageforwardapi.jindie.server.PT.K3CloudPullServer_PT;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = true makes the Lombok-generated equals and hashCode include inherited fields, so
 * rows that differ only in parent fields are unequal; the hand-written accessors below replace the
 * generated ones.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GetProduceInStockOrderBo extends NewSendProduceInOrderBo {
    /**
     * 生产车间
     */
    private String FPrdOrgId_fname;
    /**
     * 单据编号
     */
    private String FBillNo;
    /**
     * 物料编码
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
     * 明细备注
     */
    private String FDescription;
    /**
     * 实收数量
     */
    @JsonAlias("fqty")
    private String FQty;
    /**
     * 应收数量
     */
    private String FMustQty;
    /**
     * 批号
     */
    private String FLot_fname;
    /**
     * 规格
     */
    private String FSpecification;
    /**
     * 对应生产订单项目编码
     */
    @NotGetJDField
    private String F9HDC9XMBH;
    /**
     * 项目号
     */
    private String F9HDC9XMH;
    /**
     * 对应生产订单所属车间
     */
    private String FWorkShopId1;
    /**
     * 产品BOM版本编号
     */
    private String FBomId_Fnumber;
    /**
     * 金蝶生产订单行ID
     */
    @JSONField(name = "FEntity_FEntryID")
    private String FEntity9FEntryID;
    /**
     * 行号
     */
    @NotGetJDField
    private String entryId;

    @NotGetJDField
    private String stockUnit;

    @NotGetJDField
    private String cgy;
    /**
     * 订单编号
     */
    @NotGetJDField
    private String orderNo;

    @NotGetJDField
    private String fStockId;//不做查询,当作内部属性

    /**
     * Only passes the class object to BeanToJDQueryStr; reads no arguments and builds no instance.
     */
    public static void main(String[] args) {
        K3CloudPullServer_PT.BeanToJDQueryStr(GetProduceInStockOrderBo.class);
    }

    // 项目编码取自项目号
    public String getF9HDC9XMBH() {
        // Returns the project number, so a row whose project number is "P1" reports "P1" here,
        // whatever F9HDC9XMBH holds.
        return F9HDC9XMH;
    }

    public void setF9HDC9XMBH(String F9HDC9XMBH) {
        this.F9HDC9XMBH = F9HDC9XMH;
    }
}
