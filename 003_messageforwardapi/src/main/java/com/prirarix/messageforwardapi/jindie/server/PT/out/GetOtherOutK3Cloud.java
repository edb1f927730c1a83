/*
 * Pulls other-out rows through K3CloudUtil into GetOtherOutOrderBo beans and forwards them to the
 * WMS PT_QTCK path, then writes pull flags back under the STK_MisDelivery form id. getData
 * queries, cleans the text, turns "/" into "-" and then backslashes into "/", parses a string
 * matrix, maps the beans and caches their group fids under the OTHER prefix before returning Gson
 * JSON. sendData takes that JSON array text and forwards it. It writes back one flag per row only
 * when forwardMessageService reports success.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.out;

import com.alibaba.fastjson2.JSON;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetOtherOutOrderBo;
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

/**
 * @Description: 其他出库单
 * @ClassName GetOtherOutK3Cloud
 */
@Component
public class GetOtherOutK3Cloud implements K3Cloud {

    /**
     * Injected service that carries the ReceiveMessageBo to WMS; its isSuccess() result gates the
     * write-back.
     */
    @Resource
    private IForwardMessageService forwardMessageService;
    @Override
    public String getData(ReceiveMessageBo receiveMessageBo) {
        // 查询金蝶返回数据
        String forK3Cloud = K3CloudUtil.getStringForK3Cloud(receiveMessageBo.getPath(), receiveMessageBo.getBody(), receiveMessageBo.getType());
        // A blank or "[]" result returns "[]" without parsing or touching Redis.
        if (StringUtils.isBlank(forK3Cloud) || "[]".equals(forK3Cloud)) {
            return "[]";
        }
        // 清洗
        String parsed = K3CloudUtil.parseOfStringPlus(forK3Cloud);
        // 数据格式化
        parsed = parsed.replaceAll("/", "-").replaceAll("\\\\", "/");
        // 字符串转数组
        String[][] strings = JSON.parseObject(parsed, String[][].class);

        try {
            List<GetOtherOutOrderBo> getOtherOutOrderBos = K3CloudUtil.parseData(strings, GetOtherOutOrderBo.class);
            // Caching happens before the return, so the fids are stored whether or not sendData
            // later succeeds.
            K3CloudUtil.saveRedisGroupFid(getOtherOutOrderBos, OrderTypeRedisPreFix.OTHER);
            return new Gson().toJson(getOtherOutOrderBos);
        } catch (InstantiationException | IllegalAccessException e) {
            // Reflective errors from parseData become a RuntimeException, and the whole batch
            // fails.
            throw new RuntimeException(e);
        }
    }

    @Override
    public AjaxResult sendData(String body) {
        // "[]" is compared before the blank check, so an empty batch counts as success and nothing
        // is sent.
        if(body.equals("[]")) {
            return AjaxResult.success();
        }
        if(StringUtils.isBlank(body)) {
            return AjaxResult.error("请求数据失败");
        }
        // 组装信息
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        receiveMessageBo.setPath(WMSMethod.PT_QTCK.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());
        // A new UUID is made for each call, so repeated sends are never merged into one message.
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        // 发送请求
        AjaxResult ajaxResult = forwardMessageService.receiveMessage(receiveMessageBo);
        // When the forward fails, the method returns "wms err" and writes no flags.
        if(ajaxResult.isSuccess()) {
            // 回写
            List<GetOtherOutOrderBo> getOtherOutOrderBos = JSON.parseArray(body, GetOtherOutOrderBo.class);
            getOtherOutOrderBos.forEach(item-> {
                // One write-back per row with the STK_MisDelivery form id, fid and material id;
                // the last two arguments are always null here.
                WritePullFlag.backWriteToJD(K3CloudMethod.STK_MisDelivery.getFormId(),item.getFid(),item.getFMaterialId(),null,null);
            });
            return AjaxResult.success();
        }
        return AjaxResult.error("wms err");
    }
}
