/*
 * Carries one stock-count bill to be sent: bill number, date, organisation and type references,
 * owner type, entry rows and the received bill id, with accessors from Lombok @Data.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.inventory;

import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.FInStockEntryEntity;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.Fnumber1;
import lombok.Data;

import java.util.List;

/**
 * 盘点单接收对象
 */


@Data
public class SendPDOrderBo {

//    单据编号
    private String FBillNo;

//    日期
    private String FDate;

//    库存组织
    private Fnumber1 FStockOrgId;

//    盘点类型
    private Fnumber1 FBillTypeID;

//    货主类型
    private String FOwnerTypeIdHead;

    /**
     * Entry rows reuse the FInStockEntryEntity row type.
     */
    private List<FInStockEntryEntity> FBillEntry;

//    接收单据id
    private String fid;



}
