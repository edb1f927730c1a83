/*
 * Names each order category with a key string and a Chinese description, both read through
 * getters; every key except CGRKDLB ends in a colon, and FAIL_ORDERS covers orders that failed to
 * be sent back.
 */
package com.prirarix.messageforwardapi.jindie.server;

public enum OrderTypeRedisPreFix {
    SCRK("SCRK:", "生产入库"),
    CGRK("CGRK:", "采购入库"),
    XSCK("XSCK:", "销售出库"),
    SCLLD("SCLLD:", "生产领料单"),
    OTHER("OTHER:", "其他出库单"),
    PD("PD:", "盘点计划"),
    SCTLD("SCTLD:", "生产退料单"),
    CGTLD("CGTLD:", "采购退料单"),
    CGRKDLB("CGRKDLB", "采购入库单列表"),
    SLTZD("SLTZD:", "收料通知单"),
        FAIL_ORDERS("FAIL_ORDERS:", "回传失败的单子")
    ;

    private final String key;
    private final String desc;

    public String getKey() {
        return key;
    }

    public String getDesc() {
        return desc;
    }

    OrderTypeRedisPreFix(String key, String desc) {
        this.key = key;
        this.desc = desc;
    }
}
