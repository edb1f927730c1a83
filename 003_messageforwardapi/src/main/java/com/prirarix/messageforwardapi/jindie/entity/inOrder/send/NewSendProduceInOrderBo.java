/*
 * Holds one production in-order record as plain string fields, with Lombok's Data generating
 * getters, setters, equals, hashCode and toString. Jackson aliases let lower-camel JSON keys fill
 * some capitalised fields.
 */
package com.prirarix.messageforwardapi.jindie.entity.inOrder.send;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import lombok.Data;

import java.io.Serializable;

@Data
public class NewSendProduceInOrderBo implements Serializable {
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
     * Besides the name Jackson derives from the accessor, this field can also be read from the
     * JSON key fStockStatusId.
     */
    @NotGetJDField
    @JsonAlias("fStockStatusId")
    private String FStockStatusId;
    @NotGetJDField
    private String FKeeperTypeId;
    @NotGetJDField
    private String FKeeperId;
    @JsonAlias("fid")
    private String fid;


}
