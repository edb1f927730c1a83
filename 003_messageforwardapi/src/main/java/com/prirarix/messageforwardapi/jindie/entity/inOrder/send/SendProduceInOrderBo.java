/*
 * Carries a flat set of string fields with no logic of its own, and Lombok generates its
 * accessors, equals, hashCode and toString. Several fields carry the NotGetJDField marker, and
 * Jackson can bind two of them from lowercase-led JSON keys.
 */
package com.prirarix.messageforwardapi.jindie.entity.inOrder.send;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;

import java.io.Serializable;

@lombok.Data
public class SendProduceInOrderBo implements Serializable {
    private String FPrdOrgId_Fnumber;

    @NotGetJDField
    private String FDate;

    private String FBillType;

    @NotGetJDField
    private String FStockOrgId;

    @NotGetJDField
    private String FOwnerId0;

    private String FMaterialId;

    private String FUnitID_Fnumber;

    @NotGetJDField
    private String FStockUnitID_Fnumber;

    private String FBaseUnitId_Fnumber;

    private String FOwnerTypeId;

    private String FOwnerId_Fnumber;


    private String FStockId_Fnumber;

    @NotGetJDField
    private String FMoBillNo;

    /**
     * Jackson names this property from the Lombok getter, so the alias also lets input keyed
     * fStockStatusId bind here.
     */
    @NotGetJDField
    @JsonAlias({"fStockStatusId"})
    private String FStockStatusId;

    @NotGetJDField
    private String FKeeperTypeId;

    @NotGetJDField
    private String FKeeperId;

    @JsonAlias({"fid"})
    private String fid;

    @NotGetJDField
    private String FStockInOrgId_Fnumber;
}
