/*
 * Fetches one data set from the U9GetData extension registered under U9Key.U9 and forwards it
 * through IForwardMessageService. The caller passes getData's string into sendData. sendData
 * treats an empty JSON array as nothing to send and rejects a blank body. Otherwise it wraps the
 * body in a ReceiveMessageBo addressed with WMSMethod.NY_CGRK's path.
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

@Component("u9CGRKHandler")
public class U9CGRKHandler implements DataHandler {
    @Resource
    private IForwardMessageService forwardMessageService;

    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        // The extension is looked up by name on every call, and the forwardMessage argument is not
        // read.
        ExtensionLoader<U9GetData> extensionLoader = ExtensionLoader.getExtensionLoader(U9GetData.class);
        U9GetData u9GetData = extensionLoader.getExtension(U9Key.U9);
        return u9GetData.getCGDD();
    }

    /**
     * 数据处理完成后----》发送到wms端
     */
    @Override
    public AjaxResult sendData(String body) {

        System.out.println("spi 返回数据-->" + body);
        // Exactly "[]" counts as success with no message created, while "[ ]" with a space is not
        // blank and gets forwarded.
        if ("[]".equals(body)) {
            return AjaxResult.success();
        }

        //data转java对象---》ReceiveMessageBo
        if (StringUtils.isBlank(body)) {
            return AjaxResult.error("请求数据失败");
        }

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        receiveMessageBo.setPath(WMSMethod.NY_CGRK.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.U9_NanYang.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());
        // A fresh random UUID per call, so sending the same body twice yields two distinct
        // messages.
        receiveMessageBo.setUuid(java.util.UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        AjaxResult ajaxResult = forwardMessageService.receiveMessage(receiveMessageBo);
        // Only the success flag matters here: on failure the service's own message is replaced by
        // "wms err".
        if (ajaxResult.isSuccess()) {
            return AjaxResult.success();
        }
        return AjaxResult.error("wms err");
    }
}
