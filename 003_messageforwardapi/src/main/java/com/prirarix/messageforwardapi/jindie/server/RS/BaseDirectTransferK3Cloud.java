/*
 * Reads direct transfer-out rows from K3Cloud, groups them into order headers with line-item lists
 * for WMS, and separately forwards a prepared body to WMS. In getData each parsed row is one line
 * item that repeats its order's header cells. Rows that share the order number in cell 0 are
 * merged into one header map, whose "businOutOrderDBoList" holds all of that order's lines.
 * sendData wraps the body for the direct-transfer WMS path, routed from JD to WMS, and reduces the
 * forwarding result to success or "wms err".
 */
package com.prirarix.messageforwardapi.jindie.server.RS;

import com.alibaba.fastjson2.JSON;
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
 * 	直接调拨出库单
 *
 **/
@Component
public class BaseDirectTransferK3Cloud implements K3Cloud {

    @Resource
    private IForwardMessageService forwardMessageService;

    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        String result = K3CloudUtil.getStringForK3Cloud(forwardMessage.getPath(), forwardMessage.getBody(), forwardMessage.getType());
        // An empty result, blank or "[]", returns "[]" at once. Later, slashes turn into "-"
        // before backslashes turn into "/", so converted backslashes are not turned into "-" as
        // well.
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

        // Keyed by order number, so later rows of an order find the header that the first row
        // created. Because this is a HashMap, the orders in the output do not follow the input row
        // order.
        Map<String,Map<String,Object>> listCi = new HashMap<>();
        for (String[] ci : result_list) {
            Map<String,Object> businOutOrderSBo = listCi.get(ci[0]);
            List<Map<String,Object>> businOutOrderDBoList ;
            if (businOutOrderSBo == null){
                // 新的订单
                businOutOrderSBo = new HashMap<>();
                businOutOrderDBoList = new ArrayList<>();

                // The list is put into the header before any line is added. Lines appended later
                // through the local variable therefore appear inside the header, because the map
                // holds that same list object.
                businOutOrderSBo.put("businOutOrderDBoList",businOutOrderDBoList);

                businOutOrderSBo.put("orderNo",ci[0]);
                businOutOrderSBo.put("orderDate",ci[1]);
                businOutOrderSBo.put("companyFHKH",ci[2]);
                businOutOrderSBo.put("createBy",ci[3]);
                businOutOrderSBo.put("updateBy",ci[4]);
                // userSalesman takes cell 3, the same value as createBy.
                businOutOrderSBo.put("userSalesman",ci[3]);

                businOutOrderSBo.put("createTime", ci[5]);
                businOutOrderSBo.put("updateTime", ci[6]);

                // Header fields come only from the first row of each order. For example, rows with
                // order A and goods G1 and G2 give one header A with two lines.
                listCi.put(ci[0],businOutOrderSBo);
            }else {
                // 已有订单，取出其明细列表
                businOutOrderDBoList = (List<Map<String,Object>>) businOutOrderSBo.get("businOutOrderDBoList");
            }

            Map<String,Object> businOutOrderDBo = new HashMap<>();

            businOutOrderDBo.put("orderNo",ci[0]);
            businOutOrderDBo.put("goodNo",ci[7]);
            businOutOrderDBo.put("createBy",ci[3]);
            businOutOrderDBo.put("updateBy",ci[4]);
            businOutOrderDBo.put("batchNo",ci[8]);
            businOutOrderDBo.put("qty",ci[9]);
            businOutOrderDBo.put("createTime", ci[5]);
            businOutOrderDBo.put("updateTime", ci[6]);
            businOutOrderDBo.put("extend1", ci[11]);

            businOutOrderDBoList.add(businOutOrderDBo);
        }
        // Only the header maps are serialised, each with its nested line list, which gives a JSON
        // array of orders.
        return JSON.toJSONString(listCi.values());
    }

    @Override
    public AjaxResult sendData(String body) {
        // A blank body is rejected before anything is forwarded.
        if (StringUtils.isBlank(body)) {
            return AjaxResult.error("请求数据失败");
        }
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        receiveMessageBo.setPath(WMSMethod.receiveDirectTransfer.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());

        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());

        AjaxResult ajaxResult = forwardMessageService.receiveMessage(receiveMessageBo);

        // The forwarding result collapses to its success flag, and any failure becomes "wms err".
        return ajaxResult.isSuccess() ? AjaxResult.success() : AjaxResult.error("wms err");
    }

}
