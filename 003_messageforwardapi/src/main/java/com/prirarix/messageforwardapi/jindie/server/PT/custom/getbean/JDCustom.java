/*
 * Customer or supplier record with name, number, address and the internal id fid.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.custom.getbean;

import lombok.Data;

/**
 * 向WMS下发的客户（供应商同形）：名称、编码、地址与金蝶内码
 */
@Data
public class JDCustom {
    private String name;
    private String number;
    private String address;
    private String fid;
}
