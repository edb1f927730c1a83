/*
 * Lombok @Data generates accessors for one traceability code, its parent box code and its
 * packaging level.
 */
package com.prirarix.messageforwardapi.qrcode.entity;

import lombok.Data;

import java.io.Serializable;

@Data
public class QrCodeInfo implements Serializable {
    /**
     * 追溯码信息
     */
    private String qrcode;
    /**
     * 追溯码上级箱码信息
     */
    private String qrcodeParent;
    /**
     * 包装等级
     */
    private int packagelevel;
}
