/*
 * Paths to call on the traceability system, each with a description; sendQrCodeInfo is the only
 * one and its path starts with a slash.
 */
package com.prirarix.messageforwardapi.qrcode.config;

//向追溯系统转发的路径地址
public enum QrCodeMethod {
    //出库向追溯系统发送追溯信息
    sendQrCodeInfo("/qrCode/sendQrCodeInfo", "出库向追溯系统发送追溯信息");

    private final String path;
    private final String desc;

    QrCodeMethod(String path, String desc) {
        this.path = path;
        this.desc = desc;
    }

    public String getPath() {
        return this.path;
    }

    public String getDesc() {
        return this.desc;
    }
}
