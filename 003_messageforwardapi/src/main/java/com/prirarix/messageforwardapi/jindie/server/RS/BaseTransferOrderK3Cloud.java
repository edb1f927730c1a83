/*
 * Converts K3Cloud transfer-order rows into WMS inbound order headers with nested detail lists,
 * then forwards that JSON to WMS. getData fetches and normalizes the raw table the same way as the
 * stock handler. It then builds one header map per order number, each holding its detail maps
 * under "businInOrderDBos". sendData wraps the JSON in a ReceiveMessageBo addressed from JD to WMS
 * and hands it to the injected forward-message service.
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

/** 基础 调拨单 对象
 */
@Component
public class BaseTransferOrderK3Cloud implements K3Cloud {


    @Resource
    private IForwardMessageService forwardMessageService;

    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        String forK3Cloud = K3CloudUtil.getStringForK3Cloud(forwardMessage.getPath(), forwardMessage.getBody(), forwardMessage.getType());
        // Blank and empty results both yield "[]", so callers get an empty JSON array rather than
        // null, unlike the stock handler.
        if (!StringUtils.isNotBlank(forK3Cloud)) return "[]";
        if("[]".equals(forK3Cloud))return forK3Cloud;
        String parsed = K3CloudUtil.parseOfString(forK3Cloud);
        // Slashes become dashes before backslashes become slashes, so "a/b\c" ends as "a-b/c".
        String normalized = parsed.replaceAll("/", "-").replaceAll("\\\\", "/");
        String[][] parse = JSON.parseObject(normalized, String[][].class);
        // Keyed by order number; because this is a HashMap, the order of headers in the output
        // does not follow row order.
        Map<String, Map<String,Object>> mesProcessOrders = new HashMap<>();
        for (String[] row : parse) {
            // Rows are grouped by column 0, the order number; the header keeps the first row's
            // createBy and remark.
            Map<String,Object> mesProcessOrder = mesProcessOrders.get(row[0]);
            List<Map<String,Object>> mesProcessOrderDetailList;
            if(mesProcessOrder == null){
                mesProcessOrder = new HashMap<>();

                // The header stores this same list instance, so details added to it later show up
                // in the serialized header.
                mesProcessOrderDetailList = new ArrayList<>();
                mesProcessOrder.put("businInOrderDBos",mesProcessOrderDetailList);
                mesProcessOrder.put("orderNo",row[0]);
                mesProcessOrder.put("orderDate",row[1]);
                mesProcessOrder.put("createBy",row[4]);
                mesProcessOrder.put("updateBy",row[5]);
                mesProcessOrder.put("userBuyer",row[4]);
                mesProcessOrder.put("remark",row[6]);
                mesProcessOrders.put(row[0],mesProcessOrder);
            }else{
                mesProcessOrderDetailList = (List<Map<String,Object>>)mesProcessOrder.get("businInOrderDBos");
            }

            // Each row needs at least 12 columns because index 11 is read, and a shorter row
            // throws ArrayIndexOutOfBoundsException.
            Map<String,Object> mesProcessOrderDetail = new HashMap<>();

            mesProcessOrderDetail.put("orderNo",row[0]);
            mesProcessOrderDetail.put("goodNo",row[2]);
            mesProcessOrderDetail.put("goodName",row[3]);
            mesProcessOrderDetail.put("createBy",row[4]);
            mesProcessOrderDetail.put("updateBy",row[5]);
            mesProcessOrderDetail.put("remark",row[7]);
            mesProcessOrderDetail.put("qty",row[8]);
            mesProcessOrderDetail.put("batchNo",row[9]);
            // productionDate reuses the order date from column 1, and qty stays a string here,
            // unlike the stock handler's numeric conversion.
            mesProcessOrderDetail.put("productionDate",row[1]);
            mesProcessOrderDetail.put("sourceOrderNo",row[0]);
            mesProcessOrderDetail.put("extend1",row[11]);
            mesProcessOrderDetailList.add(mesProcessOrderDetail);
        }

        return new Gson().toJson(mesProcessOrders.values());
    }

    @Override
    public AjaxResult sendData(String body) {
        if(StringUtils.isBlank(body))return AjaxResult.error("请求数据失败");
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        receiveMessageBo.setPath(WMSMethod.receiveTransferOrder.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());

        AjaxResult ajaxResult = forwardMessageService.receiveMessage(receiveMessageBo);
        // Only success or failure is passed back: the service's response data and message are
        // dropped, and any failure becomes the fixed text "wms err".
        if (ajaxResult.isSuccess()) return AjaxResult.success();
        return AjaxResult.error("wms err");
    }
}
