/*
 * Holds the string fields of one bill line; Lombok generates its accessors, equals, hashCode and
 * toString, and the annotations map field names to JSON keys for Jackson and fastjson2.
 */
package com.prirarix.messageforwardapi.jindie.entity.inOrder.get;

import com.alibaba.fastjson2.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GetReceiveBillOrderBo extends BaseReceiveBillOrderBo {

    private String FBillNo;

    @JsonAlias("fMaterialId_fnumber")
    private String FMaterialId_fnumber;

    private String FMaterialName;

    private String FMateriaModel;

    private String FCreatorId_fname;

    private String FModifierId_fname;

    private String FMustQty;

    private String FActReceiveQty;
    @NotGetJDField
    private String FQty;

    private String FLot_Fnumber;

    private String FLot_fname;

    /**
     * fastjson2 reads and writes this field under the key F_HDC_BaseProperty.
     */
    @JSONField(name = "F_HDC_BaseProperty")
    private String F9HDC9BaseProperty;

    @NotGetJDField
    private String projectNo;

    @NotGetJDField
    @JSONField(name = "F9HDC9Assistant_Fnumber")
    private String F_HDC_Assistant;

    @NotGetJDField
    private String entryId;

    @NotGetJDField
    private String unitId; //单位编码

    @NotGetJDField
    private String orderNo;

    private String fStockId;

    /**
     * Jackson accepts this key as an alias; fastjson2 uses it as the field's name.
     */
    @JsonAlias("FDetailEntity_FEntryID")
    @JSONField(name = "FDetailEntity_FEntryID")
    private String FDetailEntity9FEntryID;
}
