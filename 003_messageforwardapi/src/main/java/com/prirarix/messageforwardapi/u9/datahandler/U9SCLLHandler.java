/*
 * Fetches the getSCLL data set from the U9GetData extension registered under U9Key.U9 and forwards
 * it as a message addressed with WMSMethod.NY_SCLL's path. The caller hands getData's string to
 * sendData. sendData returns success for "[]" and an error for a blank body. Otherwise it builds
 * one ReceiveMessageBo marked with the SEND state and submits it.
 */
package com.prirarix.messageforwardapi.u9.datahandler;

import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.u9.U9GetData;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.qrcode.config.WMSMethod;
import com.prirarix.messageforwardapi.service.DataHandler;
import com.prirarix.messageforwardapi.service.IForwardMessageService;
import com.prirarix.messageforwardapi.u9.util.U9Key;

import javax.annotation.Resource;

import org.apache.dubbo.common.extension.ExtensionLoader;
import org.springframework.stereotype.Component;

@Component("u9SCLLHandler")
public class U9SCLLHandler implements DataHandler {
    @Resource
    private IForwardMessageService forwardMessageService;

    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        // A name-based extension lookup on each call, and the incoming message is ignored.
        ExtensionLoader<U9GetData> extensionLoader = ExtensionLoader.getExtensionLoader(U9GetData.class);
        U9GetData u9GetData = extensionLoader.getExtension(U9Key.U9);
        return u9GetData.getSCLL();
    }

    /**
     * 数据处理完成后----》发送到wms端
     */
    @Override
    public AjaxResult sendData(String body) {
        System.out.println("spi 返回数据-->"+body);
        // "[]" means an empty result and ends with success without creating a message.
        if("[]".equals(body)){
            return AjaxResult.success();
        }

        //data转java对象---》ReceiveMessageBo
        if(StringUtils.isBlank(body)){
            return AjaxResult.error("请求数据失败");
        }
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        receiveMessageBo.setPath(WMSMethod.NY_SCLL.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.U9_NanYang.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());
        // The UUID is random per call, so retries of the same body are separate messages.
        receiveMessageBo.setUuid(java.util.UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        AjaxResult ajaxResult = forwardMessageService.receiveMessage(receiveMessageBo);
        // The service's result is reduced to a bare success or the fixed "wms err" text.
        if(ajaxResult.isSuccess()){
            return AjaxResult.success();
        }
        return AjaxResult.error("wms err");
    }

}
