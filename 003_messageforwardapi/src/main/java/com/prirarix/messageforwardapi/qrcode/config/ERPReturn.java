package com.prirarix.messageforwardapi.qrcode.config;

/**
 * 金蝶回调通知的返回值
 */
public class ERPReturn {

    /**
     * 空返回值
     */
    public final static String NULL ="[]";

}
