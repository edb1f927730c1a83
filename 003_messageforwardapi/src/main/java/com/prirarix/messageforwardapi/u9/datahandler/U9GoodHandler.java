/*
 * Fetches goods data from the U9GetData extension registered under U9Key.U9 and forwards it as a
 * message addressed with WMSMethod.NY_Good's path. getData chooses getGoodsAll only when the
 * incoming message path equals U9PathEnum.goodAll's path, and getGoods otherwise. sendData takes
 * that string: it returns success for "[]", returns an error for a blank body, and otherwise
 * submits one ReceiveMessageBo and reduces the service's reply to success or "wms err".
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

@Component("u9GoodHandler")
public class U9GoodHandler  implements DataHandler {
    @Resource
    private IForwardMessageService forwardMessageService;
    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        ExtensionLoader<U9GetData> extensionLoader = ExtensionLoader.getExtensionLoader(U9GetData.class);
        U9GetData u9GetData = extensionLoader.getExtension(U9Key.U9);
        String body = "";
        // Calling equals on getPath() means a null path throws here. For example, a path other
        // than goodAll's selects getGoods.
        if(forwardMessage.getPath().equals(U9PathEnum.goodAll.getPath())){
            body = u9GetData.getGoodsAll();
        }else{
            body = u9GetData.getGoods();
        }
        return body;
    }

    /**
     * 数据处理完成后----》发送到中间件
     */
    @Override
    public AjaxResult sendData(String body) {
        System.out.println("spi 返回数据-->"+body);
        // The empty-array check comes first, so "[]" is reported as success and never reaches the
        // forwarding service.
        if("[]".equals(body)){
            return AjaxResult.success();
        }

        //data转java对象---》ReceiveMessageBo
        if(StringUtils.isBlank(body)){
            return AjaxResult.error("请求数据失败");
        }
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        receiveMessageBo.setPath(WMSMethod.NY_Good.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.U9_NanYang.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());
        // A new random UUID is drawn per call, so each send is a separate message.
        receiveMessageBo.setUuid(java.util.UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        AjaxResult ajaxResult = forwardMessageService.receiveMessage(receiveMessageBo);
        if(ajaxResult.isSuccess()){
            return AjaxResult.success();
        }
        return AjaxResult.error("wms err");
    }

}
