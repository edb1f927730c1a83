/*
 * Holds two string constants, erpId and type, each set to "20".
 */
package com.prirarix.messageforwardapi.jindie.server.PT;

import lombok.Data;

@Data
public class ErpTempId {

    public static final String erpId = "20";
    public static final String type = "20";

}
