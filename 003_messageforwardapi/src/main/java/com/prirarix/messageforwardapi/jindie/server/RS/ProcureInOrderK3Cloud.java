/*
 * Turns the rows returned by the remote query for a message's path, body and type into purchase
 * inbound orders as JSON, and forwards a given body to the WMS platform. getData fetches raw text
 * through K3CloudUtil.getStringForK3Cloud and rewrites it with parseOfString so that it parses as
 * a string matrix. It then groups the rows by order number into header maps, and each header holds
 * a list of detail maps. sendData wraps the body in a new ReceiveMessageBo and hands it to the
 * injected IForwardMessageService. It reduces that service's answer to a plain success or error.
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

@Component
public class ProcureInOrderK3Cloud implements K3Cloud {
    @Resource
    private IForwardMessageService forwardMessageService;
    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        // A failed remote call returns null, and the blank check below treats null as having no
        // data.
        String forK3Cloud = K3CloudUtil.getStringForK3Cloud(forwardMessage.getPath(), forwardMessage.getBody(), forwardMessage.getType());
        // An empty result "[]" is answered directly with "[]", without going through
        // parseOfString.
        if (StringUtils.isNotBlank(forK3Cloud) && !"[]".equals(forK3Cloud)) {
            String parseOfString = K3CloudUtil.parseOfString(forK3Cloud);
            // Slashes inside values become hyphens before backslashes become forward slashes, so
            // "a/b" turns into "a-b". Swapping the two steps would turn the converted backslashes
            // into hyphens as well. The regex "\\\\" matches one backslash.
            String s = parseOfString.replaceAll("/", "-").replaceAll("\\\\", "/");
            // Each row must have at least twelve columns, because the detail map reads index 11.
            // Column 10 is never read.
            String[][] parse = JSON.parseObject(s, String[][].class);
            //这是外层
            Map<String, Map<String, Object>> productionOrder = new HashMap<>();
            for (String[] strings : parse) {
                // Rows are grouped by column 0, the order number; the header keeps the first row's
                // createBy and remark.
                Map<String, Object> businInOrderSBo = productionOrder.get(strings[0]);
                List<Map<String, Object>> businInOrderDBos;
                if (businInOrderSBo == null) {
                    businInOrderSBo = new HashMap<>();
                    businInOrderDBos = new ArrayList<>();
                    businInOrderSBo.put("businInOrderDBos", businInOrderDBos);
                    businInOrderSBo.put("orderNo", strings[0]);
                    businInOrderSBo.put("orderDate", strings[1]);
                    // Column 4 fills both createBy and userBuyer on the header.
                    businInOrderSBo.put("createBy", strings[4]);
                    businInOrderSBo.put("updateBy", strings[5]);
                    businInOrderSBo.put("userBuyer", strings[4]);
                    businInOrderSBo.put("remark", strings[6]);
                    productionOrder.put(strings[0], businInOrderSBo);
                } else {
                    businInOrderDBos = (List<Map<String, Object>>) businInOrderSBo.get("businInOrderDBos");
                }
                Map<String, Object> businInOrderDBo = new HashMap<>();
                businInOrderDBo.put("orderNo", strings[0]);
                businInOrderDBo.put("goodNo", strings[2]);
                businInOrderDBo.put("goodName", strings[3]);
                businInOrderDBo.put("createBy", strings[4]);
                businInOrderDBo.put("updateBy", strings[5]);
                // A detail's remark comes from column 7, while the header's remark comes from
                // column 6.
                businInOrderDBo.put("remark", strings[7]);
                businInOrderDBo.put("qty", strings[8]);
                businInOrderDBo.put("batchNo", strings[9]);
                // productionDate reuses the order date from column 1, and sourceOrderNo repeats
                // the order number.
                businInOrderDBo.put("productionDate", strings[1]);
                businInOrderDBo.put("sourceOrderNo", strings[0]);
                businInOrderDBo.put("extend1", strings[11]);
                businInOrderDBos.add(businInOrderDBo);
            }
            // The headers come from a HashMap, so their order in the output does not follow the
            // order of the input rows.
            return new com.google.gson.Gson().toJson(productionOrder.values());
        } else {
            return "[]";
        }
    }

    @Override
    public AjaxResult sendData(String body) {
        // A blank body is rejected before any message is built or sent.
        if (StringUtils.isBlank(body))
            return AjaxResult.error("请求数据失败");
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        receiveMessageBo.setPath(WMSMethod.receiveProcureOrder.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());
        // Every call gets a fresh random uuid, so resending the same body creates a separate
        // message.
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        AjaxResult ajaxResult = forwardMessageService.receiveMessage(receiveMessageBo);
        // Any failure reported by the service is replaced by the fixed text "wms err", and the
        // service's own message is not passed on.
        if (ajaxResult.isSuccess())
            return AjaxResult.success();
        else
            return AjaxResult.error("wms err");
    }

}
