/*
 * Pulls stock-count bills from the ERP, forwards them to the warehouse system, and marks them as
 * pulled in the ERP. getData fetches the ERP response for the message's path, body and type, and
 * turns its rows into GetInventoryOrderBo objects. It caches them in Redis under the PD prefix and
 * returns them as a JSON array. sendData takes that JSON back, sends it to WMS through the
 * forwarding service, and on success writes a pull flag back to the ERP for each bill line.
 * SendPDLossOrder and SendPDProOrder later read cached rows under the same PD prefix, so getData
 * must run before they build their bills.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.inventory;

import com.alibaba.fastjson2.JSON;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.jindie.entity.InventoryOrder.get.GetInventoryOrderBo;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethod;
import com.prirarix.messageforwardapi.jindie.server.K3Cloud;
import com.prirarix.messageforwardapi.jindie.server.OrderTypeRedisPreFix;
import com.prirarix.messageforwardapi.jindie.server.PT.WritePullFlag;
import com.prirarix.messageforwardapi.jindie.util.K3CloudUtil;
import com.prirarix.messageforwardapi.qrcode.config.WMSMethod;
import com.prirarix.messageforwardapi.service.IForwardMessageService;

import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class GetPDOrder implements K3Cloud {

    @Resource
    private IForwardMessageService forwardMessageService;

    @Override
    public String getData(ReceiveMessageBo receiveMessageBo) {
        // The message's path, body and type are passed straight through as the query target,
        // payload and call type.
        String forK3Cloud = K3CloudUtil.getStringForK3Cloud(receiveMessageBo.getPath(), receiveMessageBo.getBody(), receiveMessageBo.getType());

        // A blank response or an empty JSON array means there is nothing to pull, so "[]" is
        // returned, which sendData treats as a no-op success.
        if (StringUtils.isBlank(forK3Cloud) || "[]".equals(forK3Cloud)) {
            return "[]";
        }
        String parsed = K3CloudUtil.parseOfStringPlus(forK3Cloud);
        // The order of the two replacements matters: slashes become dashes first, then backslashes
        // become slashes. Reversing them would turn every converted backslash into a dash as well.
        // For example, "a/b" ends up as "a-b", and a single backslash ends up as "/".
        String kingdeeResult = parsed.replaceAll("/", "-").replaceAll("\\\\", "/");

        // The response is read as rows of string cells, which parseData maps onto
        // GetInventoryOrderBo fields.
        String[][] parse = JSON.parseObject(kingdeeResult, String[][].class);
        try {
            // The reflection exceptions from creating the beans are rethrown unchecked, so a
            // mapping failure aborts the call instead of returning partial data.
            List<GetInventoryOrderBo> getInventoryOrderBos = K3CloudUtil.parseData(parse, GetInventoryOrderBo.class);
            // The rows are cached before they are returned, so the Send classes can find each
            // bill's extra fields by fid and material number.
            K3CloudUtil.saveRedisGroupFid(getInventoryOrderBos, OrderTypeRedisPreFix.PD);
            return new Gson().toJson(getInventoryOrderBos);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    public AjaxResult sendData(String body) {
        // Blank input means getData produced nothing usable, so this is reported as a failed
        // request.
        if (StringUtils.isBlank(body)) {
            return AjaxResult.error("请求数据失败");
        }
        // An empty array is a successful call with no bills, so nothing is forwarded and no flags
        // are written.
        if (body.equals("[]")) {
            return AjaxResult.success();
        }
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        // The message is addressed from the ERP platform to the WMS platform. It gets a fresh UUID
        // and starts in the SEND state.
        receiveMessageBo.setPath(WMSMethod.PT_PD.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());

        AjaxResult ajaxResult = forwardMessageService.receiveMessage(receiveMessageBo);
        // Flags are written back only after WMS accepts the message. On failure no line is
        // flagged, so the same bills can be pulled again.
        if (ajaxResult.isSuccess()) {
            List<GetInventoryOrderBo> getInventoryOrderBos = JSON.parseArray(body, GetInventoryOrderBo.class);
            getInventoryOrderBos.forEach(item -> {
                // Each bill line is flagged by its fid and material id against the stock-count
                // input form. The remaining two arguments are left null.
                WritePullFlag.backWriteToJD(K3CloudMethod.STK_StockCountInput.getFormId(), item.getFid(), item.getFMaterialId(), null, null);
            });
            return AjaxResult.success();
        }else {
            return AjaxResult.error("wms err");
        }

    }
}
