/*
 * Carries one ordinary sales outbound bill to be sent: header fields, a sub-head object, entry
 * rows, a trace object and the received bill id, with accessors from Lombok @Data.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.out;

import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.FInStockEntryEntity;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.FOutStockTrace1;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.Fnumber1;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.SubHeadEntity1;
import lombok.Data;

import java.util.List;

/**
 * 普通销售出库单接受对象
 */
@Data
public class SendXSCKOrderBo {

//    单据编号
    private String FBillNo;

//    销售组织
    @NotGetJDField
    private Fnumber1 FSaleOrgId;

//    日期
    @NotGetJDField
    private String FDate;

//    库存组织
    @NotGetJDField
    private Fnumber1 FStockOrgId;

//    客户
    @NotGetJDField
    private Fnumber1 FCustomerID;

//    单据类型
    @NotGetJDField
    private Fnumber1 FBillTypeID;

    private SubHeadEntity1 SubHeadEntity  ;

    /**
     * Rows reuse the same entry type as the stock-count bill.
     */
    private List<FInStockEntryEntity> FEntity;

private FOutStockTrace1 FOutStockTrace;

//    接收单据id
    private String fid;

}
