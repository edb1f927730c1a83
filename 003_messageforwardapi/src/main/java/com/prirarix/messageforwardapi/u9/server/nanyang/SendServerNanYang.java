/*
 * Exposes POST endpoints under msg/nanYangSend that accept a JSON array of audit entries. Each
 * endpoint wraps the array into a ReceiveMessageBo and passes it to
 * IForwardMessageService.receiveMessage. The message is marked as going from WMS to U9_NanYang in
 * the SEND state. The two endpoints differ only in the entry type and the U9PathEnum path.
 */
package com.prirarix.messageforwardapi.u9.server.nanyang;

import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.u9.U9PathEnum;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.jindie.server.PT.BaseK3CloudServer;
import com.prirarix.messageforwardapi.service.IForwardMessageService;
import com.prirarix.messageforwardapi.u9.entity.SendCGRKAudit;
import com.prirarix.messageforwardapi.u9.entity.SendSCLLAudit;

import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController("nanYangSend")
@RequestMapping("msg/nanYangSend")
public class SendServerNanYang extends BaseK3CloudServer {
    private static final Logger log = LoggerFactory.getLogger(SendServerNanYang.class);
    @Autowired
    private IForwardMessageService forwardMessageService;


    /**
     * 采购入库单审核
     * @param param
     * @return
     */
    @PostMapping("cgrk")
    public AjaxResult cgrk(@RequestBody List<SendCGRKAudit> param) {
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        // Gson writes fields under their declared names and leaves out null fields by default. For
        // example, a list holding one entry with RcvID 5 and only OrgCode "A" set becomes
        // [{"RcvID":5,"OrgCode":"A"}]. An empty list becomes "[]".
        receiveMessageBo.setBody(new Gson().toJson(param));
        // The path is what distinguishes a receipt audit from a 领料 audit, since the direction
        // fields are the same for both.
        receiveMessageBo.setPath(U9PathEnum.cgrkAudit.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.U9_NanYang.getName());
        // A fresh random id is generated per request, so posting the same list twice produces two
        // separate messages.
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        // Whatever the service returns is passed straight back to the caller.
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

    /**
     * 生产领料单审核
     * @param param
     * @return
     */
    @PostMapping("scll")
    public AjaxResult scll(@RequestBody List<SendSCLLAudit> param) {
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        // The primitive boolean fields of SendSCLLAudit are always written out. A flag missing
        // from the request appears as false rather than being omitted.
        receiveMessageBo.setBody(new Gson().toJson(param));
        // Uses scllAudit instead of cgrkAudit. The sender, receiver, id and state are set exactly
        // as in cgrk.
        receiveMessageBo.setPath(U9PathEnum.scllAudit.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.U9_NanYang.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        return forwardMessageService.receiveMessage(receiveMessageBo);
    }

}
