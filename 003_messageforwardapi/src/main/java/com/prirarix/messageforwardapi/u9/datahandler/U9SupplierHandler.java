/*
 * Fetches supplier data from the U9GetData extension registered under U9Key.U9 and forwards it as
 * a message addressed with WMSMethod.NY_Supplier's path. getData switches between getConsignorAll
 * and getConsignor on whether the incoming path equals U9PathEnum.supplierAll's path. sendData
 * receives that string, skips "[]" as success, and rejects a blank body. It then submits one
 * ReceiveMessageBo in the SEND state and maps the reply to success or "wms err".
 */
package com.prirarix.messageforwardapi.u9.datahandler;

import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.u9.U9GetData;
import com.prirarix.common.u9.U9PathEnum;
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

@Component("u9SupplierHandler")
public class U9SupplierHandler implements DataHandler {

    @Resource
    private IForwardMessageService forwardMessageService;

    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        ExtensionLoader<U9GetData> extensionLoader = ExtensionLoader.getExtensionLoader(U9GetData.class);
        U9GetData u9GetData = extensionLoader.getExtension(U9Key.U9);
        String body = "";
        // The path must not be null since equals is called on it. Only an exact match with
        // supplierAll's path fetches the full set.
        if(forwardMessage.getPath().equals(U9PathEnum.supplierAll.getPath())){
            body = u9GetData.getConsignorAll();
        }else{
            body = u9GetData.getConsignor();
        }

        return body;
    }

    /**
     * 数据处理完成后----》发送到wms端
     */
    @Override
    public AjaxResult sendData(String body) {
        System.out.println("spi 返回数据-->"+body);
        // An empty JSON array is a normal no-data result, returned as success before the blank
        // check.
        if("[]".equals(body)){
            return AjaxResult.success();
        }

        //data转java对象---》ReceiveMessageBo
        if(StringUtils.isBlank(body)){
            return AjaxResult.error("请求数据失败");
        }
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        receiveMessageBo.setPath(WMSMethod.NY_Supplier.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.U9_NanYang.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());
        // Every call draws a fresh UUID, so identical bodies still produce distinct messages.
        receiveMessageBo.setUuid(java.util.UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        AjaxResult ajaxResult = forwardMessageService.receiveMessage(receiveMessageBo);
        // On failure the service's own error detail is discarded and replaced by "wms err".
        if(ajaxResult.isSuccess()){
            return AjaxResult.success();
        }
        return AjaxResult.error("wms err");
    }

}
