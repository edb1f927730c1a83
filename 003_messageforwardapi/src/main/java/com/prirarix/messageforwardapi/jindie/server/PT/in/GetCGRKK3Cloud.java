/*
 * Both halves use GetProcureInOrderBo. getData queries K3Cloud with the message's path, body and
 * type, cleans the reply and maps each row onto a bean. It then fills in missing lot names, stores
 * the rows in Redis under the CGRK prefix and returns Gson JSON. sendData takes a body of the same
 * shape, forwards it on the PT_CGRK path through the shared forward-message service, and parses it
 * again for write-back only after the forward succeeds.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.in;

import com.alibaba.fastjson2.JSON;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetProcureInOrderBo;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethod;
import com.prirarix.messageforwardapi.jindie.server.K3Cloud;
import com.prirarix.messageforwardapi.jindie.server.OrderTypeRedisPreFix;
import com.prirarix.messageforwardapi.jindie.server.PT.WritePullFlag;
import com.prirarix.messageforwardapi.jindie.util.K3CloudUtil;
import com.prirarix.messageforwardapi.qrcode.config.WMSMethod;
import com.prirarix.messageforwardapi.service.IForwardMessageService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * Procure in-stock pull that forwards rows to WMS unchanged and writes back against the
 * PUR_PurchaseOrder form it queried.
 */
@Component
public class GetCGRKK3Cloud implements K3Cloud {
    /**
     * Injected by Spring; sendData's write-back depends on the success flag this service returns.
     */
    @Resource
    private IForwardMessageService forwardMessageService;

    @Override
    public String getData(ReceiveMessageBo receiveMessageBo) {
        String forK3Cloud = K3CloudUtil.getStringForK3Cloud(receiveMessageBo.getPath(), receiveMessageBo.getBody(), receiveMessageBo.getType());
        // A blank K3Cloud reply and an empty JSON array both short-circuit to "[]".
        if (StringUtils.isNotBlank(forK3Cloud) && !"[]".equals(forK3Cloud)) {
            String parsed = K3CloudUtil.parseOfStringPlus(forK3Cloud);
            // The order of the two replacements matters: slashes become dashes before backslashes
            // become slashes, so "a/b\c" turns into "a-b/c".
            String kingdeeResult = parsed.replaceAll("/", "-").replaceAll("\\\\", "/");
            String[][] parse = JSON.parseObject(kingdeeResult, String[][].class);
            List<GetProcureInOrderBo> getProcureInOrderBos;
            try {
                getProcureInOrderBos = K3CloudUtil.parseData(parse, GetProcureInOrderBo.class);
            } catch (InstantiationException | IllegalAccessException e) {
                // Reflection failures while building beans are rethrown unchecked.
                throw new RuntimeException(e);
            }
            getProcureInOrderBos.forEach(item -> {
                // A blank lot name or the literal text "null" is replaced with the current date as
                // yyyy-MM-dd, using a formatter created per row.
                if (StringUtils.isBlank(item.getFLot_fname()) || item.getFLot_fname().equals("null")) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    item.setFLot_fname(simpleDateFormat.format(new Date()));
                }
            });
            // Redis receives the rows after the lot names were filled in, because the same objects
            // are passed.
            K3CloudUtil.saveRedisGroupFid(getProcureInOrderBos, OrderTypeRedisPreFix.CGRK);
            return new Gson().toJson(getProcureInOrderBos);
        } else {
            return "[]";
        }
    }

    @Override
    public AjaxResult sendData(String body) {
        // "[]" returns success with no WMS call and no write-back; a blank body is an error
        // instead.
        if (body.equals("[]")) {
            return AjaxResult.success();
        }
        if (StringUtils.isBlank(body)) {
            return AjaxResult.error("请求数据失败");
        }
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        // Unlike the mapped variants, the body is forwarded exactly as received.
        receiveMessageBo.setBody(body);
        receiveMessageBo.setPath(WMSMethod.PT_CGRK.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        // Each message carries a new random UUID and the SEND state, addressed from JD to WMS.
        AjaxResult ajaxResult = forwardMessageService.receiveMessage(receiveMessageBo);
        if (ajaxResult.isSuccess()) {
            // Only fid and FMaterialId are used from each row, for one write-back call per row
            // with the last two arguments null.
            List<GetProcureInOrderBo> getProcureInOrderBos = JSON.parseArray(body, GetProcureInOrderBo.class);
            getProcureInOrderBos.forEach(
                    item -> WritePullFlag.backWriteToJD(K3CloudMethod.PUR_PurchaseOrder.getFormId(), item.getFid(), item.getFMaterialId(), null, null)
            );
            return AjaxResult.success();
        }
        // When WMS rejects the message, no rows are flagged in K3Cloud.
        return AjaxResult.error("wms err");
    }

}
