/*
 * Fetches production in-stock rows from K3Cloud as GetProduceInOrderBo JSON, and forwards such
 * JSON to WMS, flagging each row back in K3Cloud once WMS accepts it. getData queries K3Cloud,
 * rewrites slashes, parses the result as a string grid, maps rows to beans, defaults missing lot
 * names and passes the list to saveRedisGroupFid under the SCRK prefix before serializing it.
 * sendData expects that same text: "[]" means nothing to send.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.in;

import com.alibaba.fastjson2.JSON;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetProduceInOrderBo;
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
public class GetSCRKK3Cloud implements K3Cloud {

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
            // parseData declares InstantiationException and IllegalAccessException, which the
            // catch below rethrows unchecked.
            List<GetProduceInOrderBo> getProduceInOrderBos = K3CloudUtil.parseData(strings, GetProduceInOrderBo.class);
            //遍历数据如果批号为null 或者是 null 那么将批号设置为当前日期
            getProduceInOrderBos.forEach(item -> {
                if (StringUtils.isBlank(item.getFLot_fname()) || item.getFLot_fname().equals("null")) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    item.setFLot_fname(simpleDateFormat.format(new Date()));
                }
            });
            // This runs on every non-empty fetch, whether or not the JSON is later sent.
            K3CloudUtil.saveRedisGroupFid(getProduceInOrderBos, OrderTypeRedisPreFix.SCRK);
            return JSON.toJSONString(getProduceInOrderBos);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public AjaxResult sendData(String body) {
        //="[]" 代表为空 注意这是一个字符串
        if ("[]".equals(body)) return AjaxResult.success();
        // "[]" is not blank, so it never reaches this check. Only an empty or whitespace body
        // returns this error.
        if (StringUtils.isBlank(body)) return AjaxResult.error("\u8bf7\u6c42\u6570\u636e\u5931\u8d25");
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        receiveMessageBo.setPath(WMSMethod.PT_SCRK.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());
        // A fresh random UUID per call means two sends of the same body carry different ids.
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        AjaxResult ajaxResult = this.forwardMessageService.receiveMessage(receiveMessageBo);
        //只有接收成功后才需要回写
        if (ajaxResult.isSuccess()) {
            List<GetProduceInOrderBo> getProduceInOrderBos = JSON.parseArray(body, GetProduceInOrderBo.class);
            // Each row's fid and material id are written back against the PRD_INSTOCKSAVE form,
            // and the last two arguments are null.
            getProduceInOrderBos.forEach(item -> WritePullFlag.backWriteToJD(K3CloudMethod.PRD_INSTOCKSAVE.getFormId(), item.getFid(), item.getFMaterialId(), null, null));
            return AjaxResult.success();
        }
        // Any failure from the forwarding service becomes this fixed message, and the service's
        // own message is dropped.
        return AjaxResult.error("wms err");
    }
}
