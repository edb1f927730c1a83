/*
 * Detail line with entry id and real quantity as text, plus its FInStockEntry_Link1 links to
 * source entries.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.retu;

import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.FInStockEntry_Link1;

import java.util.List;

import lombok.Data;

/**
 * 采购入库单明细的回写：分录内码、实收数量与源单关联
 */
@Data
public class FInStockEntry {
    private String FEntryID;
    private String FRealQty;
    private List<FInStockEntry_Link1> FInStockEntry_Link;
}
