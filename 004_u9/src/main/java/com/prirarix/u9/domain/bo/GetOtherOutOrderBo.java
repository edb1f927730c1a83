/*
 * Holds one flat record of an other-outbound bill read from JSON. It mixes bill header fields
 * (number, creator, dates, fid) with line fields (material, lot, quantity, customer, project
 * number). Every value is a String, so dates and quantities come in unparsed and callers must
 * convert them.
 */
package com.prirarix.u9.domain.bo;

import com.fasterxml.jackson.annotation.JsonAlias;
import lombok.Data;

import java.io.Serializable;

/**
 * Lombok generates the accessors. Jackson would derive lower-cased names such as fbillNo from
 * getFBillNo, so each alias lets the exact upper-case input key still bind on read.
 */
@Data
public class GetOtherOutOrderBo implements Serializable {
    /**
     * 单据编号/其他出库单编号
     */
    @JsonAlias("FBillNo")
    private String FBillNo;

    /**
     * 创建人/其他出库单创建人
     */
    @JsonAlias("FCreatorId_fname")
    private String FCreatorId_fname;

    /**
     * 修改人/其他出库单修改人
     */
    @JsonAlias("FModifierId_fname")
    private String FModifierId_fname;

    /**
     * 创建日期/其他出库单创建日期
     */
    @JsonAlias("FCreateDate")
    private String FCreateDate;

    /**
     * 修改日期/其他出库单修改日期
     */
    @JsonAlias("FModifyDate")
    private String FModifyDate;

    /**
     * 物料编码/其他出库单物料编码
     */
    @JsonAlias("FMaterialId_fnumber")
    private String FMaterialId_fnumber;

    /**
     * 批号/其他出库单批号
     */
    @JsonAlias("FLot_fname")
    private String FLot_fname;

    /**
     * 数量/其他出库单明细数量
     */
    @JsonAlias("FQty")
    private String FQty;

    /**
     * 客户/其他出库单客户
     */
    @JsonAlias("FCustId_fnumber")
    private String FCustId_fnumber;

    /**
     * PRM项目编号/其他出库单PRM项目编号
     */
    @JsonAlias("F9HDC9XMBH")
    private String F9HDC9XMBH;

    /**
     * ID
     */
    @JsonAlias("fid")
    private String fid;
}
