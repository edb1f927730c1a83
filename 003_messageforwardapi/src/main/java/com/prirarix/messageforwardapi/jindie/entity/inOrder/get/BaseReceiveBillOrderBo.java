/*
 * Holds purchase receipt order fields as a Lombok @Data bean with generated accessors, equals and
 * toString; Jackson aliases and a fastjson2 name map differently cased or underscored JSON keys
 * onto these fields.
 */
package com.prirarix.messageforwardapi.jindie.entity.inOrder.get;

import com.alibaba.fastjson2.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import lombok.Data;

import java.io.Serializable;

/**
 * @desc :基础采购入库单详情
 */
@Data
public class BaseReceiveBillOrderBo implements Serializable {

    private String FStockOrgId;
    private String FDate;
    private String FBillTypeID;
    private String FOwnerTypeIdHead;
    private String FOwnerIdHead;
    private String FSupplierId_Fnumber;
    /**
     * Jackson also accepts the key fStockerId for this field when reading JSON.
     */
    @JsonAlias(value = {"fStockerId"})
    @NotGetJDField
    private String FStockerId;
    @JsonAlias(value = {"fStockID"})
    private String FStockID;
    private String FReceiverId;
    private String FPurOrgId;
    private String FSettleOrgId;
    private String FSettleCurrId_Fnumber;
    private String FMaterialId;
    private String FStockUnitID_Fnumber;
    private String FPriceUnitID_Fnumber;
    private String FOWNERTYPEID;
    private String FOWNERID;
    /**
     * fastjson2 reads and writes this field under the key F_HDC_Assistant rather than its Java
     * name.
     */
    @NotGetJDField
    @JSONField(name = "F_HDC_Assistant")
    private String F9HDC9Assistant_Fnumber;
    @JsonAlias(value = {"fid"})
    private String fid;
}
