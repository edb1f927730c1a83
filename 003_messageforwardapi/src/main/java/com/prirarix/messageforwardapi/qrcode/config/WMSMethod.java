/*
 * Lists fixed pairs of a string and a Chinese description used when forwarding to the WMS. The
 * first group holds request paths under the qrCode and jindie routes, and the wms group holds
 * callback paths. The PT_ and NY_ groups hold type codes for materials, customers, suppliers and
 * kinds of documents. Each constant only stores its two values, which getPath and getDesc read
 * back.
 */
package com.prirarix.messageforwardapi.qrcode.config;

//向WMS转发的路径地址
public enum WMSMethod   {
    //转发追溯信息中的入库码
    receiveQrCodeInfo("/qrCode/receiveQrCodeInfo","向wms转发追溯信息下传的入库码"),

    //接收金蝶下传的商品资料
    receiveGood("/jindie/receiveGood","接收金蝶下传的商品资料"),
    //接收金蝶下传的客户资料
    receiveCustom("/jindie/receiveCustom","接收金蝶下传的客户资料"),
    //接收金蝶下传的生产订单
    receiveProductionOrder("/jindie/receiveProductionOrder","接收金蝶下传的生产订单"),
    //接收金蝶下传的采购入库单
    receiveProcureOrder("/jindie/receiveProcureOrder","接收金蝶下传的采购入库单"),
    //接收金蝶下传的分布式调入单
    receiveTransferOrder("/jindie/receiveTransferOrder","接收金蝶下传的分布式调入单"),
    //接收金蝶下传的直接调拨单
    receiveDirectTransfer("/jindie/receiveDirectTransfer","接收金蝶下传的直接调拨单"),
    //接收金蝶下传的分布式调拨单
    receiveDistributedTransfer("/jindie/receiveDistributedTransfer","接收金蝶下传的直接调拨单"),
    //标识类型查阅字典：goods 物料  custom 客户 supplier 供应商
    //标识类型查阅字典  生产入库:SCDD   采购入库:CGDD   销售出库:XSDD    生产领料:SCYLQD    其他出库:OTHEROUT
    PT_Good("goods","物料"),
    PT_Custom("custom","客户"),
    PT_Supplier("supplier","供应商"),
    PT_SCRK("SCDD","生产入库"),
    PT_CGRK("CGDD","采购入库"),
    PT_XSCK("XSDD","销售出库"),
    PT_SCLL("SCYLQD","生产领料"),
    PT_QTCK("OTHEROUT","其他出库"),
    PT_PD("PD","盘点物料列表"),

    PT_SCTLD("SCTLD","生产退料单"),
    PT_CGTLD("CGTLD","采购退料单"),
    PT_CGRKDLB("CGRKDLB","采购入库单列表"),

    PT_SLTZD("SLTZD","收料通知单列表"),

    receiveInWH("wms/receiveInWH","向wms转发入库回调"),
    receiveOutWH("wms/receiveOutWH","向wms转发出库回调"),
    receiveCheck("wms/receiveCheck","向wms转发盘点回调"),
    /**
     * NY_Good, NY_Custom and NY_Supplier reuse the codes of PT_Good, PT_Custom and PT_Supplier, so
     * a code string alone does not tell the two groups apart.
     */
    NY_Good("goods","物料"),
    NY_Custom("custom","客户"),
    NY_Supplier("supplier","供应商"),
    NY_CGRK("CGRK","采购入库"),
    NY_SCLL("SCLL","生产领料单"),


    /**
     * The lone semicolon ends the constant list, so the fields and constructor can follow.
     */
    ;
    private final String path;
    private final String desc;

    WMSMethod(String path,String desc){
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
