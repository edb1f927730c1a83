/*
 * Holds one stock-in order row read back from a query, adding bill number, material, creator and
 * modifier names, quantity and lot as strings to the inherited procurement in-order fields. Lombok
 * generates accessors, and its equals and hashCode also compare the parent's fields.
 */
package com.prirarix.messageforwardapi.jindie.entity.inOrder.get;

import com.alibaba.fastjson2.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.send.SendProcureInOrderBo;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class GetStockInOrderBo extends SendProcureInOrderBo {

    private String FBillNo;

    @JsonAlias("fMaterialId_fnumber")
    private String FMaterialId_fnumber;

    private String FMaterialName;

    private String FCreatorId_fname;

    private String FModifierId_fname;

    private String FMustQty;

    private String FLot_fname;

    @NotGetJDField
    private String projectNo;

    @NotGetJDField
    private String entryId;

    @NotGetJDField
    private String unitId;

    @NotGetJDField
    private String orderNo;

    private String fStockId;

    /**
     * Jackson and fastjson2 both read the underscore key FInStockEntry_FEntryID into this 9-named
     * field, and fastjson2 writes it back under that key.
     */
    @JsonAlias("FInStockEntry_FEntryID")
    @JSONField(name = "FInStockEntry_FEntryID")
    private String FInStockEntry9FEntryID;


    /**
     * The mirror field is mapped the opposite way, so each JSON spelling lands in the field of the
     * other name.
     */
    @NotGetJDField
    @JsonAlias("FInStockEntry9FEntryID")
    @JSONField(name = "FInStockEntry9FEntryID")
    private String FInStockEntry_FEntryID;

    @JsonAlias("F_HDC_BaseProperty")
    @JSONField(name = "F_HDC_BaseProperty")
    private String F9HDC9BaseProperty;

    @NotGetJDField
    @JsonAlias("F9HDC9BaseProperty")
    @JSONField(name = "F9HDC9BaseProperty")
    private String F_HDC_BaseProperty;
}
