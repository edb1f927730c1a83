/*
 * Holds one outgoing receipt order as plain data: header values such as bill number, date, note
 * and entrust flags are strings, organization, type, owner, currency, stocker, warehouse and
 * workshop references are Fnumber1 objects, and the line items sit in one list, with no logic of
 * its own.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.in;

import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.FInStockEntryEntity;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.Fnumber1;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so adding a
 * field changes equality and printed output.
 */
@Data
public class SendSCRKOrderBo {

    /**
     * 单据编号
     */
    private String FBillNo;

    /**
     * 单据日期
     */
    private String FDate;

    /**
     * 生产组织
     */
    private Fnumber1 FPrdOrgId;

    /**
     * 单据类型
     */
    private Fnumber1 FBillType;

    /**
     * 库存组织
     */
    private Fnumber1 FStockOrgId;

    /**
     * 货主
     */
    private Fnumber1 FOwnerId0;

    /**
     * 币别
     */
    private Fnumber1 FCurrId;

    /**
     * 备注
     */
    private String FDescription;

    /**
     * 委外订单单号
     */
    private String FEntrustInStockId;

    /**
     * 单据内码
     */
    private String FID;

    /**
     * 是否委外
     */
    private String FIsEntrust;

    /**
     * 货主类型
     */
    private String FOwnerTypeId0;

    /**
     * 仓管员
     */
    private Fnumber1 FSTOCKERID;

    /**
     * 周转箱码
     */
    private String FScanBox;

    /**
     * 收货仓库
     */
    private Fnumber1 FStockId0;

    /**
     * 收货车间
     */
    private Fnumber1 FWorkShopId;

    /**
     * Has no initializer, so it stays null until set rather than empty.
     */
    private List<FInStockEntryEntity> FEntity;
}
