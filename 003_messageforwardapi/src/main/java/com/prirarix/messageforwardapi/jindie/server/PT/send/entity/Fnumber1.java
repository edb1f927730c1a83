/*
 * Single-field wrapper for an FNumber code, built directly from that value.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class Fnumber1 {

    private String FNumber;


}
