/*
 * Catalogs the forms exchanged with an external system as enum constants, each carrying a form id,
 * a Chinese description and an operation kind. The constants fall into three groups by kind (view,
 * save and Audit), and the same form id recurs across groups, so choosing one constant fixes both
 * the document and the action on it. Fields are set once in the constructor and only read through
 * the getters.
 */
package com.prirarix.messageforwardapi.jindie.enums;

/**
 * 传递给金蝶的数据类型
 */
public enum K3CloudMethod {
    //查询接口
    BD_MATERIAL("BD_MATERIAL","查看物料列表", "view"),//物料
    BD_CustContact("BD_CustContact","查看客户资料", "view"),
    BD_Customer("BD_Customer","客户", "view"),
    BD_Supplier("BD_Supplier","供应商", "view"),
    PRD_MO("PRD_MO","生产订单", "view"),
    PRD_INSTOCK("PRD_INSTOCK","生产入库单", "view"),
    SAL_SaleOrder("SAL_SaleOrder","销售订单", "view"),
    SAL_OUTSTOCK("SAL_OUTSTOCK","销售出库单", "view"),
    PUR_PurchaseOrder("PUR_PurchaseOrder","采购订单", "view"),
    PRD_PPBOM("PRD_PPBOM","生产用料清单", "view"),
    /**
     * The constant name ends in QUERY but its form id is PRD_PickMtrl, so code that needs the form
     * key must call getFormId rather than rely on name().
     */
    PRD_PickMtrlQUERY("PRD_PickMtrl","生产领料单", "view"),
    STK_MisDelivery("STK_MisDelivery","其他出库单", "view"),
    STK_StockCountInput("STK_StockCountInput","物料盘点作业", "view"),
    STK_InStock("STK_InStock","采购入库单列表", "view"),
    STK_TRANSFERIN("STK_TRANSFERIN","分布式调入单", "view"),
    STK_TransferDirect("STK_TransferDirect","直接调拨单", "view"),
    STK_TRANSFEROUT("STK_TRANSFEROUT","分布式调出单", "view"),
    STK_Inventory("STK_Inventory","即时库存信息", "view"),
    PRD_ReturnMtrl("PRD_ReturnMtrl","生产退料单", "view"),
    PUR_MRB("PUR_MRB","采购退料单", "view"),
    PUR_ReceiveBill("PUR_ReceiveBill","收料通知单列表", "view"),


    //保存/修改
    BD_MATERIALSAVE("BD_MATERIAL","查看物料列表", "save"),//物料
    BD_CustomerSAVE("BD_Customer","客户", "save"),
    BD_SupplierSAVE("BD_Supplier","供应商", "save"),//供应商
    PRD_MOSAVE("PRD_MO","生产订单", "save"),
    SAL_SaleOrderSAVE("SAL_SaleOrder","销售订单", "save"),
    PUR_PurchaseOrderSAVE("PUR_PurchaseOrder","采购订单", "save"),
    PRD_PPBOMSAVE("PRD_PPBOM","生产用料清单", "view"),
    STK_MisDeliverySAVE("STK_MisDelivery","其他出库单", "save"),
    STK_StockCountInputSAVE("STK_StockCountInput","物料盘点作业", "save"),
    PRD_INSTOCKSAVE("PRD_INSTOCK","生产入库单", "save"),
    STK_InStockSAVE("STK_InStock","采购入库单", "save"),
    SAL_OUTSTOCKSAVE("SAL_OUTSTOCK","销售出库单", "save"),
    PRD_PickMtrlSAVE("PRD_PickMtrl","生产领料单", "save"),
    STK_StockCountGainSAVE("STK_StockCountGain","盘盈单", "save"),
    STK_StockCountLossSAVE("STK_StockCountLoss","盘亏单", "save"),
    PRD_ReturnMtrlSAVE("PRD_ReturnMtrl","生产退料单", "save"),
    PUR_MRBSAVE("PUR_MRB","采购退料单", "save"),
    PUR_ReceiveBillSave("PUR_ReceiveBill","收料通知单", "save"),

    //审核
    PRD_PickMtrlAudit("PRD_PickMtrl","生产领料单", "Audit"),
    PRD_INSTOCKAudit("PRD_INSTOCK","生产入库单", "Audit"),
    STK_InStockAudit("STK_InStock","采购入库单", "Audit"),
    SAL_OUTSTOCKAudit("SAL_OUTSTOCK","销售出库单", "Audit"),
    STK_MisDeliveryAudit("STK_MisDelivery","其他出库单", "Audit"),
    PRD_ReturnMtrlAudit("PRD_ReturnMtrl","生产退料单", "Audit"),
    PUR_MRBAudit("PUR_MRB","采购退料单", "Audit"),

    ;

    /**
     * Several constants share one form id, for example BD_MATERIAL and BD_MATERIALSAVE, so a
     * lookup by form id alone can match more than one constant.
     */
    private final String formId;
    private final String desc;
    private final String type;

    K3CloudMethod(String formId, String desc, String type) {
        this.formId = formId;
        this.desc = desc;
        this.type = type;
    }

    public String getFormId() {
        return formId;
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }
}
