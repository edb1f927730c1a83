/*
 * Pulls sales-out rows through K3CloudUtil into GetSaleOutOrderBo beans and forwards them to the
 * WMS PT_XSCK path, then writes pull flags back under the SAL_SaleOrderSAVE form id. getData
 * queries, cleans and normalises the text, parses it into a string matrix and maps the beans. It
 * sets each entry id, caches group fids under the XSCK prefix and returns Gson JSON. sendData
 * forwards the array text and, on success, reads each row's fid and material id from the body for
 * the write-back. GetNewXSCKK3Cloud uses the same Redis prefix and WMS path but a different form
 * id.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.out;

import com.alibaba.fastjson2.JSON;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetProcureInOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetSaleOutOrderBo;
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
 * @Description: 销售出库
 * @ClassName GetXSCKK3Cloud
 */
@Component
public class GetXSCKK3Cloud implements K3Cloud {

    /**
     * Injected sender whose success result controls the write-back.
     */
    @Resource
    private IForwardMessageService forwardMessageService;
    @Override
    public String getData(ReceiveMessageBo receiveMessageBo) {
        // 查询金蝶返回数据
        String forK3Cloud = K3CloudUtil.getStringForK3Cloud(receiveMessageBo.getPath(), receiveMessageBo.getBody(), receiveMessageBo.getType());
        // A blank or "[]" result returns "[]", which sendData treats as an empty, successful
        // batch.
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
            // Each bean is changed in place before caching, so Redis and the returned JSON both
            // see the entry id.
            List<GetSaleOutOrderBo> getSaleOutOrderBos = K3CloudUtil.parseData(strings, GetSaleOutOrderBo.class);
            for (GetSaleOutOrderBo getSaleOutOrderBo : getSaleOutOrderBos) {

                // The entry id is taken from FSaleOrderEntry9FEntryID, whereas GetNewXSCKK3Cloud
                // takes it from FEntity9FEntryID.
                getSaleOutOrderBo.setEntryId(getSaleOutOrderBo.getFSaleOrderEntry9FEntryID());
            }
            // This shares the XSCK prefix with GetNewXSCKK3Cloud, so both write into the same
            // Redis key space.
            K3CloudUtil.saveRedisGroupFid(getSaleOutOrderBos, OrderTypeRedisPreFix.XSCK);
            return new Gson().toJson(getSaleOutOrderBos);
        } catch (InstantiationException | IllegalAccessException e) {
            // Reflective failures from parseData are rethrown unchecked and end the whole batch.
            throw new RuntimeException(e);
        }
    }

    @Override
    public AjaxResult sendData(String body) {
        // "[]" is checked first, so an empty batch returns success without forwarding.
        if(body.equals("[]")) {
            return AjaxResult.success();
        }
        if(StringUtils.isBlank(body)) {
            return AjaxResult.error("请求数据失败");
        }
        // 组装信息
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        receiveMessageBo.setPath(WMSMethod.PT_XSCK.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        // 发送请求
        AjaxResult ajaxResult = forwardMessageService.receiveMessage(receiveMessageBo);
        // Write-back runs only on a successful forward; otherwise the caller gets "wms err".
        if(ajaxResult.isSuccess()) {
            // 回写
            List<GetProcureInOrderBo> getProcureInOrderBos = JSON.parseArray(body, GetProcureInOrderBo.class);
            // The body is read as GetProcureInOrderBo, and only fid and material id are used for
            // one SAL_SaleOrderSAVE write-back per row.
            getProcureInOrderBos.forEach(item-> {
                WritePullFlag.backWriteToJD(K3CloudMethod.SAL_SaleOrderSAVE.getFormId(),item.getFid(),item.getFMaterialId(),null,null);
            });
            return AjaxResult.success();
        }
        return AjaxResult.error("wms err");
    }
}
