/*
 * Exposes POST endpoints that accept JSON arrays of order records and pass each array on as one
 * forwarding message. Every handler re-serializes the bound list into a ReceiveMessageBo body and
 * logs it. It then sets the path to a K3CloudMethod form id, WMS as sender, JD_PT as receiver, a
 * fresh random UUID, the SEND state and an operation type. The handlers share no state apart from
 * the injected forwarding service, whose result is returned as the HTTP response.
 */
package com.prirarix.messageforwardapi.jindie.server.PT;

import com.alibaba.fastjson2.JSONObject;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.jindie.entity.InventoryOrder.get.GetInventoryOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetProcureInOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetProduceInOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetSCTLDOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.send.SendReceiveBillOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetCGTLDOutOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetNewSaleOutOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetOtherOutOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetPickingOutOrderBo;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethod;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethodTypeEnum;
import com.prirarix.messageforwardapi.service.IForwardMessageService;

import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Registered under the bean name k3CloudPTSend, and every endpoint path below is prefixed with
 * msg/k3CloudPTSend.
 */
@RestController("k3CloudPTSend")
@RequestMapping("msg/k3CloudPTSend")
public class K3CloudSendServer_PT extends BaseK3CloudServer {

    private static final Logger log = LoggerFactory.getLogger(K3CloudSendServer_PT.class);

    /**
     * Takes every message built here; each handler returns its AjaxResult unchanged.
     */
    @Autowired
    private IForwardMessageService forwardMessageService;

    /**
     * SCRK lists are sent against the PRD_INSTOCKSAVE form id with the Save type.
     */
    @PostMapping("SCRK")
    public AjaxResult receiveSCRKInfo(@RequestBody List<GetProduceInOrderBo> bo) {
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        // Gson writes the list as a JSON array keyed by Java field names and leaves out null
        // fields by default, so the body reflects the bound objects rather than the raw request
        // text.
        receiveMessageBo.setBody(new Gson().toJson(bo));
        // Logged before forwarding, so the payload is on record even when the forwarding call
        // fails.
        log.info("SCRK 接收参数 : [{}]", receiveMessageBo.getBody());
        receiveMessageBo.setPath(K3CloudMethod.PRD_INSTOCKSAVE.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        // A new random UUID is made for each request, so two identical posts yield two separate
        // messages.
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        // The state is SEND for every endpoint here; only the path and the type differ between
        // handlers.
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.Save.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * CGRK lists go to the STK_InStockSAVE form id with the Save type; apart from the payload
     * class and log tag, the steps match SCRK.
     */
    @PostMapping("CGRK")
    public AjaxResult receiveCGRKInfo(@RequestBody List<GetProcureInOrderBo> bo) {
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(new Gson().toJson(bo));
        log.info("CGRK 接收参数 : [{}]", receiveMessageBo.getBody());
        receiveMessageBo.setPath(K3CloudMethod.STK_InStockSAVE.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.Save.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * XSCK lists go to the SAL_OUTSTOCKSAVE form id with the Save type.
     */
    @PostMapping("XSCK")
    public AjaxResult receiveXSCKInfo(@RequestBody List<GetNewSaleOutOrderBo> bo) {

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(new Gson().toJson(bo));
        log.info("XSCK 接收参数 : [{}]", receiveMessageBo.getBody());
        receiveMessageBo.setPath(K3CloudMethod.SAL_OUTSTOCKSAVE.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.Save.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * SCLL lists go to the PRD_PickMtrlSAVE form id with the Save type.
     */
    @PostMapping("SCLL")
    public AjaxResult receiveSCLLInfo(@RequestBody List<GetPickingOutOrderBo> bo) {

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(new Gson().toJson(bo));
        log.info("SCLL 接收参数 : [{}]", receiveMessageBo.getBody());
        receiveMessageBo.setPath(K3CloudMethod.PRD_PickMtrlSAVE.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.Save.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * QTCK lists go to the STK_MisDeliverySAVE form id with the Save type.
     */
    @PostMapping("QTCK")
    public AjaxResult receiveQTCKInfo(@RequestBody List<GetOtherOutOrderBo> bo) {

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(new Gson().toJson(bo));
        log.info("QTCK 接收参数 : [{}]", receiveMessageBo.getBody());
        receiveMessageBo.setPath(K3CloudMethod.STK_MisDeliverySAVE.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.Save.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * PYD and PKD both accept GetInventoryOrderBo lists; PYD uses the STK_StockCountGainSAVE form
     * id with the Save type.
     */
    @PostMapping("PYD")
    public AjaxResult receivePYDInfo(@RequestBody List<GetInventoryOrderBo> bo) {

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(new Gson().toJson(bo));
        log.info("PYD 接收参数 : [{}]", receiveMessageBo.getBody());
        receiveMessageBo.setPath(K3CloudMethod.STK_StockCountGainSAVE.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.Save.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * PKD takes the same payload as PYD and differs only in its form id, STK_StockCountLossSAVE.
     */
    @PostMapping("PKD")
    public AjaxResult receivePKDInfo(@RequestBody List<GetInventoryOrderBo> bo) {

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(new Gson().toJson(bo));
        log.info("PKD 接收参数 : [{}]", receiveMessageBo.getBody());
        receiveMessageBo.setPath(K3CloudMethod.STK_StockCountLossSAVE.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.Save.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * SCTLD is the first handler not to use Save: it pairs the PRD_ReturnMtrlAudit form id with
     * the Submit type.
     */
    @PostMapping("SCTLD")
    public AjaxResult SCTLD(@RequestBody List<GetSCTLDOrderBo> bo) {

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(new Gson().toJson(bo));
        log.info("SCTLD 接收参数 : [{}]", receiveMessageBo.getBody());
        receiveMessageBo.setPath(K3CloudMethod.PRD_ReturnMtrlAudit.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        // Submit, not Save, is the type recorded for this message.
        receiveMessageBo.setType(K3CloudMethodTypeEnum.Submit.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * CGTLD pairs the PUR_MRBAudit form id with the Audit type.
     */
    @PostMapping("CGTLD")
    public AjaxResult CGTLD(@RequestBody List<GetCGTLDOutOrderBo> bo) {

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(new Gson().toJson(bo));
        log.info("CGTLD 接收参数 : [{}]", receiveMessageBo.getBody());
        receiveMessageBo.setPath(K3CloudMethod.PUR_MRBAudit.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.Audit.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * SLTZD pairs the PUR_ReceiveBillSave form id with the Push type.
     */
    @PostMapping("SLTZD")
    public AjaxResult receiveSLTZDInfo(@RequestBody List<SendReceiveBillOrderBo> bo) {

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        // Serialized with fastjson2 rather than Gson, so fastjson2's rules for property names and
        // annotations shape this body.
        receiveMessageBo.setBody(JSONObject.toJSONString(bo));
        log.info("SLTZD 接收参数 : [{}]", receiveMessageBo.getBody());
        receiveMessageBo.setPath(K3CloudMethod.PUR_ReceiveBillSave.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        // Push is used only by this handler; every other handler here sets Save, Submit or Audit.
        receiveMessageBo.setType(K3CloudMethodTypeEnum.Push.getType());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

}
