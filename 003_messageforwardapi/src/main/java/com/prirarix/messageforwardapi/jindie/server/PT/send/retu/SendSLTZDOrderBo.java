/*
 * Receiving notice document: internal id, bill number and its FDetailEntity lines.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.retu;

import java.util.List;

import lombok.Data;

/**
 * 收料通知单 PUR_ReceiveBill 与其明细
 */
@Data
public class SendSLTZDOrderBo {
    private String FID;
    private String FBillNo;
    private List<FDetailEntity> detailEntities;
}
