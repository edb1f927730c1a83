/*
 * Platforms that messages travel between; each constant carries a code spelled the same as the
 * constant and a Chinese description, read through getName and getDesc.
 */
package com.prirarix.messageforwardapi.enums;

/**
 * 消息的发送方与接收方平台
 */
public enum PlatFormEnums {
    WMS("WMS", "仓库系统"),
    QR("QR", "追溯系统"),
    JD("JD", "金蝶"),
    JD_PT("JD_PT", "金蝶PT"),
    YM("YM", "益模"),
    U9_NanYang("U9_NanYang", "U9南阳");

    private final String name;
    private final String desc;

    PlatFormEnums(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
