/*
 * Fetches production material-return rows from K3Cloud as GetSCTLDOrderBo JSON, and forwards such
 * JSON to WMS on the PT_SCTLD path, flagging rows back in K3Cloud after WMS accepts them. getData
 * queries K3Cloud, normalizes slashes, parses a string grid into beans, fills in missing lot names
 * and passes the list to saveRedisGroupFid under the SCTLD prefix. Serialization is done with
 * Gson, while sendData parses its body with fastjson. "[]" is the shared marker for no rows.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.in;

import com.alibaba.fastjson2.JSON;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetSCTLDOrderBo;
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

@Component
public class GetSCTLDK3Cloud implements K3Cloud {
    @Resource
    private IForwardMessageService forwardMessageService;

    @Override
    public String getData(ReceiveMessageBo receiveMessageBo) {
        String skStrOfJson = K3CloudUtil.getStringForK3Cloud(receiveMessageBo.getPath(), receiveMessageBo.getBody(), receiveMessageBo.getType());
        //如果数据为null 则代表没有值 直接返回[]
        if (StringUtils.isBlank(skStrOfJson) || "[]".equals(skStrOfJson)) return "[]";
        String strOfJson = K3CloudUtil.parseOfStringPlus(skStrOfJson);
        //替换JD返回数据中的斜杠和反斜杠
        String repStr = strOfJson.replaceAll("/", "-");
        repStr = repStr.replaceAll("\\\\", "/");
        //转成二维数组
        String[][] strings = JSON.parseObject(repStr, String[][].class);
        //解析参数
        try {
            // The reflective exceptions declared by parseData surface here and are wrapped as
            // RuntimeException, so a bad bean class fails the whole fetch.
            List<GetSCTLDOrderBo> getSCTLDOrderBos = K3CloudUtil.parseData(strings, GetSCTLDOrderBo.class);
            getSCTLDOrderBos.forEach(item -> {
                if (StringUtils.isBlank(item.getFLot_fname()) || "null".equals(item.getFLot_fname())) {
                    // The formatter is built per row inside the lambda. Each defaulted lot name is
                    // today's date as yyyy-MM-dd.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    item.setFLot_fname(simpleDateFormat.format(new Date()));
                }
            });
            K3CloudUtil.saveRedisGroupFid(getSCTLDOrderBos, OrderTypeRedisPreFix.SCTLD);
            return new Gson().toJson(getSCTLDOrderBos);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public AjaxResult sendData(String body) {
        //="[]" 代表为空 注意这是一个字符串
        if ("[]".equals(body)) return AjaxResult.success();
        // Only an empty or whitespace body lands here, because "[]" was already handled as a
        // successful no-op.
        if (StringUtils.isBlank(body)) return AjaxResult.error("\u8bf7\u6c42\u6570\u636e\u5931\u8d25");
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        receiveMessageBo.setPath(WMSMethod.PT_SCTLD.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        // Each call gets a fresh UUID and the SEND state, so resending a body produces a distinct
        // id.
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        AjaxResult ajaxResult = this.forwardMessageService.receiveMessage(receiveMessageBo);
        //只有接收成功后才需要回写
        if (ajaxResult.isSuccess()) {
            List<GetSCTLDOrderBo> getSCTLDOrderBos = JSON.parseArray(body, GetSCTLDOrderBo.class);
            // The write-back uses the PRD_ReturnMtrl form with each row's fid and material id. It
            // runs once per row, so a body with three rows triggers three calls.
            getSCTLDOrderBos.forEach(item -> WritePullFlag.backWriteToJD(K3CloudMethod.PRD_ReturnMtrl.getFormId(), item.getFid(), item.getFMaterialId(), null, null));
            return AjaxResult.success();
        }
        // A rejected forward returns this fixed error and skips all write-backs.
        return AjaxResult.error("wms err");
    }
}
