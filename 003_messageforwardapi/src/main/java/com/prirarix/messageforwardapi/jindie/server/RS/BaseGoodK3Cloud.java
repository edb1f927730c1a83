/*
 * Reads material rows from K3Cloud and turns each one into a ReceiveGoodInfoBo, and separately
 * forwards a prepared body to WMS. getData cleans the raw response, parses it as rows of string
 * cells, and maps cells 0 to 4 to number, name, specification, classification and material id.
 * sendData wraps the body for the goods WMS path, routed from JD to WMS, and reduces the
 * forwarding result to success or "wms err".
 */
package com.prirarix.messageforwardapi.jindie.server.RS;

import com.alibaba.fastjson2.JSON;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.jindie.ReceiveGoodInfoBo;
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
 * 商品
 *
 **/
@Component
public class BaseGoodK3Cloud implements K3Cloud {


    @Resource
    private IForwardMessageService forwardMessageService;

    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        String result = K3CloudUtil.getStringForK3Cloud(forwardMessage.getPath(), forwardMessage.getBody(), forwardMessage.getType());
        // A blank or "[]" response returns "[]" without parsing. After parseOfString, "/" becomes
        // "-" first and backslashes become "/" second, so converted backslashes are not turned
        // into "-" as well.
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

        // One bean per row, in input order. There is no grouping, because each row already
        // describes one material.
        List<ReceiveGoodInfoBo> listCi = new ArrayList<>();
        for (String[] ci : result_list) {
            ReceiveGoodInfoBo good = new ReceiveGoodInfoBo();
            // Cells are copied as they are, with no "-" substitution for blanks. A row with fewer
            // than five cells throws ArrayIndexOutOfBoundsException.
            good.setGoodNo(ci[0]);
            good.setGoodName(ci[1]);
            good.setSpecifications(ci[2]);
            good.setClassify(ci[3]);
            good.setFmaterialid(ci[4]);
            listCi.add(good);
        }
        // Gson writes the beans out as a JSON array.
        return new Gson().toJson(listCi);
    }

    @Override
    public AjaxResult sendData(String body) {
        // A blank body is rejected before any message is built.
        if (StringUtils.isBlank(body)) {
            return AjaxResult.error("请求数据失败");
        }

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        receiveMessageBo.setPath(WMSMethod.receiveGood.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());

        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());

        AjaxResult ajaxResult = forwardMessageService.receiveMessage(receiveMessageBo);

        // Only the success flag of the forwarding result is kept, and any failure becomes "wms
        // err".
        return ajaxResult.isSuccess() ? AjaxResult.success() : AjaxResult.error("wms err");

    }

}
