/*
 * A Lombok data bean for one row of a query result, extending Fid, with one string field per
 * returned column. fastjson2 and Jackson annotations map renamed or differently cased JSON keys
 * onto those fields.
 */
package com.prirarix.messageforwardapi.jindie.entity.inOrder.get;

import com.alibaba.fastjson2.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import com.prirarix.messageforwardapi.jindie.entity.Fid;
import com.prirarix.messageforwardapi.jindie.server.PT.K3CloudPullServer_PT;
import lombok.Data;

@Data
public class GetSCTLDOrderBo extends Fid {
    private String FPrdOrgId_fname;
    private String FBillNo;
    /**
     * fastjson2 reads and writes this field under the key FEntity_FEntryID rather than its Java
     * name.
     */
    @JSONField(name = "FEntity_FEntryID")
    private String FEntity9FEntryID;
    @JsonAlias("fMaterialId_fnumber")
    private String FMaterialId_fnumber;
    private String FMaterialId;
    private String FMaterialName;
    private String FCreatorId_fname;
    private String FModifierId_fname;
    private String FDescription;
    @JsonAlias("fqty")
    private String FQty;
    private String FLot_fname;
    private String FSpecification;
    @NotGetJDField
    private String orderNo;
    @NotGetJDField
    private String storageLocation;
    @JsonAlias("fStockId")
    private String FStockId;
    /**
     * Only passes this class to BeanToJDQueryStr, so it can be run by hand to call that builder.
     */
    public static void main(String[] args) {
        K3CloudPullServer_PT.BeanToJDQueryStr(GetSCTLDOrderBo.class);
    }

    /**
     * Lombok skips generating a setter that already exists, so this hand-written one is used, and
     * its alias lets Jackson fill the property from the key fMaterialId_fnumber.
     */
    @JsonAlias("fMaterialId_fnumber")
    public void setFMaterialId_fnumber(String FMaterialId_fnumber) {
        this.FMaterialId_fnumber = FMaterialId_fnumber;
    }
    @JsonAlias("fqty")
    public void setFQty(String FQty) {
        this.FQty = FQty;
    }

    @JsonAlias("fStockId")
    public void setFStockId(String FStockId) {
        this.FStockId = FStockId;
    }

}
