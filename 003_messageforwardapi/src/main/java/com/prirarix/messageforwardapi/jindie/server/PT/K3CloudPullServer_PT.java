/*
 * Exposes POST endpoints that each query one K3Cloud form (materials, customers, suppliers and
 * several stock-in, stock-out, return and receipt bills) by handing a query request to
 * IForwardMessageService.receiveMessage and returning its AjaxResult unchanged. Every endpoint
 * follows the same path: fill a parameter Bo with form id, field keys and a filter string,
 * serialize it with Gson into a ReceiveMessageBo body, then stamp that message with the form id as
 * path, WMS as sender, JD_PT as receiver, a fresh UUID, state SEND and type ExecuteBillQuery. Date
 * conditions are computed from LocalDate.now() on each request, so every window slides with the
 * server's current date. Most bill endpoints also embed a warehouse clause that getFStockIdFilter
 * builds from the order_fstock_id dictionary on each call. The injected service is the only shared
 * state; it both receives the messages and supplies the dictionary values.
 */
package com.prirarix.messageforwardapi.jindie.server.PT;

import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.jindie.entity.InventoryOrder.get.GetInventoryOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.good.ExecuteCustomParamBo;
import com.prirarix.messageforwardapi.jindie.entity.good.ExecuteGoodsParamBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetProduceInOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetReceiveBillOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetSCTLDOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetStockInOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetCGTLDOutOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetNewSaleOutOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetOtherOutOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetPickingOutOrderBo;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethod;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethodTypeEnum;
import com.prirarix.messageforwardapi.service.IForwardMessageService;

import java.time.LocalDate;
import java.util.List;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 金蝶服务的拉取同步
 */
@RestController("k3CloudPTPull")
@RequestMapping("msg/k3CloudPTPull")
public class K3CloudPullServer_PT extends BaseK3CloudServer {

    private static final Logger log = LoggerFactory.getLogger(K3CloudPullServer_PT.class);
    /**
     * Injected service that every endpoint sends its ReceiveMessageBo to, and that
     * getFStockIdFilter reads dictionary values from.
     */
    @Autowired
    private IForwardMessageService forwardMessageService;


    //region 基础档案

    /**
     * 查询全部基础物料
     *
     * @return
     */
    @PostMapping("getBaseGoodAll")
    public AjaxResult receiveGoodInfo() {
        // Differs from getBaseGoodForFlag only in the filter: here the filter is empty, so neither
        // the sync flag nor the audit and forbid status is used to narrow the materials.
        ExecuteGoodsParamBo bo = new ExecuteGoodsParamBo();
        bo.setFormId(K3CloudMethod.BD_MATERIAL.getFormId());
        bo.setFilterString("");
        bo.setFieldOrderStringKeys("");
        bo.setFieldKeys("FStoreUnitID,FMATERIALID,FNumber,FName,FSpecification,FBaseUnitId");
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        // Gson serializes the whole Bo, including its form id, so every setter on bo must run
        // before this line to appear in the body.
        receiveMessageBo.setBody(new Gson().toJson(bo));
        // Path repeats the form id that is also inside the body; every endpoint keeps the two
        // equal.
        receiveMessageBo.setPath(K3CloudMethod.BD_MATERIAL.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        // A new random UUID on each call gives every forwarded query its own message id, even when
        // the same endpoint is called twice with identical filters.
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        // Marks the message as an ExecuteBillQuery, the same type used by every endpoint in this
        // controller.
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * 查询物料接口，未同步（F_HDC_wmsflag= 0||‘’）
     * FDocumentStatus  C   审核通过
     * FForbidStatus    A   禁用状态  A 是正常  B 是禁用
     *
     * @return
     */
    @PostMapping("getBaseGoodForFlag")
    public AjaxResult receiveGoodInfoAll() {
        ExecuteGoodsParamBo bo = new ExecuteGoodsParamBo();
        bo.setFormId(K3CloudMethod.BD_MATERIAL.getFormId());
        // Keeps only materials whose wmsflag is 0 or empty, whose document status is C and whose
        // forbid status is A; all three conditions must hold.
        bo.setFilterString("(F_HDC_wmsflag = 0 or F_HDC_wmsflag = '') and FDocumentStatus = 'C' and FForbidStatus ='A'");
        bo.setFieldOrderStringKeys("");
        bo.setFieldKeys("FStoreUnitID,FMATERIALID,FNumber,FName,FSpecification,FBaseUnitId");
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.BD_MATERIAL.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * 根据修改时间查询物料 并未同步（F_HDC_wmsflag= 0||‘’）
     * FModifyDate > 前一天 00:00  and   FModifyDate < 当天 11:59
     * @return
     */
    @PostMapping("getBaseGoodForUpdate")
    public AjaxResult receiveGoodInfoByUpdateTime() {
        ExecuteGoodsParamBo bo = new ExecuteGoodsParamBo();
        bo.setFormId(K3CloudMethod.BD_MATERIAL.getFormId());
        // Window from the start of yesterday to 11:59 today, built by concatenating LocalDate's
        // yyyy-MM-dd text with a time suffix; on day D it yields FModifyDate > 'D-1T00:00:00.000'
        // and FModifyDate < 'DT11:59:00.000'.
        bo.setFilterString("FModifyDate > '"+LocalDate.now().minusDays(1)+"T00:00:00.000' "
                + "and FModifyDate < '"+LocalDate.now()+"T11:59:00.000' "
                + " and (F_HDC_wmsflag = 0 or F_HDC_wmsflag = '') ");
        bo.setFieldOrderStringKeys("");
        // Writes the order keys, empty here, to standard output on every request.
        System.out.println(bo.getFieldOrderStringKeys());
        bo.setFieldKeys("FStoreUnitID,FMATERIALID,FNumber,FName,FSpecification,FBaseUnitId");
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.BD_MATERIAL.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * 查询客户名称，客户编号，客户地址和客户ID 过滤条件- 客户名称不为空，单据状态等于审核通过"C"，禁用状态为启用"A"，
     * 未同步推送（F_HDC_wmsflag= 0|| '')
     *
     * @return
     */
    @PostMapping("getBaseCustomAll")
    public AjaxResult receiveCustomInfo() {
        ExecuteCustomParamBo bo = new ExecuteCustomParamBo();
        // Customers need a non-empty name, the sync flag 0 or empty, document status C and forbid
        // status A; unlike the material query, the filter includes the name check.
        bo.setFilterString( "FName != ''  and (F_HDC_wmsflag = 0 or F_HDC_wmsflag = '') and FDocumentStatus = 'C' and FForbidStatus ='A'");
        bo.setOrderString("");
        // FCUSTID is the customer id column; the supplier queries request FSupplierId in the same
        // position.
        bo.setFieldKeys("FName,FNumber,FAddress,FCUSTID");
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        // Form id is set after the message object is created but still before toJson, which is the
        // order that matters for it to reach the body.
        bo.setFormId(K3CloudMethod.BD_Customer.getFormId());
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.BD_Customer.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * 根据修改时间查询客户名称，客户编号，客户地址和客户ID
     * 过滤条件- FModifyDate > 前一天 00:00 and FModifyDate < 当天 11:59，未同步推送（F_HDC_wmsflag= 0|| '')
     *
     * @return
     */
    @PostMapping("getBaseCustomForUpdateTime")
    public AjaxResult receiveCustomInfoByUpdateTime() {
        ExecuteCustomParamBo bo = new ExecuteCustomParamBo();
        // Same yesterday-00:00 to today-11:59 window as the material update query, so a change
        // made after 11:59 today falls outside it and is only caught by the next day's window.
        bo.setFilterString( "FModifyDate  > '"+LocalDate.now().minusDays(1)+"T00:00:00.000' "
                + "and FModifyDate < '"+LocalDate.now()+"T11:59:00.000' "
                +" and (F_HDC_wmsflag = 0 or F_HDC_wmsflag = '') ");
        bo.setOrderString("");
        // Prints the generated filter to standard output, which shows the concrete dates used for
        // this request.
        System.out.println(bo.getFilterString());
        bo.setFieldKeys("FName,FNumber,FAddress,FCUSTID");
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        bo.setFormId(K3CloudMethod.BD_Customer.getFormId());
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.BD_Customer.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * 查询供应商名称，供应商编号，供应商地址和供应商ID
     * 过滤条件- 供应商名称不为空，单据状态等于审核通过"C"，
     * 禁用状态为启用"A"，未同步推送（F_HDC_wmsflag= 0|| ‘’）
     *
     * @return
     */
    @PostMapping("getBaseSupplierAll")
    public AjaxResult getBaseSupplierAll() {
        ExecuteCustomParamBo bo = new ExecuteCustomParamBo();
        // Same conditions as the customer query: non-empty name, unsynced flag, document status C
        // and forbid status A.
        bo.setFilterString( "FName != ''  and (F_HDC_wmsflag = 0 or F_HDC_wmsflag = '')  and FDocumentStatus = 'C' and FForbidStatus ='A'");
        bo.setOrderString("");
        bo.setFieldKeys("FName,FNumber,FAddress,FSupplierId");
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        bo.setFormId(K3CloudMethod.BD_Supplier.getFormId());
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.BD_Supplier.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * 根据修改时间查询供应商名称，供应商编号，供应商地址和供应商ID
     * 过滤条件- FModifyDate > 前一天 00:00 and FModifyDate < 当天 11:59，
     * 未同步推送（F_HDC_wmsflag= 0|| ‘’）
     *
     * @return
     */
    @PostMapping("getBaseSupplierForUpdateTime")
    public AjaxResult getBaseSupplierForUpdateTime() {
        ExecuteCustomParamBo bo = new ExecuteCustomParamBo();
        // Same modify-date window and sync-flag condition as the customer update query, applied to
        // the supplier form.
        bo.setFilterString( "FModifyDate  > '"+LocalDate.now().minusDays(1)+"T00:00:00.000' "
                + "and FModifyDate < '"+LocalDate.now()+"T11:59:00.000'  and (F_HDC_wmsflag = 0 or F_HDC_wmsflag = '') ");
        bo.setOrderString("");
        System.out.println(bo.getFilterString());
        bo.setFieldKeys("FName,FNumber,FAddress,FSupplierId");
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        // Both the body form id and the path use BD_Supplier, while the Bo type is shared with the
        // customer queries.
        bo.setFormId(K3CloudMethod.BD_Supplier.getFormId());
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.BD_Supplier.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    //endregion
    //region 出入库单

    /**
     * 生产订单查询入库  PRD_INSTOCK
     *  过滤条件 字典 order_fstock_id 中的仓库 FStockId, 未同步推送（F_HDC_wmsflag= 0|| ‘’）
     * @return 10天内创建的 FDocumentStatus 为 B 的单子
     */
    @PostMapping("SCDD")
    public AjaxResult SCDD() {

        ExecuteCustomParamBo bo = new ExecuteCustomParamBo();
        // Field keys are produced by the inherited BeanToJDQueryStr from GetProduceInOrderBo
        // instead of a literal list like the master-data queries use.
        bo.setFieldKeys(BeanToJDQueryStr(GetProduceInOrderBo.class));
        // The dictionary is read again on each request, so the warehouse list used is whatever
        // order_fstock_id holds at call time.
        String fStockIdFilter = getFStockIdFilter();
        // Ten-day creation window plus warehouse, status B and sync flag; on day D with dictionary
        // values 1 and 2 it reads FCreateDate > 'D-10T00:00:00.000' and (FStockId = 1 or FStockId
        // = 2 ) and FDocumentStatus = 'B' and the flag condition.
        bo.setFilterString("FCreateDate  > '"+LocalDate.now().minusDays(10)+"T00:00:00.000' and "+fStockIdFilter+" and FDocumentStatus = 'B' and (F_HDC_wmsflag = 0 or F_HDC_wmsflag = '') ");
        bo.setOrderString("");
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        bo.setFormId(K3CloudMethod.PRD_INSTOCK.getFormId());
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.PRD_INSTOCK.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * 外购入库 STK_InStock
     *  过滤条件 指定仓库 FStockId, FDocumentStatus = 'B', 未同步推送（F_HDC_wmsflag= 0|| ‘’）,(FMustQty !=0)应收数量
     * @return 10天内创建的 FDocumentStatus 为 B 的单子
     */
    @PostMapping("CGDD")
    public AjaxResult CGDD() {
        ExecuteCustomParamBo bo = new ExecuteCustomParamBo();
        bo.setFieldKeys(BeanToJDQueryStr(GetStockInOrderBo.class));
        // Uses four fixed FStockId values instead of getFStockIdFilter, so editing the
        // order_fstock_id dictionary does not change which warehouses this endpoint queries;
        // FMustQty != 0 additionally drops lines whose receivable quantity is zero.
        bo.setFilterString("FCreateDate  > '"+LocalDate.now().minusDays(10)+"T00:00:00.000' and " +
                "(FStockId = 177127 OR FStockId = 177128 OR FStockId = 177129 OR FStockId =177132 ) and " +
            "FDocumentStatus = 'B' and " +
            "FMustQty != 0 and " +
            "(F_HDC_wmsflag = 0 or F_HDC_wmsflag = '') "
        );
        bo.setOrderString("");
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        bo.setFormId(K3CloudMethod.STK_InStock.getFormId());
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.STK_InStock.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**生产领料 PRD_PickMtrl
     * 过滤条件   FCreateDate  > 10天前 00:00, FDocumentStatus = 'B'
     * 过滤条件   字典 order_fstock_id 中的仓库 FStockId, 未同步推送（F_HDC_wmsflag= 0|| ‘’）
     */
    @PostMapping("SCYLD")
    public AjaxResult SCYLD() {
        ExecuteCustomParamBo bo = new ExecuteCustomParamBo();
        // Field keys come from GetPickingOutOrderBo through the inherited helper.
        bo.setFieldKeys(BeanToJDQueryStr(GetPickingOutOrderBo.class));
        String fStockIdFilter = getFStockIdFilter();
        // Same ten-day, dictionary warehouse, status B and sync-flag filter as the production
        // in-stock query.
        bo.setFilterString("FCreateDate  > '"+LocalDate.now().minusDays(10)+"T00:00:00.000' and "+fStockIdFilter+" and FDocumentStatus = 'B' and (F_HDC_wmsflag = 0 or F_HDC_wmsflag = '') ");
        bo.setOrderString("");
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        // This endpoint uses the PRD_PickMtrlQUERY constant for both the body form id and the
        // path.
        bo.setFormId(K3CloudMethod.PRD_PickMtrlQUERY.getFormId());
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.PRD_PickMtrlQUERY.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * 销售出库 SAL_OUTSTOCK   FDocumentStatus: B
     * 过滤条件   FCreateDate  > 10天前 00:00
     * 过滤条件 字典 order_fstock_id 中的仓库 FStockId, 未同步推送（F_HDC_wmsflag= 0|| ‘’）
     */
    @PostMapping("YSCK")
    public AjaxResult YSCK() {
        ExecuteCustomParamBo bo = new ExecuteCustomParamBo();
        bo.setFieldKeys(BeanToJDQueryStr(GetNewSaleOutOrderBo.class));
        String fStockIdFilter = getFStockIdFilter();
        // Identical filter shape to the other ten-day status-B queries; only the field keys and
        // form id make this a sales out-stock query.
        bo.setFilterString("FCreateDate  > '"+LocalDate.now().minusDays(10)+"T00:00:00.000' and "+fStockIdFilter+" and FDocumentStatus = 'B' and (F_HDC_wmsflag = 0 or F_HDC_wmsflag = '') ");
        bo.setOrderString("");
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        bo.setFormId(K3CloudMethod.SAL_OUTSTOCK.getFormId());
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.SAL_OUTSTOCK.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * 其他出库单 STK_MisDelivery
     * 过滤条件 FCreateDate  > 10天前 00:00, 字典 order_fstock_id 中的仓库 FStockId, FDocumentStatus = 'B',
     * 未同步推送（F_HDC_wmsflag= 0|| ‘’）
     */
    @PostMapping("QTCKD")
    public AjaxResult QTCKD() {
        ExecuteCustomParamBo bo = new ExecuteCustomParamBo();
        bo.setFieldKeys(BeanToJDQueryStr(GetOtherOutOrderBo.class));
        String fStockIdFilter = getFStockIdFilter();
        // Same filter as the sales out-stock query, applied to the STK_MisDelivery form with
        // GetOtherOutOrderBo fields.
        bo.setFilterString("FCreateDate  > '"+LocalDate.now().minusDays(10)+"T00:00:00.000' and "+fStockIdFilter+" and FDocumentStatus = 'B' and (F_HDC_wmsflag = 0 or F_HDC_wmsflag = '') ");
        bo.setOrderString("");
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        bo.setFormId(K3CloudMethod.STK_MisDelivery.getFormId());
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.STK_MisDelivery.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * 盘点计划单 STK_StockCountInput
     * 状态FDocumentStatus为 C 且不等于 B
     * 过滤条件   FCreateDate  > 前一天 00:00
     * 未同步推送（F_HDC_wmsflag= 0|| ‘’）
     */
    @PostMapping("PDZY")
    public AjaxResult PDZY() {

        ExecuteCustomParamBo bo = new ExecuteCustomParamBo();
        bo.setFieldKeys(BeanToJDQueryStr(GetInventoryOrderBo.class));
        // Uses a one-day creation window, not ten days, and adds no warehouse clause; the document
        // must have status C and an unsynced flag.
        bo.setFilterString("FCreateDate  > '"+LocalDate.now().minusDays(1)+"T00:00:00.000' "
                        + " and (F_HDC_wmsflag = 0 or F_HDC_wmsflag = '')"
                        +" and FDocumentStatus = 'C'"
                        +" and FDocumentStatus != 'B'"
        );
        bo.setOrderString("");
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        bo.setFormId(K3CloudMethod.STK_StockCountInput.getFormId());
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.STK_StockCountInput.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    //endregion

    //region 退料单

    /**
     * 生产退料单 PRD_ReturnMtrl
     * 过滤条件   FCreateDate  > 10天前 00:00,
     * 字典 order_fstock_id 中的仓库 FStockId, 未同步推送（F_HDC_wmsflag= 0|| ‘’）
     * @return 10天内创建的 FDocumentStatus 为 B 的单子
     */
    @PostMapping("SCTLD")
    public AjaxResult SCTLD() {

        ExecuteCustomParamBo bo = new ExecuteCustomParamBo();
        // Field keys come from GetSCTLDOrderBo through the inherited helper.
        bo.setFieldKeys( BeanToJDQueryStr(GetSCTLDOrderBo.class));
        String fStockIdFilter = getFStockIdFilter();
        // Same ten-day, dictionary warehouse, status B and sync-flag filter as the other out and
        // return bills.
        bo.setFilterString("FCreateDate  > '"+LocalDate.now().minusDays(10)+"T00:00:00.000' and "+fStockIdFilter+" and FDocumentStatus = 'B' and (F_HDC_wmsflag = 0 or F_HDC_wmsflag = '') ");
        bo.setOrderString("");
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        bo.setFormId(K3CloudMethod.PRD_ReturnMtrl.getFormId());
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.PRD_ReturnMtrl.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * 采购退料单 PUR_MRB
     * 状态FDocumentStatus为 B,
     * 过滤条件   FCreateDate  > 10天前 00:00,
     * 字典 order_fstock_id 中的仓库 FStockId, 未同步推送（F_HDC_wmsflag= 0|| ‘’）
     * @return 10天内创建的 FDocumentStatus 为 B 的单子
     */
    @PostMapping("CGTLD")
    public AjaxResult CGTLD() {
        ExecuteCustomParamBo bo = new ExecuteCustomParamBo();
        bo.setFieldKeys(BeanToJDQueryStr(GetCGTLDOutOrderBo.class));
        String fStockIdFilter = getFStockIdFilter();
        // The filter is split across lines, but the resulting string matches the production return
        // query; only the form id and field keys differ.
        bo.setFilterString("FCreateDate  > '"+LocalDate.now().minusDays(10)+"T00:00:00.000' and "
                +fStockIdFilter
                +" and FDocumentStatus = 'B' and (F_HDC_wmsflag = 0 or F_HDC_wmsflag = '') ");
        bo.setOrderString("");
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        bo.setFormId(K3CloudMethod.PUR_MRB.getFormId());
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.PUR_MRB.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }
    //endregion

    //region 采购单

    /**
     * 收料通知单  PUR_ReceiveBill
     * 状态FDocumentStatus为 C, 未同步推送（F_HDC_wmsflag= 0|| ‘’）
     * 过滤条件   FCreateDate  > 10天前 00:00, 字典 order_fstock_id 中的仓库 FStockId
     */
    @PostMapping("SLTZD")
    public AjaxResult SLTZD() {
        ExecuteCustomParamBo bo = new ExecuteCustomParamBo();
        // Field keys come from GetReceiveBillOrderBo through the inherited helper.
        bo.setFieldKeys(BeanToJDQueryStr(GetReceiveBillOrderBo.class));
        String fStockIdFilter = getFStockIdFilter();
        // Unlike the other ten-day bill queries, this one requires document status C rather than
        // B, together with the dictionary warehouse clause and the unsynced flag.
        bo.setFilterString("FCreateDate  > '"+LocalDate.now().minusDays(10)+"T00:00:00.000' and "+fStockIdFilter
                +" and FDocumentStatus = 'C' and (F_HDC_wmsflag = 0 or F_HDC_wmsflag = '')");
        bo.setOrderString("");
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        bo.setFormId(K3CloudMethod.PUR_ReceiveBill.getFormId());
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.PUR_ReceiveBill.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    //endregion

    /**
     * 根据字典 order_fstock_id 拼接仓库过滤条件，如 (FStockId = 1 or FStockId = 2 )，字典为空时返回空串
     */
    private String getFStockIdFilter() {
        // Builder that collects the OR-joined warehouse conditions; it stays empty when the
        // dictionary yields nothing.
        StringBuilder stockIds = new StringBuilder();

        // Values of dictionary type order_fstock_id; each one is expected to be a numeric
        // warehouse id.
        List<String> list = forwardMessageService.queryDictDataValueByDictType("order_fstock_id");
        // A null or empty list skips the whole block, so the method returns an empty string with
        // no parentheses.
        if (CollectionUtils.isNotEmpty(list)) {
            stockIds.append("(");
            list.forEach(l -> {
                // Long.valueOf parses each value, so a value that is not a plain integer,
                // including one with surrounding spaces, throws NumberFormatException and the
                // calling endpoint fails before anything is sent.
                stockIds.append("FStockId = " + Long.valueOf(l));
                stockIds.append(" or ");
            });
            // Removes the last three characters, "or ", of the final " or " separator; values 1
            // and 2 give "(FStockId = 1 or FStockId = 2 or ", which becomes "(FStockId = 1 or
            // FStockId = 2 " before the closing parenthesis is appended.
            stockIds.delete(stockIds.length() - 3,stockIds.length());
            stockIds.append(")");
        }
        // Returns the parenthesized clause, or an empty string when the dictionary has no values;
        // callers splice it between "and" keywords as-is.
        return stockIds.toString();
    }
}
