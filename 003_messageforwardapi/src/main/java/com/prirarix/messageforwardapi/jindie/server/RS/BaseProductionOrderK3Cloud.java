/*
 * Reads production receipt rows from K3Cloud and groups them into order headers with line lists
 * for WMS, and separately forwards a prepared body to WMS. Unlike the transfer readers, it groups
 * rows by the order number in cell 1, because cell 0 holds the production organisation. Each
 * header keeps its lines under "businInOrderDBos". sendData wraps the body for the
 * production-order WMS path, routed from JD to WMS, and reduces the forwarding result to success
 * or "wms err".
 */
package com.prirarix.messageforwardapi.jindie.server.RS;

import com.alibaba.fastjson2.JSON;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.jindie.server.K3Cloud;
import com.prirarix.messageforwardapi.jindie.util.K3CloudUtil;
import com.prirarix.messageforwardapi.qrcode.config.WMSMethod;
import com.prirarix.messageforwardapi.service.IForwardMessageService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 生产入库单
 *
 **/
@Component
public class BaseProductionOrderK3Cloud implements K3Cloud {

    @Resource
    private IForwardMessageService forwardMessageService;

    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        String result = K3CloudUtil.getStringForK3Cloud(forwardMessage.getPath(), forwardMessage.getBody(), forwardMessage.getType());
        // A blank or "[]" response returns "[]". Later, "/" becomes "-" before backslashes become
        // "/", so the new slashes survive as "/".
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
        // Keyed by order number in cell 1. HashMap iteration order decides the order of headers in
        // the output.
        Map<String,Map<String,Object>> listCi = new HashMap<>();
        for (String[] ci : result_list) {
            Map<String,Object> businInOrderSBo = listCi.get(ci[1]);
            List<Map<String,Object>> businInOrderDBos ;

            if (businInOrderSBo == null){
                // 新的订单
                businInOrderSBo = new HashMap<>();
                businInOrderDBos =new ArrayList<>();
                // The list goes into the header before any line is added, so appends through the
                // local variable are visible through the header.
                businInOrderSBo.put("businInOrderDBos",businInOrderDBos);
                businInOrderSBo.put("fPrdOrg",ci[0]);
                businInOrderSBo.put("orderNo",ci[1]);
                businInOrderSBo.put("orderDate",ci[2]);
                businInOrderSBo.put("createBy",ci[5]);
                businInOrderSBo.put("updateBy",ci[6]);
                // userBuyer reuses cell 5, the creator. The header carries no timestamps.
                businInOrderSBo.put("userBuyer",ci[5]);

                // Only the first row of an order sets the header, including fPrdOrg. For example,
                // rows for order P with goods M1 and M2 give one header P with two lines.
                listCi.put(ci[1],businInOrderSBo);
            }else {
                // 已有订单，取出其明细列表
                businInOrderDBos = (List<Map<String,Object>>) businInOrderSBo.get("businInOrderDBos");
            }

            Map<String, Object> businInOrderDBo  = new HashMap<>();
            businInOrderDBo.put("orderNo",ci[1]);
            businInOrderDBo.put("goodNo",ci[3]);
            businInOrderDBo.put("goodName",ci[4]);
            businInOrderDBo.put("createBy",ci[5]);
            businInOrderDBo.put("updateBy",ci[6]);
            businInOrderDBo.put("remark", ci[7]);
            businInOrderDBo.put("qty",ci[8]);
            businInOrderDBo.put("batchNo",ci[9]);
            // productionDate reuses the order date in cell 2, and sourceOrderNo repeats the order
            // number in cell 1.
            businInOrderDBo.put("productionDate", ci[2]);
            businInOrderDBo.put("sourceOrderNo", ci[1]);
            businInOrderDBo.put("extend1", ci[11]);

            businInOrderDBos.add(businInOrderDBo);
        }
        // Gson serialises the header maps, each with its nested line list.
        return new Gson().toJson(listCi.values());
    }

    @Override
    public AjaxResult sendData(String body) {
        // A blank body is rejected before anything is forwarded.
        if (StringUtils.isBlank(body)) {
            return AjaxResult.error("请求数据失败");
        }

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        receiveMessageBo.setPath(WMSMethod.receiveProductionOrder.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());

        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());

        AjaxResult ajaxResult = forwardMessageService.receiveMessage(receiveMessageBo);

        // Only the success flag is kept, and any failure is reported as "wms err".
        return ajaxResult.isSuccess() ? AjaxResult.success() : AjaxResult.error("wms err");

    }
}
