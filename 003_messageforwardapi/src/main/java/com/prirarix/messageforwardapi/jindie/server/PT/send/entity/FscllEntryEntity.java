/*
 * Data holder that pairs an entry ID string with a BigDecimal quantity.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.entity;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class FscllEntryEntity {
    private String FEntryID;
    private BigDecimal FStockActualQty;
}
