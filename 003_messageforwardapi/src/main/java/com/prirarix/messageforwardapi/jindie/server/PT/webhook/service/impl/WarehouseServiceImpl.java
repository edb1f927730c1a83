/*
 * Turns inbound, outbound and stock-count callback payloads from the JD_PT side into forward
 * messages for WMS, and hands each one to the shared forwarding service. The three public methods
 * differ only in the WMSMethod path they pass to CreateInstanceFM, which fills in the message
 * envelope. The AjaxResult from the forwarding service is returned unchanged.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.webhook.service.impl;

import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.utils.uuid.UUID;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.jindie.server.PT.webhook.service.WarehouseService;
import com.prirarix.messageforwardapi.qrcode.config.WMSMethod;
import com.prirarix.messageforwardapi.service.IForwardMessageService;

import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Service;

/**
 * 仓库入库、出库、盘点回传
 *
 **/
@Service
@RequiredArgsConstructor
public class WarehouseServiceImpl implements WarehouseService {

    /**
     * Injected through the Lombok-generated constructor, because the field is final.
     */
    private final IForwardMessageService forwardMessageService;

    @Override
    public AjaxResult reciveInWHBackBO(String json) {
        ReceiveMessageBo fm = CreateInstanceFM(json, WMSMethod.receiveInWH.getPath());
        return forwardMessageService.receiveMessage(fm);
    }

    @Override
    public AjaxResult reciveOutWHBackBO(String json) {
        ReceiveMessageBo fm = CreateInstanceFM(json, WMSMethod.receiveOutWH.getPath());
        return forwardMessageService.receiveMessage(fm);
    }

    @Override
    public AjaxResult reciveCheckBackBO(String json) {
        ReceiveMessageBo fm = CreateInstanceFM(json, WMSMethod.receiveCheck.getPath());
        return forwardMessageService.receiveMessage(fm);
    }


    /**
     * Builds the envelope: the raw JSON string becomes the body without any parsing or checks, a
     * new randomUUID string identifies the message, state starts as SEND, and the route runs from
     * JD_PT to WMS at the given path.
     */
    public ReceiveMessageBo CreateInstanceFM(String json, String address) {
        ReceiveMessageBo fm = new ReceiveMessageBo();
        fm.setBody(json);
        fm.setUuid(UUID.randomUUID().toString());
        fm.setState(MessageForwardStateEnum.SEND.getValue());
        fm.setSend_plt_name(PlatFormEnums.JD_PT.getName());
        fm.setReceive_plt_name(PlatFormEnums.WMS.getName());
        fm.setPath(address);
        // The remark is set to null explicitly for every callback message.
        fm.setRemark(null);

        return fm;
    }

}
