/*
 * Stock-in order data passed as JSON. It extends the procurement in-order type with bill,
 * material, quantity, lot, project and order-entry fields. Jackson aliases and fastjson2 names map
 * other JSON keys onto these fields, and Lombok generates the accessors.
 */
package com.prirarix.messageforwardapi.jindie.entity.inOrder.get;

import com.alibaba.fastjson2.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.send.SendProcureInOrderBo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hash code also compare the fields inherited from the parent order type.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class SendWmsStockInOrderBo extends SendProcureInOrderBo{


    private String FBillNo;
    /**
     * Jackson also fills this field from the lower-case key.
     */
    @JsonAlias("fMaterialId_fnumber")
    private String FMaterialId_fnumber;
    private String FMaterialName;
    private String FCreatorId_fname;
    private String FModifierId_fname;
    /**
     * The quantity is held as text, and Jackson also accepts the lower-case key "fqty".
     */
    @JsonAlias("fqty")
    private String FQty;
    private String FLot_fname;

    //项目号
    private String F9HDC9XMH;

    //项目号
    @NotGetJDField
    private String projectNo;

    //采购订单id
    @JsonAlias("fPOOrderEntry_FEntryID")
    @JSONField(name = "FPOOrderEntry_FEntryID")
    private String FPOOrderEntry9FEntryID;
    //订单id
    @JsonAlias("FPOOrderEntry9FEntryID")
    @JSONField(name = "FPOOrderEntry9FEntryID")
    private String wmsFPOOrderEntry9FEntryID;

    @NotGetJDField
    private String entryId;
    @NotGetJDField
    private String unitId;
    @NotGetJDField
    private String orderNo;
    @NotGetJDField
    private String fStockId;

    /**
     * fastjson2 writes and reads this field under the underscore name F_HDC_BaseProperty, and
     * Jackson accepts that name as well, rather than only the Java field name.
     */
    @JsonAlias("F_HDC_BaseProperty")
    @JSONField(name = "F_HDC_BaseProperty")
    private String F9HDC9BaseProperty;

    //辅助字段
    @JSONField(name = "F9HDC9Assistant_Fnumber")
    private String F_HDC_Assistant;

}
