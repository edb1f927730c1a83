/*
 * Lombok-generated data holder for one serial-number sub-row; FSerialId wraps its code in
 * Fnumber1, while the other values stay plain strings.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.entity;

import lombok.Data;

@Data
public class FSerialSubEntity1 {
    private String FIsAppInspect;
    private String FDetailID;
    private String FSerialNo;
    private Fnumber1 FSerialId;
    private String FQty;
    private String FBaseSNQty;
    private String FSerialNote;
}
