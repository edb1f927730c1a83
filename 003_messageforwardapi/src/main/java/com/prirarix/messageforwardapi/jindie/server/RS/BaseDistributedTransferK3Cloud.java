/*
 * Reads distributor direct-transfer rows from K3Cloud, groups them by order number into header
 * maps with nested line lists, and separately forwards a prepared body to WMS. Each parsed row is
 * one line item that repeats its order's header cells 0 to 5, while cells 6 to 8 and 10 hold line
 * data. sendData wraps the body for the distributed-transfer WMS path, routed from JD to WMS, and
 * reduces the forwarding result to success or "wms err".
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
 * 分销商直接调拨单
 *
 **/
@Component
public class BaseDistributedTransferK3Cloud implements K3Cloud {


    @Resource
    private IForwardMessageService forwardMessageService;

    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        String result = K3CloudUtil.getStringForK3Cloud(forwardMessage.getPath(), forwardMessage.getBody(), forwardMessage.getType());
        // A blank or "[]" response short-circuits to "[]". Otherwise "/" is replaced by "-" before
        // backslashes are replaced by "/", and this order stops the new slashes from being turned
        // into "-".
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
        // Keyed by the order number in cell 0, so all rows of one order land under a single
        // header. HashMap iteration means the output order of headers does not follow the input
        // order.
        Map<String,Map<String,Object>> listCi = new HashMap<>();
        for (String[] ci : result_list) {
            Map<String,Object> businOutOrderSBo = listCi.get(ci[0]);
            List<Map<String,Object>> businOutOrderDBoList ;
            if (businOutOrderSBo == null){
                // 新的订单
                businOutOrderSBo = new HashMap<>();
                businOutOrderDBoList = new ArrayList<>();

                // Storing the list before filling it lets each later add through the local
                // variable show up in the header.
                businOutOrderSBo.put("businOutOrderDBoList",businOutOrderDBoList);

                businOutOrderSBo.put("orderNo",ci[0]);
                businOutOrderSBo.put("orderDate",ci[1]);
                businOutOrderSBo.put("createBy",ci[2]);
                businOutOrderSBo.put("updateBy",ci[3]);
                // userSalesman reuses cell 2, the same value as createBy. No company cell is read
                // for this document type.
                businOutOrderSBo.put("userSalesman",ci[2]);
                businOutOrderSBo.put("createTime", ci[4]);
                businOutOrderSBo.put("updateTime", ci[5]);

                // Only the first row of an order sets its header fields. For example, two rows for
                // order B with goods X and Y give one header B holding two lines.
                listCi.put(ci[0],businOutOrderSBo);
            }else {
                // 已有订单，取出其明细列表
                businOutOrderDBoList = (List<Map<String,Object>>) businOutOrderSBo.get("businOutOrderDBoList");
            }

            Map<String,Object> businOutOrderDBo = new HashMap<>();

            businOutOrderDBo.put("orderNo",ci[0]);
            businOutOrderDBo.put("goodNo",ci[6]);
            // Each line copies the creator, updater and timestamps from its own row, so they can
            // differ from the header's values.
            businOutOrderDBo.put("createBy",ci[2]);
            businOutOrderDBo.put("updateBy",ci[3]);
            businOutOrderDBo.put("batchNo",ci[7]);
            businOutOrderDBo.put("qty",ci[8]);
            businOutOrderDBo.put("createTime", ci[4]);
            businOutOrderDBo.put("updateTime", ci[5]);
            businOutOrderDBo.put("extend1", ci[10]);
            businOutOrderDBoList.add(businOutOrderDBo);
        }
        // Serialises the headers only, each carrying its nested line list.
        return JSON.toJSONString(listCi.values());
    }

    @Override
    public AjaxResult sendData(String body)  {
        // A blank body is rejected before anything is forwarded.
        if (StringUtils.isBlank(body)) {
            return AjaxResult.error("请求数据失败");
        }
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        receiveMessageBo.setPath(WMSMethod.receiveDistributedTransfer.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());

        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());

        AjaxResult ajaxResult = forwardMessageService.receiveMessage(receiveMessageBo);

        // Only the success flag is kept, and any failure is reported as "wms err".
        return ajaxResult.isSuccess() ? AjaxResult.success() : AjaxResult.error("wms err");
    }

}
