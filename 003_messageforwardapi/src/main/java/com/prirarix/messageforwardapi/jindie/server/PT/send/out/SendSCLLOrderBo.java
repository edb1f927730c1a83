/*
 * Carries one bill to be sent: received id, date, organisation and bill-type references, and its
 * entry rows.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.out;

import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.Fnumber1;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.FscllEntryEntity;
import lombok.Data;

import java.util.List;

@Data
public class SendSCLLOrderBo {

//    接收单据id
    private String FID;

//    日期
    private String FDate;

//    生产组织
    private Fnumber1 FPrdOrgId;

//    单据类型
    private Fnumber1 FBillType;

//    库存组织
    private Fnumber1 FStockOrgId;

    private List<FscllEntryEntity> FEntity;

}
