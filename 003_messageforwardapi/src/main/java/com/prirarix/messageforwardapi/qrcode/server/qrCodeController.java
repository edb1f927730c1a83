/*
 * Exposes two POST endpoints under msg/qrCode that turn a JSON request into a ReceiveMessageBo
 * envelope and pass it to IForwardMessageService.receiveMessage, returning that service's
 * AjaxResult unchanged. receiveQrCodeInfo labels the message as going from the QR platform to WMS,
 * and sendQrCodeInfo labels the reverse direction. Both methods build the envelope the same way:
 * the bound request bean re-serialized with fastjson as the body, a target path, sender and
 * receiver platform names, a fresh random UUID and the SEND state. They differ only in the payload
 * type, the path constant and which platform is sender or receiver.
 */
package com.prirarix.messageforwardapi.qrcode.server;

import com.alibaba.fastjson2.JSON;
import com.prirarix.common.annotation.Log;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.enums.BusinessType;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.qrcode.config.QrCodeMethod;
import com.prirarix.messageforwardapi.qrcode.config.WMSMethod;
import com.prirarix.messageforwardapi.qrcode.entity.ReceiveQrCodeInfoBo;
import com.prirarix.messageforwardapi.qrcode.entity.SendQrCodeInfoBo;
import com.prirarix.messageforwardapi.service.IForwardMessageService;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController(value = "qrCode")
@RequestMapping(value = "msg/qrCode")
public class qrCodeController {
    private static final Logger log = LoggerFactory.getLogger(qrCodeController.class);

    @Autowired
    private IForwardMessageService forwardMessageService;

    @PostMapping("receiveQrCodeInfo")
    @Log(businessType = BusinessType.INTER, title = "接受追溯系统下传的追溯信息")
    public AjaxResult receiveQrCodeInfo(@RequestBody ReceiveQrCodeInfoBo bo) {
        // Logs the whole bound payload before any forwarding, so every call leaves a log line even
        // if storing or forwarding then fails.
        log.info(JSON.toJSONString(bo));
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        // The body is the bound bean written back out as JSON, not the raw request text.
        receiveMessageBo.setBody(JSON.toJSONString(bo));
        // The path comes from WMSMethod because WMS is the receiving platform here.
        receiveMessageBo.setPath(WMSMethod.receiveQrCodeInfo.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.QR.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());
        // A new random UUID per request gives repeated identical posts distinct ids.
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    @PostMapping("sendQrCodeInfo")
    @Log(businessType = BusinessType.INTER, title = "出库向追溯系统发送追溯信息")
    public AjaxResult sendQrCodeInfo(@RequestBody SendQrCodeInfoBo qrInfo) {
        log.info(JSON.toJSONString(qrInfo));
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(JSON.toJSONString(qrInfo));
        // The path comes from QrCodeMethod because the QR platform is the receiver in this
        // direction.
        receiveMessageBo.setPath(QrCodeMethod.sendQrCodeInfo.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.QR.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }
}
