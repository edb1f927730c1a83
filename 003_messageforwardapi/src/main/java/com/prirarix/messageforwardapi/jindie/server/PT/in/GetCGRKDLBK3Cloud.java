/*
 * Pulls stock-in rows from K3Cloud, fills in missing lot names, stores the rows in Redis under the
 * CGRK prefix and returns them as JSON. getData queries with the message's path, body and type,
 * cleans the reply and maps it onto GetStockInOrderBo beans. sendData reads the same bean type
 * back from a body, maps each row onto a SendWmsStockInOrderBo, forwards the list to WMS on the
 * PT_CGRK path and writes back to STK_InStock per row. The write-back happens only after a
 * successful forward.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.in;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.TypeReference;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.common.utils.bean.BeanUtils;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetSCTLDOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetStockInOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.SendWmsStockInOrderBo;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethod;
import com.prirarix.messageforwardapi.jindie.server.K3Cloud;
import com.prirarix.messageforwardapi.jindie.server.OrderTypeRedisPreFix;
import com.prirarix.messageforwardapi.jindie.server.PT.WritePullFlag;
import com.prirarix.messageforwardapi.jindie.util.K3CloudUtil;
import com.prirarix.messageforwardapi.qrcode.config.WMSMethod;
import com.prirarix.messageforwardapi.service.IForwardMessageService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class GetCGRKDLBK3Cloud implements K3Cloud {
    /**
     * Injected by Spring; its result in sendData decides whether any write-back to K3Cloud
     * happens.
     */
    @Resource
    private IForwardMessageService forwardMessageService;

    @Override
    public String getData(ReceiveMessageBo receiveMessageBo) {
        String forK3Cloud = K3CloudUtil.getStringForK3Cloud(receiveMessageBo.getPath(), receiveMessageBo.getBody(), receiveMessageBo.getType());
        // A blank reply and an empty JSON array both skip parsing and yield "[]".
        if (StringUtils.isNotBlank(forK3Cloud) && !"[]".equals(forK3Cloud)) {
            String parsed = K3CloudUtil.parseOfStringPlus(forK3Cloud);
            // Every "/" is turned into "-" first, and only then is each backslash turned into "/";
            // for example "a/b\c" becomes "a-b/c".
            String kingdeeResult = parsed.replaceAll("/", "-").replaceAll("\\\\", "/");
            String[][] parse = JSON.parseObject(kingdeeResult, String[][].class);
            List<GetStockInOrderBo> getStockInOrderBos;
            try {
                getStockInOrderBos = K3CloudUtil.parseData(parse, GetStockInOrderBo.class);
            } catch (InstantiationException | IllegalAccessException e) {
                // Bean-building failures are rethrown unchecked instead of being turned into "[]".
                throw new RuntimeException(e);
            }
            getStockInOrderBos.forEach(item -> {
                // A lot name that is blank or the literal text "null" is replaced by the current
                // date as yyyy-MM-dd; other lot names are kept.
                if (StringUtils.isBlank(item.getFLot_fname()) || item.getFLot_fname().equals("null")) {
                    // Each row gets its own formatter, so no SimpleDateFormat instance is shared.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    item.setFLot_fname(simpleDateFormat.format(new Date()));
                }
            });
            // The rows passed to Redis are the same objects just updated, so what is stored
            // already carries the filled-in lot names.
            K3CloudUtil.saveRedisGroupFid(getStockInOrderBos, OrderTypeRedisPreFix.CGRK);
            return new Gson().toJson(getStockInOrderBos);
        } else {
            return "[]";
        }
    }

    @Override
    public AjaxResult sendData(String body) {
        // "[]" means nothing was pulled, so success is returned without forwarding or writing
        // back.
        if (body.equals("[]")) {
            return AjaxResult.success();
        }
        if (StringUtils.isBlank(body)) {
            return AjaxResult.error("请求数据失败");
        }
        List<GetStockInOrderBo> getStockInOrderBos = JSON.parseObject(body, new TypeReference<List<GetStockInOrderBo>>() {
        });
        List<SendWmsStockInOrderBo> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(getStockInOrderBos)) {
            for (GetStockInOrderBo bos : getStockInOrderBos) {
                SendWmsStockInOrderBo wmsStockInOrderBo = new SendWmsStockInOrderBo();
                BeanUtils.copyProperties(bos, wmsStockInOrderBo);
                // FQty takes the must-quantity, both entry-ID fields take the in-stock entry ID,
                // and four target fields all take F_HDC_BaseProperty.
                wmsStockInOrderBo.setFQty(bos.getFMustQty());
                wmsStockInOrderBo.setFPOOrderEntry9FEntryID(bos.getFInStockEntry_FEntryID());
                wmsStockInOrderBo.setWmsFPOOrderEntry9FEntryID(bos.getFInStockEntry_FEntryID());
                wmsStockInOrderBo.setProjectNo(bos.getF_HDC_BaseProperty());
                wmsStockInOrderBo.setF9HDC9XMH(bos.getF_HDC_BaseProperty());
                wmsStockInOrderBo.setF9HDC9Assistant_Fnumber(bos.getF_HDC_BaseProperty());
                wmsStockInOrderBo.setF_HDC_Assistant(bos.getF_HDC_BaseProperty());
                list.add(wmsStockInOrderBo);
            }
            // The body is replaced only if at least one row was parsed; otherwise the original
            // text is forwarded.
            body = JSON.toJSONString(list);
        }
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        receiveMessageBo.setPath(WMSMethod.PT_CGRK.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());
        // Each forwarded message gets a new random UUID and the SEND state, sent from JD to WMS.
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        AjaxResult ajaxResult = forwardMessageService.receiveMessage(receiveMessageBo);
        if (ajaxResult.isSuccess()) {
            // The rows are re-read from the forwarded JSON, so fid and FMaterialId are taken from
            // the mapped WMS rows.
            List<GetSCTLDOrderBo> getSCTLDOrderBos = JSON.parseArray(body, GetSCTLDOrderBo.class);
            // One STK_InStock write-back per row, with the last two arguments null; a failed
            // forward skips all of them.
            getSCTLDOrderBos.forEach(
                    item -> WritePullFlag.backWriteToJD(K3CloudMethod.STK_InStock.getFormId(), item.getFid(), item.getFMaterialId(), null, null)
            );
            return AjaxResult.success();
        }
        return AjaxResult.error("wms err");
    }
}
