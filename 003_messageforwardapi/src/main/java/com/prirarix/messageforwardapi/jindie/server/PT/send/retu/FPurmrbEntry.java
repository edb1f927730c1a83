/*
 * Return detail line: entry id, material referenced through Fnumber1 and the real returned
 * quantity as text.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.retu;

import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.Fnumber1;

import lombok.Data;

/**
 * 采购退料单明细：分录内码、物料与实退数量
 */
@Data
public class FPurmrbEntry {
    private String FEntryID;
    private Fnumber1 FMaterialId;
    private String FRMREALQTY;
}
