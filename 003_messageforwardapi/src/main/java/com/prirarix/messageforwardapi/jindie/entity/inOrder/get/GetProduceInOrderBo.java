/*
 * Holds one row of a produce-in-order read by extending SendProduceInOrderBo with extra string
 * fields. Jackson aliases and a fastjson2 name let differently spelled JSON keys bind to these
 * fields.
 */
package com.prirarix.messageforwardapi.jindie.entity.inOrder.get;

import com.alibaba.fastjson2.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.send.SendProduceInOrderBo;
import com.prirarix.messageforwardapi.jindie.server.PT.K3CloudPullServer_PT;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * equals and hashCode also compare the inherited fields, so rows that differ only there are
 * unequal.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class GetProduceInOrderBo extends SendProduceInOrderBo{

    private String FPrdOrgId_fname;
    private String FBillNo ;
    /**
     * Jackson also binds the lower-camel key fMaterialId_fnumber to this field when reading JSON.
     */
    @JsonAlias("fMaterialId_fnumber")
    private String FMaterialId_fnumber ;
    private String FMaterialName ;
    private String FCreatorId_fname;
    private String FModifierId_fname;
    private String FDescription ;
    @JsonAlias("fqty")
    @NotGetJDField
    private String FQty ;
    private String FLot_fname;
    @JsonAlias("FMustQty")
    private String FMustQty;
    private String FSpecification;
    @NotGetJDField
    private String F9HDC9XMBH;
    private String FProjectNo;
    private String FBomId_Fnumber;
    private String FWorkShopId1;
    /**
     * fastjson2 maps this field to the key FEntity_FEntryID instead of its Java name.
     */
    @JSONField(name="FEntity_FEntryID")
    private String FEntity9FEntryID;

    @NotGetJDField
    private String entryId;
    @NotGetJDField
    private String stockUnit;
    @NotGetJDField
    private String orderNo;
    @JsonAlias("fStockId")
    private String FStockId;
    @NotGetJDField
    private String mustQty;

    @NotGetJDField
    private String storageLocation;
    @NotGetJDField
    private String workShopId1;
    /**
     * Passes this class to K3CloudPullServer_PT.BeanToJDQueryStr.
     */
    public static void main(String[] args) {
        K3CloudPullServer_PT.BeanToJDQueryStr(GetProduceInOrderBo.class);
    }
}
