/*
 * Production return document made of its internal id and a list of FInStockEntryEntity detail
 * lines.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.retu;

import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.FInStockEntryEntity;

import java.util.List;

import lombok.Data;

/**
 * 生产退料单 PRD_ReturnMtrl
 */
@Data
public class SendSCTLDOrderBo {
    private String FID;
    private List<FInStockEntryEntity> FEntity;
}
