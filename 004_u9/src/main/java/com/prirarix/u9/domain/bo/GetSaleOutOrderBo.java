/*
 * Holds one sale-outbound-order line as text fields, filled by Jackson from JSON whose keys match
 * the alias on each field. Lombok @Data supplies the accessors, equals, hashCode and toString.
 * Quantity and dates stay strings, so any parsing is left to callers. JsonAlias only affects
 * reading, so on output Jackson uses the names it derives from the Lombok getters.
 */
package com.prirarix.u9.domain.bo;

import com.fasterxml.jackson.annotation.JsonAlias;
import lombok.Data;

import java.io.Serializable;

@Data
public class GetSaleOutOrderBo implements Serializable {

    /**
     * 销售出库单号
     */
    @JsonAlias("FBillNo")
    private String FBillNo;

    /**
     * 创建人
     */
    @JsonAlias("FCreatorId_fname")
    private String FCreatorId_fname;

    /**
     * 修改人
     */
    @JsonAlias("FModifierId_fname")
    private String FModifierId_fname;

    /**
     * 创建日期
     */
    @JsonAlias("FCreateDate")
    private String FCreateDate;

    /**
     * 修改时间
     */
    @JsonAlias("FModifyDate")
    private String FModifyDate;

    /**
     * 商品编号
     */
    @JsonAlias("FMaterialId_fnumber")
    private String FMaterialId_fnumber;

    /**
     * 批次号
     */
    @JsonAlias("FLot_fname")
    private String FLot_fname;

    /**
     * 商品数量
     */
    @JsonAlias("FQty")
    private String FQty;

    /**
     * 客户编号
     */
    @JsonAlias("FCustId_fnumber")
    private String FCustId_fnumber;

    /**
     * 立项编号
     */
    @JsonAlias("F9HDC9XMBH")
    private String F9HDC9XMBH;

    /**
     * These two fields have aliases equal to their own names, so they read JSON keys exactly as
     * spelled.
     */
    @JsonAlias("fid")
    private String fid;

    @JsonAlias("entryId")
    private String entryId;

}
