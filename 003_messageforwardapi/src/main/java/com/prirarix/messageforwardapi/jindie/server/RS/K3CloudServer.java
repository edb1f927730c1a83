/*
 * Builds read-only ERP bill queries and passes each one to the forwarding service, which returns
 * an AjaxResult. The queries cover materials, customers, production orders, purchase receipts and
 * transfer bills. Each builder fills a query object with a form id, a filter string and a
 * comma-separated field list, then serialises it with Gson into the body of a ReceiveMessageBo.
 * That envelope is marked WMS to JD, given a random UUID, state SEND and type ExecuteBillQuery.
 * The newer builders write their filters as a MyBatis-Plus QueryWrapper, which getSqlByWrapper
 * turns into a literal filter string, and they reuse the wrapper's select list as the field keys.
 */
package com.prirarix.messageforwardapi.jindie.server.RS;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.jindie.entity.good.ExecuteCustomParamBo;
import com.prirarix.messageforwardapi.jindie.entity.good.ExecuteGoodsParamBo;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethod;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethodTypeEnum;
import com.prirarix.messageforwardapi.jindie.util.K3CloudUtil;
import com.prirarix.messageforwardapi.service.IForwardMessageService;

import java.time.LocalDate;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController("k3Cloud")
@RequestMapping("msg/k3Cloud")
public class K3CloudServer {

    private static final Logger log = LoggerFactory.getLogger(K3CloudServer.class);

    /**
     * Shared by every builder here: each one ends by handing its finished envelope to
     * receiveMessage and returning that call's result unchanged.
     */
    @Autowired
    private IForwardMessageService forwardMessageService;

    /**
     * Same query as getBaseGood but with no modification-date limit, so it covers every material
     * whose number starts with 5.
     */
    public AjaxResult receiveGoodInfo() {
        ExecuteGoodsParamBo bo = new ExecuteGoodsParamBo();
        bo.setFormId(K3CloudMethod.BD_MATERIAL.getFormId());
        bo.setFilterString("FNumber like '5%'");
        bo.setFieldOrderStringKeys("");
        // The returned columns follow this comma-separated order, so whatever consumes the result
        // depends on it.
        bo.setFieldKeys("FNumber,FName,FSpecification,F_Tjrs_PX.FDataValue,FMATERIALID");

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        // Serialise only after every field of bo is set, because the JSON body is a snapshot taken
        // at this point.
        receiveMessageBo.setBody(new Gson().toJson(bo));
        // The path carries the form id again so the envelope names its target form without parsing
        // the body.
        receiveMessageBo.setPath(K3CloudMethod.BD_MATERIAL.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        // ExecuteBillQuery marks this as a read query; all the builders in this class use that
        // same type.
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());

        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * Restricts the material query to today's changes; LocalDate.now() prints as yyyy-MM-dd, so
     * with 'T00:00:00.000' appended it forms an ISO timestamp in the server's default time zone.
     */
    @PostMapping("getBaseGood")
    public AjaxResult receiveGoodInfoByUpdateTime() {
        ExecuteGoodsParamBo bo = new ExecuteGoodsParamBo();
        bo.setFormId(K3CloudMethod.BD_MATERIAL.getFormId());
        //查询物料编码以5开头且今日0点至11:59之间修改的数据
        bo.setFilterString("FNumber like '5%' and FModifyDate > '" + LocalDate.now()+"T00:00:00.000"+ "' and FModifyDate < '" + LocalDate.now() + "T11:59:00.000'");
        bo.setFieldOrderStringKeys("");
        System.out.println(bo.getFieldOrderStringKeys());
        bo.setFieldKeys("FNumber,FName,FSpecification,F_Tjrs_PX.FDataValue,FMATERIALID");

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.BD_MATERIAL.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());

        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * Fetches every customer contact whose linked customer number is not empty, with no date
     * filter and no HTTP mapping.
     */
    public AjaxResult receiveCustomInfo() {
        ExecuteCustomParamBo bo = new ExecuteCustomParamBo();
        bo.setFilterString("FCUSTID.fnumber != ''");
        bo.setOrderString("");
        bo.setFieldKeys("FCUSTID.fnumber,FCUSTID.FName,FBizAddress");

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        // setFormId comes after the envelope is created but before toJson on the next line;
        // placing it after serialisation would send a body without a form id.
        bo.setFormId(K3CloudMethod.BD_CustContact.getFormId());
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.BD_CustContact.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());

        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * Customer variant of the same-day window: the modify-date bounds apply to the linked customer
     * record (FCUSTID.FModifyDate), not to the contact row itself.
     */
    @PostMapping("getBaseCustom")
    public AjaxResult receiveCustomInfoByUpdateTime() {
        ExecuteCustomParamBo bo = new ExecuteCustomParamBo();
        bo.setFilterString("FCUSTID.fnumber != '' and FCUSTID.FModifyDate  > '" + LocalDate.now()+"T00:00:00.000"+ "' and FCUSTID.FModifyDate < '" + LocalDate.now() + "T11:59:00.000'");
        bo.setOrderString("");
        System.out.println(bo.getFilterString());
        //FCUSTID 即FNUMBER
        //FNAME 客户名称
        //FBizAddress   FDETAILADDRESS地址
        bo.setFieldKeys("FCUSTID.fnumber,FCUSTID.FName,FBizAddress");

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        bo.setFormId(K3CloudMethod.BD_CustContact.getFormId());
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.BD_CustContact.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());

        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * Production orders dated today or later, from the two named workshops, whose document status
     * is C.
     */
    @PostMapping("receiveProductionOrder")
    public AjaxResult receiveProductionOrder() {
        //生产订单
        ExecuteCustomParamBo bo = new ExecuteCustomParamBo();
        // The wrapper is only a condition builder and never touches a database; select() fixes the
        // field keys, and ge/in/eq are joined with AND in call order.
        QueryWrapper<Object>queryWrapper=new QueryWrapper<>();
        queryWrapper.select("FPrdOrgId.fname","FBillNo","FDate","FMaterialId.fnumber","FMaterialName","FCreatorId.fname","FModifierId.fname","FDescription","FQty","FLot.fname","FSpecification","fid")
                .ge("FDate",LocalDate.now())
                .in("FWorkShopID.fname","灌装一区","灌装二区")
        .eq("FDocumentStatus","C");

        // The literal filter must be rendered before the wrapper is reused for its select list;
        // both come from the same wrapper, so filter and fields stay consistent.
        bo.setFilterString(getSqlByWrapper(queryWrapper));
        // getSqlSelect joins the select() names with commas, giving the same format as the
        // hand-written field-key strings above.
        bo.setFieldKeys(queryWrapper.getSqlSelect());
        bo.setOrderString("");

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        bo.setFormId(K3CloudMethod.PRD_MO.getFormId());
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.PRD_MO.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());

        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * Purchase receipts dated today or later, into the stock named in the eq filter, with document
     * status C.
     */
    @PostMapping("receiveProcureOrder")
    public AjaxResult receiveProcureOrder() {
        //采购入库
        ExecuteCustomParamBo bo = new ExecuteCustomParamBo();
        QueryWrapper<Object>queryWrapper=new QueryWrapper<>();
        queryWrapper.select("FBillNo","FDate","FMaterialId.fnumber","FMaterialName","FCreatorId.fname","FModifierId.fname","F_Tjrs_BZ","FNote","FRealQty","FLot.fname","FUOM","fid")
                .ge("FDate",LocalDate.now())
                .eq("FStockId.Fname","成品库")
                .eq("FDocumentStatus","C");

        bo.setFilterString(getSqlByWrapper(queryWrapper));
        bo.setFieldKeys(queryWrapper.getSqlSelect());
        bo.setOrderString("");

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        bo.setFormId(K3CloudMethod.STK_InStock.getFormId());
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.STK_InStock.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());

        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * Transfer-in bills dated today or later, limited by destination stock name and destination
     * location number, with status C.
     */
    @PostMapping("receiveTransferOrder")
    public AjaxResult receiveTransferOrder() {
        //调拨单
        ExecuteCustomParamBo bo = new ExecuteCustomParamBo();
        QueryWrapper<Object>queryWrapper=new QueryWrapper<>();
        queryWrapper.select("FBillNo","FDate","FMaterialId.fnumber","FMaterialName","FCreatorId.fname","FModifierId.fname","FNOTE","FEntryNote","FQty","FLot.fname","FMateriaModel","fid")
                .ge("FDate",LocalDate.now())
                .eq("FDestStockID.Fname","成品库")
                .eq("FDestStockLocId.FF100001.fnumber","C08300")
                .eq("FDocumentStatus","C");

        bo.setFilterString(getSqlByWrapper(queryWrapper));
        bo.setFieldKeys(queryWrapper.getSqlSelect());
        bo.setOrderString("");

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        bo.setFormId(K3CloudMethod.STK_TRANSFERIN.getFormId());
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.STK_TRANSFERIN.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());

        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * Direct transfers dated today or later, moving from the source stock and location to the
     * destination stock named below, with status C.
     */
    @PostMapping("receiveDirectTransfer")
    public AjaxResult receiveDirectTransfer() {
        //直接调拨单
        ExecuteCustomParamBo bo = new ExecuteCustomParamBo();
        QueryWrapper<Object>queryWrapper=new QueryWrapper<>();
        queryWrapper.select("FBillNo","FDate","F_Tjrs_KHXX.fname","FCreatorId.fname","FModifierId.fname","FCreateDate","FModifyDate","FMaterialId.fnumber","FLot.fname","FQty","FModel","fid")
                .ge("FDate",LocalDate.now())
                .eq("FSrcStockId.fname","成品库")
                .eq("FDestStockId.fname","寄售库")
                .eq("FSrcStockLocId.FF100001.fnumber","C08300")
                .eq("FDocumentStatus","C");

        bo.setFilterString(getSqlByWrapper(queryWrapper));
        bo.setFieldKeys(queryWrapper.getSqlSelect());
        bo.setOrderString("");

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        bo.setFormId(K3CloudMethod.STK_TransferDirect.getFormId());
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.STK_TransferDirect.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());

        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * Transfer-out bills filtered by source stock and source location only; unlike
     * receiveDirectTransfer, no destination stock is set.
     */
    @PostMapping("receiveDistributedTransfer")
    public AjaxResult receiveDistributedTransfer() {
        ExecuteCustomParamBo bo = new ExecuteCustomParamBo();
        QueryWrapper<Object>queryWrapper=new QueryWrapper<>();
        queryWrapper.select("FBillNo","FDate","FCreatorId.fname","FModifierId.fname","FCreateDate","FModifyDate","FMaterialId.fnumber","FLot.fname","FQty","FMateriaModel","fid")
                .ge("FDate",LocalDate.now())
                .eq("FSrcStockId.fname","成品库")
                .eq("FSrcStockLocId.FF100001.fnumber","C08300")
                .eq("FDocumentStatus","C");

        bo.setFilterString(getSqlByWrapper(queryWrapper));
        bo.setFieldKeys(queryWrapper.getSqlSelect());
        bo.setOrderString("");

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        bo.setFormId(K3CloudMethod.STK_TRANSFEROUT.getFormId());
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.STK_TRANSFEROUT.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());

        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * Static lookup that skips the forwarding service: it calls K3CloudUtil.getString directly and
     * returns that raw string, which is also logged.
     */
    public static String getProductCodeById(String id) {
        ExecuteCustomParamBo bo = new ExecuteCustomParamBo();
        bo.setFormId("BD_MATERIAL");
        bo.setFilterString("FMaterialId = '"+id+"'");
        bo.setOrderString("");
        bo.setFieldKeys("FNumber");
        bo.setFormId(K3CloudMethod.BD_MATERIAL.getFormId());
        String res = K3CloudUtil.getString(new Gson().toJson(bo), K3CloudMethod.BD_MATERIAL.getFormId(), K3CloudMethodTypeEnum.ExecuteBillQuery.getType());
        log.info("物料编码--》"+res);
        return res;
    }

    public String getUnitById(String id) {
        return null;
    }

    public String getBatchById(String id) {
        return null;
    }

    /**
     * Renders the wrapper's parameterised segment into literal text. For example, ge("FDate",
     * today) becomes FDate >= 'yyyy-MM-dd', and an in() with two values yields two quoted entries
     * inside its IN list.
     */
    private String getSqlByWrapper(QueryWrapper<Object> queryWrapper) {
        // 获取SQL片段
        String sqlSegment = queryWrapper.getSqlSegment();

        // 获取参数值列表
        Map<String, Object> paramNameValuePairs = queryWrapper.getParamNameValuePairs();

        // 将参数值填充到SQL片段中
        for (Map.Entry<String, Object> pair : paramNameValuePairs.entrySet()) {
            String paramName = pair.getKey();
            Object paramValue = pair.getValue();
            // 整型、长整型直接填入，其他类型加引号
            if (paramValue instanceof Integer || paramValue instanceof Long) {
                // The placeholder text includes the closing brace, so replacing one parameter name
                // can never match the start of a longer one (for example, 1 inside 10).
                sqlSegment = sqlSegment.replace("#{ew.paramNameValuePairs." + paramName + "}", paramValue.toString());
            } else {
                sqlSegment = sqlSegment.replace("#{ew.paramNameValuePairs." + paramName + "}", "'" + paramValue.toString() + "'");
            }
        }

        // 去掉首尾括号
        return sqlSegment.substring(1, sqlSegment.length() - 1);
    }

}
