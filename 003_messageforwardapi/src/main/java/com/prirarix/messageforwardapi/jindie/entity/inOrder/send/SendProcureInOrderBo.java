/*
 * Holds one purchase inbound order as flat string fields. Header values (organizations, supplier,
 * date, currency, bill type) sit beside line values (material, units, owner), so one instance
 * carries a single material row. Jackson reads it through the alias annotations, and fastjson2
 * uses the renamed assistant field.
 */
package com.prirarix.messageforwardapi.jindie.entity.inOrder.send;

import com.alibaba.fastjson2.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import lombok.Data;

import java.io.Serializable;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field. The JsonAlias
 * names only widen what Jackson accepts when reading, so input keyed "fStockerId" or "fid" still
 * fills those fields.
 */
@Data
public class SendProcureInOrderBo implements Serializable {
    /**
     * 库存组织编号 ,不映射
     */
    @NotGetJDField
    private String FStockOrgId;

    /**
     * 单据日期 ,不映射
     */
    @NotGetJDField
    private String FDate;

    /**
     * 单据类型
     */
    private String FBillTypeID;

    /**
     * 货主类型 ,不映射
     */
    @NotGetJDField
    private String FOwnerTypeIdHead;

    /**
     * 货主 ,不映射
     */
    @NotGetJDField
    private String FOwnerIdHead;

    /**
     * 采购组织
     */
    private String FPurchaseOrgId_Fnumber;

    /**
     * 供应商
     */
    private String FSupplierId_Fnumber;

    /**
     * 仓管员
     */
    @JsonAlias("fStockerId")
    private String FStockerId;

    /**
     * 结算组织
     */
    private String FSettleOrgId;

    /**
     * 结算币别
     */
    private String FSettleCurrId_Fnumber;

    /**
     * 计价时间点
     */
    private String FPriceTimePoint;

    /**
     * 物料编码
     */
    private String FMaterialId;

    /**
     * 单位
     */
    private String FUnitID_Fnumber;

    /**
     * 计价单位
     */
    private String FPriceUnitID_Fnumber;
    /**
     * 货主类型 ,不映射
     */
    @NotGetJDField
    private String FOWNERTYPEID;

    /**
     * 货主 ,不映射
     */
    @NotGetJDField
    private String FOWNERID;
    /**
     * 剩余入库单位 ,不映射
     */
    @NotGetJDField
    private String FRemainInStockUnitId;
    /**
     * 辅助资料编码 ,序列化为 F_HDC_Assistant
     */
    @JSONField(name = "F_HDC_Assistant")
    private String F9HDC9Assistant_Fnumber;
    /**
     * 单据id
     */
    @JsonAlias("fid")
    private String fid;
}
