/*
 * Pulls stock-in rows from K3Cloud, turns them into JSON, and sends received rows on to WMS.
 * getData queries K3Cloud with the message's path, body and type, cleans the reply, fills one
 * GetStockInOrderBySLTZDBo per row and serialises the list with Gson. sendData maps each
 * GetStockInOrderBo onto a SendWmsStockInOrderBo, forwards the list on the PT_CGRK path through
 * the shared forward-message service, and writes a pull flag back to the STK_InStock form for each
 * row. The write-back happens only if the forward succeeded.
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
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetStockInOrderBySLTZDBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.SendWmsStockInOrderBo;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethod;
import com.prirarix.messageforwardapi.jindie.server.K3Cloud;
import com.prirarix.messageforwardapi.jindie.server.PT.WritePullFlag;
import com.prirarix.messageforwardapi.jindie.util.K3CloudUtil;
import com.prirarix.messageforwardapi.qrcode.config.WMSMethod;
import com.prirarix.messageforwardapi.service.IForwardMessageService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class GetCGRKBySLTZDK3Cloud implements K3Cloud {
    /**
     * Injected by Spring; every non-empty body in sendData goes through it, and its result decides
     * whether any write-back happens.
     */
    @Resource
    private IForwardMessageService forwardMessageService;

    @Override
    public String getData(ReceiveMessageBo receiveMessageBo) {

        String forK3Cloud = K3CloudUtil.getStringForK3Cloud(receiveMessageBo.getPath(), receiveMessageBo.getBody(), receiveMessageBo.getType());
        // An empty JSON array from K3Cloud is handled like a blank reply: parsing is skipped and
        // "[]" is returned.
        if (StringUtils.isNotBlank(forK3Cloud) && !"[]".equals(forK3Cloud)) {
            String parsed = K3CloudUtil.parseOfStringPlus(forK3Cloud);
            // Every "/" becomes "-" first, so only the backslashes turned into "/" by the second
            // replace stay as slashes; swapping the two steps would turn those into "-" as well.
            String kingdeeResult = parsed.replaceAll("/", "-").replaceAll("\\\\", "/");
            // The cleaned reply is read as rows of string cells; for example "a/b\c" has already
            // become "a-b/c" at this point.
            String[][] parse = JSON.parseObject(kingdeeResult, String[][].class);
            List<GetStockInOrderBySLTZDBo> getStockInOrderBySLTZDBos;
            try {
                // parseData builds one bean per row by reflection, so its checked reflection
                // exceptions must be caught here.
                getStockInOrderBySLTZDBos = K3CloudUtil.parseData(parse, GetStockInOrderBySLTZDBo.class);
                return new Gson().toJson(getStockInOrderBySLTZDBos);
            } catch (InstantiationException | IllegalAccessException e) {
                // Bean-building failures are rethrown unchecked, so the caller gets an exception,
                // not "[]".
                throw new RuntimeException(e);
            }
        } else {
            return "[]";
        }
    }

    @Override
    public AjaxResult sendData(String body) {
        // "[]" means nothing was pulled, so success is returned without calling WMS or writing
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
            // The body is replaced only when rows were parsed; an empty list leaves the original
            // text to be forwarded.
            body = JSON.toJSONString(list);
        }
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        receiveMessageBo.setPath(WMSMethod.PT_CGRK.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());
        // Each forwarded message gets a new random UUID; state SEND and the JD-to-WMS platform
        // names describe its direction.
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        AjaxResult ajaxResult = forwardMessageService.receiveMessage(receiveMessageBo);
        if (ajaxResult.isSuccess()) {
            // Write-back re-reads the body that was forwarded, so fid and FMaterialId come from
            // the mapped WMS rows.
            List<GetSCTLDOrderBo> getSCTLDOrderBos = JSON.parseArray(body, GetSCTLDOrderBo.class);
            // One write-back per row against STK_InStock, with the last two arguments null.
            getSCTLDOrderBos.forEach(
                    item -> WritePullFlag.backWriteToJD(K3CloudMethod.STK_InStock.getFormId(), item.getFid(), item.getFMaterialId(), null, null)
            );
            return AjaxResult.success();
        }
        // Returned when the forward fails; in that case no rows are flagged in K3Cloud.
        return AjaxResult.error("wms err");
    }

}
