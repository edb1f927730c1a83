/*
 * Holds one flat record of a picking outbound bill read from JSON. It combines header fields with
 * one detail line, identified by FEntity9FEntryID next to the bill-level fid. Every value,
 * including FAppQty and the dates, stays a String, so conversion is left to callers.
 */
package com.prirarix.u9.domain.bo;

import com.fasterxml.jackson.annotation.JsonAlias;
import lombok.Data;

import java.io.Serializable;

@Data
public class GetPickingOutOrderBo implements Serializable {
    /**
     * 单据编号/领料出库单编号
     */
    @JsonAlias("FBillNo")
    private String FBillNo;

    /**
     * 创建人/领料出库单创建人
     */
    @JsonAlias("FCreatorId_fname")
    private String FCreatorId_fname;

    /**
     * 修改人/领料出库单修改人
     */
    @JsonAlias("FModifierId_fname")
    private String FModifierId_fname;

    /**
     * 创建日期/领料出库单创建日期
     */
    @JsonAlias("FCreateDate")
    private String FCreateDate;

    /**
     * 修改日期/领料出库单修改日期
     */
    @JsonAlias("FModifyDate")
    private String FModifyDate;

    /**
     * 物料编码/领料出库单物料编码
     */
    @JsonAlias("FMaterialId_fnumber")
    private String FMaterialId_fnumber;

    /**
     * 批号/领料出库单批号
     */
    @JsonAlias("FLot_fname")
    private String FLot_fname;

    /**
     * 需数量/领料出库单明细需数量
     */
    @JsonAlias("FAppQty")
    private String FAppQty;

    /**
     * 项目编号/领料出库单项目编号
     */
    @JsonAlias("FProjectNO")
    private String FProjectNO;

    /**
     * ID
     */
    @JsonAlias("fid")
    private String fid;

    /**
     * EntryID/领料出库单明细ID
     */
    @JsonAlias("FEntity9FEntryID")
    private String FEntity9FEntryID;
}
