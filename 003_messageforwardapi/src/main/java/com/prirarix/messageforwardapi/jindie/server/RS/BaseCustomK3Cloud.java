/*
 * Reads customer rows from K3Cloud and reshapes them into a JSON list of ReceiveCustomInfoBo, and
 * separately forwards a prepared body to WMS. getData cleans the raw response text, parses it as
 * rows of string cells, and maps the first three cells of each row to company number, name and
 * address. sendData wraps the body in a ReceiveMessageBo routed from JD to WMS at the customer
 * path and reduces the forwarding result to plain success or "wms err".
 */
package com.prirarix.messageforwardapi.jindie.server.RS;

import com.alibaba.fastjson2.JSON;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.jindie.ReceiveCustomInfoBo;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.jindie.server.K3Cloud;
import com.prirarix.messageforwardapi.jindie.util.K3CloudUtil;
import com.prirarix.messageforwardapi.qrcode.config.WMSMethod;
import com.prirarix.messageforwardapi.service.IForwardMessageService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 客户
 */
@Component
public class BaseCustomK3Cloud implements K3Cloud {

    @Resource
    private IForwardMessageService forwardMessageService;

    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        String result = K3CloudUtil.getStringForK3Cloud(forwardMessage.getPath(), forwardMessage.getBody(), forwardMessage.getType());
        // A blank or literal "[]" response returns "[]" before any parsing. Otherwise the text
        // goes through parseOfString, then each "/" becomes "-", and only after that each
        // backslash becomes "/". Doing it in this order keeps the new slashes from being turned
        // into "-" as well, so a/b\c ends as a-b/c.
        if (StringUtils.isBlank(result) || "[]".equals(result)) {
            return "[]";
        }
        //去掉多余数据
        String condition = K3CloudUtil.parseOfString(result);
        //将"/"替成"-"
        String condition_corr = condition.replaceAll("/", "-");
        //将"\"替成"/"
        String condition_corr1 = condition_corr.replaceAll("\\\\", "/");
        //结果
        String[][] result_list = JSON.parseObject(condition_corr1, String[][].class);

        List<ReceiveCustomInfoBo> listCi = new ArrayList<>();
        for (String[] ci : result_list) {
            ReceiveCustomInfoBo custom = new ReceiveCustomInfoBo();
            // Blank cells become "-", so none of the three fields is left empty. A row with fewer
            // than three cells throws ArrayIndexOutOfBoundsException here.
            custom.setCompanyNo(StringUtils.isBlank(ci[0]) ? "-" : ci[0]);
            custom.setCompanyName(StringUtils.isBlank(ci[1]) ? "-" : ci[1]);
            custom.setAddress(StringUtils.isBlank(ci[2]) ? "-" : ci[2]);

            listCi.add(custom);
        }
        // Gson serialises the beans as a JSON array in the same order as the input rows.
        return new Gson().toJson(listCi);
    }

    @Override
    public AjaxResult sendData(String body) {
        // A blank body is rejected before any message is built or forwarded.
        if (StringUtils.isBlank(body)) {
            return AjaxResult.error("请求数据失败");
        }

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        receiveMessageBo.setPath(WMSMethod.receiveCustom.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());

        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());

        AjaxResult ajaxResult = forwardMessageService.receiveMessage(receiveMessageBo);

        // Only the success flag of the forwarding result is kept. Its message and data are
        // dropped, and any failure is reported as "wms err".
        return ajaxResult.isSuccess() ? AjaxResult.success() : AjaxResult.error("wms err");

    }

}
