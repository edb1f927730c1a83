/*
 * One detail line: entry id, material reference and quantity as text.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.entity;

import lombok.Data;

/**
 * 其他出库单明细：分录内码、物料与实发数量
 */
@Data
public class FEntityQTCK {
    private String FEntryId;
    private Fnumber1 FMaterialId;
    private String FQty;
}
