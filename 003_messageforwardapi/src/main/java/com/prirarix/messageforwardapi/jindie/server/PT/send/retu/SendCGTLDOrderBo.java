/*
 * Purchase return document: internal id, bill number and its FPurmrbEntry detail lines.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.retu;

import java.util.List;

import lombok.Data;

/**
 * 采购退料单 PUR_MRB
 */
@Data
public class SendCGTLDOrderBo {
    private String FID;
    private String FBillNo;
    private List<FPurmrbEntry> FPURMRBENTRY;
}
