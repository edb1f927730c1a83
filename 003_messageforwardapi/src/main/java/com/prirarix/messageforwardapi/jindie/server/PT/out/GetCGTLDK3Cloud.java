/*
 * Pulls CGTLD rows through K3CloudUtil, turns them into GetCGTLDOutOrderBo beans and forwards them
 * to the WMS PT_CGTLD path, then writes a pull flag back for each row. getData runs the query,
 * cleans the text, parses it into a string matrix and maps the rows to beans. It records their
 * group fids in Redis under the CGTLD prefix and returns the beans as a Gson array. sendData
 * accepts that array text, wraps it in a ReceiveMessageBo for forwardMessageService and, only when
 * that call succeeds, parses the same body back into beans for the write-back.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.out;

import com.alibaba.fastjson2.JSON;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetCGTLDOutOrderBo;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @Description: 采购退料单
 * @ClassName GetCGTLDK3Cloud
 */
@Component
public class GetCGTLDK3Cloud implements K3Cloud {

    private static final Logger log = LoggerFactory.getLogger(GetCGTLDK3Cloud.class);

    /**
     * Injected sender that takes the built ReceiveMessageBo and reports success through
     * AjaxResult.isSuccess().
     */
    @Resource
    private IForwardMessageService forwardMessageService;

    @Override
    public String getData(ReceiveMessageBo receiveMessageBo) {
        // 查询金蝶返回数据
        String forK3Cloud = K3CloudUtil.getStringForK3Cloud(receiveMessageBo.getPath(), receiveMessageBo.getBody(), receiveMessageBo.getType());
        // A blank or "[]" query result returns "[]" at once, and sendData treats that text as
        // success with nothing to forward.
        if (StringUtils.isBlank(forK3Cloud) || "[]".equals(forK3Cloud)) {
            return "[]";
        }
        // 清洗
        String parsed = K3CloudUtil.parseOfStringPlus(forK3Cloud);
        // 数据格式化
        parsed = parsed.replaceAll("/", "-").replaceAll("\\\\", "/");
        // 字符串转数组
        String[][] strings = JSON.parseObject(parsed, String[][].class);

        // The text was rewritten before this point: each "/" became "-" first, then each backslash
        // became "/". In that order, a\b/c ends as a/b-c; reversing the two steps would turn every
        // slash into "-".
        try {
            List<GetCGTLDOutOrderBo> getCGTLDOutOrderBos = K3CloudUtil.parseData(strings, GetCGTLDOutOrderBo.class);
            // The fids are stored before the JSON is returned, so they stay in Redis even if a
            // later send fails.
            K3CloudUtil.saveRedisGroupFid(getCGTLDOutOrderBos, OrderTypeRedisPreFix.CGTLD);
            return new Gson().toJson(getCGTLDOutOrderBos);
        } catch (InstantiationException | IllegalAccessException e) {
            // The reflective checked exceptions from parseData are rethrown unchecked, so a bean
            // that cannot be built fails the whole call rather than returning a partial list.
            throw new RuntimeException(e);
        }
    }

    @Override
    public AjaxResult sendData(String body) {
        // The "[]" check runs before the blank check, so an empty batch returns success without
        // logging, forwarding or writing back.
        if(body.equals("[]")) {
            return AjaxResult.success();
        }
        if(StringUtils.isBlank(body)) {
            return AjaxResult.error("请求数据失败");
        }
        log.info("获取到采购退料单数据：转发WMS->{}",body);
        // 组装信息
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        receiveMessageBo.setPath(WMSMethod.PT_CGTLD.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());
        // Each send gets a new random UUID, so sending the same body twice produces two separate
        // messages.
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        // 发送请求
        AjaxResult ajaxResult = forwardMessageService.receiveMessage(receiveMessageBo);
        // The write-back runs only after the WMS forward succeeds; on failure no flag is written
        // and the caller gets "wms err".
        if(ajaxResult.isSuccess()) {
            // 回写
            List<GetCGTLDOutOrderBo> getCGTLDOutOrderBos = JSON.parseArray(body, GetCGTLDOutOrderBo.class);
            getCGTLDOutOrderBos.forEach(item-> {
                // Calls backWriteToJD once per row with the PUR_MRB form id, the row's fid and its
                // material id, so rows that share a fid cause one call each.
                WritePullFlag.backWriteToJD(K3CloudMethod.PUR_MRB.getFormId(),item.getFid(),item.getFMaterialId(),null,null);
            });
            return AjaxResult.success();
        }
        return AjaxResult.error("wms err");
    }
}
