/*
 * Fetches receive-notice rows from K3Cloud as GetReceiveBillOrderBo JSON, and forwards such JSON
 * to WMS on the PT_SLTZD path, flagging rows back in K3Cloud after WMS accepts them. getData
 * queries K3Cloud and normalizes slashes in the returned text. It then parses a string grid into
 * beans, copies K3Cloud-named fields into the WMS-facing fields and defaults lot values. The list
 * is passed to saveRedisGroupFid under the SLTZD prefix and serialized with Gson. sendData reads
 * the body back as GetProcureInOrderBo, using only fid and material id.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.in;

import com.alibaba.fastjson2.JSON;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.utils.DateUtils;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetProcureInOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetReceiveBillOrderBo;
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

@Component
public class GetSLTZDK3Cloud implements K3Cloud {
    private final static Logger log = LoggerFactory.getLogger(GetSLTZDK3Cloud.class);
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
            // parseData's reflective exceptions are caught below and rethrown unchecked, aborting
            // the whole batch.
            List<GetReceiveBillOrderBo> getReceiveBillOrderBos = K3CloudUtil.parseData(strings, GetReceiveBillOrderBo.class);
            // 将金蝶字段复制到WMS所需的字段 批号为空时设置为当前日期
            for (GetReceiveBillOrderBo getReceiveBillOrderBo : getReceiveBillOrderBos) {
                // The entry id comes from FDetailEntity9FEntryID.
                getReceiveBillOrderBo.setEntryId(getReceiveBillOrderBo.getFDetailEntity9FEntryID());
                // One source, F9HDC9BaseProperty, feeds three fields: the project number and both
                // assistant fields.
                getReceiveBillOrderBo.setProjectNo(getReceiveBillOrderBo.getF9HDC9BaseProperty());
                getReceiveBillOrderBo.setF_HDC_Assistant(getReceiveBillOrderBo.getF9HDC9BaseProperty());
                getReceiveBillOrderBo.setF9HDC9Assistant_Fnumber(getReceiveBillOrderBo.getF9HDC9BaseProperty());
                // The receiver becomes the stocker, and the stock id is copied under its WMS name.
                getReceiveBillOrderBo.setFStockerId(getReceiveBillOrderBo.getFReceiverId());
                getReceiveBillOrderBo.setFStockId(getReceiveBillOrderBo.getFStockID());
                // The unit comes from the stock unit number.
                getReceiveBillOrderBo.setUnitId(getReceiveBillOrderBo.getFStockUnitID_Fnumber());
                // Both the must quantity and the quantity take the actual received quantity. For
                // example, 12 received gives 12 for each.
                getReceiveBillOrderBo.setFMustQty(getReceiveBillOrderBo.getFActReceiveQty());
                getReceiveBillOrderBo.setFQty(getReceiveBillOrderBo.getFActReceiveQty());
                // The lot number and the lot name are defaulted independently. Either one that is
                // blank or the literal text "null" gets DateUtils.getDate(), and the other keeps
                // its value.
                if (StringUtils.isBlank(getReceiveBillOrderBo.getFLot_Fnumber()) || StringUtils.equals(getReceiveBillOrderBo.getFLot_Fnumber(), "null")) {
                    getReceiveBillOrderBo.setFLot_Fnumber(DateUtils.getDate());
                }
                if (StringUtils.isBlank(getReceiveBillOrderBo.getFLot_fname()) || StringUtils.equals(getReceiveBillOrderBo.getFLot_fname(), "null")) {
                    getReceiveBillOrderBo.setFLot_fname(DateUtils.getDate());
                }
            }
            // This runs before serialization on every non-empty fetch, regardless of whether the
            // result is ever sent.
            K3CloudUtil.saveRedisGroupFid(getReceiveBillOrderBos, OrderTypeRedisPreFix.SLTZD);
            return new Gson().toJson(getReceiveBillOrderBos);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public AjaxResult sendData(String body) {
        // The body is logged before any checks, so the log also records "[]" and blank bodies.
        log.info("GetSLTZDK3Cloud sendData body : {}", body);
        //="[]" 代表为空 注意这是一个字符串
        if ("[]".equals(body)) return AjaxResult.success();
        // "[]" was already accepted above, so this error covers only empty or whitespace bodies.
        if (StringUtils.isBlank(body)) return AjaxResult.error("\u8bf7\u6c42\u6570\u636e\u5931\u8d25");
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        receiveMessageBo.setPath(WMSMethod.PT_SLTZD.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());
        // A fresh random UUID per call means a repeated body still gets a new id.
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        AjaxResult ajaxResult = this.forwardMessageService.receiveMessage(receiveMessageBo);
        //只有接收成功后才需要回写
        if (ajaxResult.isSuccess()) {
            // Only fid and material id are read from each element. They are written back against
            // the PUR_ReceiveBillSave form with the last two arguments null.
            List<GetProcureInOrderBo> getProcureInOrderBos = JSON.parseArray(body, GetProcureInOrderBo.class);
            getProcureInOrderBos.forEach(item -> WritePullFlag.backWriteToJD(K3CloudMethod.PUR_ReceiveBillSave.getFormId(), item.getFid(), item.getFMaterialId(), null, null));
            return AjaxResult.success();
        }
        // Any unsuccessful forwarding result becomes this fixed error, and no rows are written
        // back.
        return AjaxResult.error("wms err");
    }
}
