/*
 * Jackson-mapped row of a U9 goods receipt: supplier, bill number, material number and name,
 * creator, modifier, quantity, lot, F9HDC9XMH, fid and the purchase-order entry id, all strings.
 */
package com.prirarix.u9.domain.bo;

import com.fasterxml.jackson.annotation.JsonAlias;
import lombok.Data;

import java.io.Serializable;

/**
 * U9收货单行，字段是 U9SqlStringEnum.SHOU_HUO_DAN 的列别名
 */
@Data
public class GetProcureInOrderBo implements Serializable {

    /**
     * Each alias lets the JSON key equal the field name exactly, although Jackson derives a
     * lowercased property name from Lombok's getter for an F-prefixed field.
     */
    @JsonAlias("FSupplierId_Fnumber")
    private String FSupplierId_Fnumber;

    @JsonAlias("FBillNo")
    private String FBillNo;

    @JsonAlias("FMaterialId_fnumber")
    private String FMaterialId_fnumber;

    @JsonAlias("FMaterialName")
    private String FMaterialName;

    @JsonAlias("FCreatorId_fname")
    private String FCreatorId_fname;

    @JsonAlias("FModifierId_fname")
    private String FModifierId_fname;

    @JsonAlias("FQty")
    private String FQty;

    @JsonAlias("FLot_fname")
    private String FLot_fname;

    @JsonAlias("F9HDC9XMH")
    private String F9HDC9XMH;

    @JsonAlias("fid")
    private String fid;

    @JsonAlias("FPOOrderEntry9FEntryID")
    private String FPOOrderEntry9FEntryID;
}
