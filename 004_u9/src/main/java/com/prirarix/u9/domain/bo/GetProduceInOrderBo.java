/*
 * Jackson-mapped row of a U9 completion report: production org, bill number, material number and
 * name, creator, modifier, description, quantity, lot, specification and F9HDC9XMBH, all strings.
 */
package com.prirarix.u9.domain.bo;

import com.fasterxml.jackson.annotation.JsonAlias;
import lombok.Data;

import java.io.Serializable;

/**
 * U9完工报告单，字段是 U9SqlStringEnum.WAN_GONG_BAO_GAO_DAN 的列别名
 */
@Data
public class GetProduceInOrderBo implements Serializable {

    /**
     * Each alias lets the JSON key equal the field name exactly, although Jackson derives a
     * lowercased property name from Lombok's getter for an F-prefixed field.
     */
    @JsonAlias("FPrdOrgId_fname")
    private String FPrdOrgId_fname;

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

    @JsonAlias("FDescription")
    private String FDescription;

    @JsonAlias("FQty")
    private String FQty;

    @JsonAlias("FLot_fname")
    private String FLot_fname;

    @JsonAlias("FSpecification")
    private String FSpecification;

    @JsonAlias("F9HDC9XMBH")
    private String F9HDC9XMBH;
}
