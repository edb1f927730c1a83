/*
 * Receives tasks posted by YiMo and hands them to the forwarding service as a message from the YM
 * platform to WMS. The bound YiMoTaskInfoBo is serialized back to JSON with Gson. It is then
 * wrapped in a ReceiveMessageBo with the route path, both platform names, a fresh random UUID and
 * the SEND state. The service's AjaxResult is returned unchanged.
 */
package com.prirarix.messageforwardapi.yimo;

import com.google.gson.Gson;
import com.prirarix.common.annotation.Log;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.enums.BusinessType;
import com.prirarix.common.yimo.YiMoTaskInfoBo;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.service.IForwardMessageService;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController("yimo")
@RequestMapping("msg/yimo")
public class YiMoServer {

    private static final Logger log = LoggerFactory.getLogger(YiMoServer.class);

    @Autowired
    private IForwardMessageService forwardMessageService;

    @PostMapping("reve")
    @Log(title = "接受益模下传的任务", businessType = BusinessType.INTER)
    public AjaxResult reve(@RequestBody YiMoTaskInfoBo bo){

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();

        Gson gson = new Gson();


        // The body reflects the bound object rather than the raw request text, so only fields that
        // YiMoTaskInfoBo holds are carried over.
        receiveMessageBo.setBody(gson.toJson(bo));

        receiveMessageBo.setPath(YiMoMethod.rece.getPath());

        receiveMessageBo.setSend_plt_name(PlatFormEnums.YM.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());

        // A new UUID is made on each call, so posting the same task twice yields two separately
        // identified messages.
        receiveMessageBo.setUuid(UUID.randomUUID().toString());

        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());

        return forwardMessageService.receiveMessage(receiveMessageBo);
    }
}
