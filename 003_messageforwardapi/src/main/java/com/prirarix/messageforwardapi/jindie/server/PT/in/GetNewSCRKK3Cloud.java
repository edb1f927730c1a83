/*
 * Pulls product in-stock rows from K3Cloud as GetProduceInOrderBo beans and forwards received
 * bodies to WMS on the PT_SCRK path. getData queries with the message's path, body and type,
 * cleans the reply, and maps each row onto a bean. It defaults lot names and copies the entry ID,
 * must-quantity and project number into the fields sent onward. It then stores the rows in Redis
 * under the SCRK prefix and serialises them with fastjson. sendData forwards the body unchanged
 * and, only if that succeeds, writes back to PRD_INSTOCK for each row.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class GetNewSCRKK3Cloud implements K3Cloud {
    private static final Logger log = LoggerFactory.getLogger(GetNewSCRKK3Cloud.class);
    /**
     * Injected by Spring; sendData's write-back depends on the success flag this service returns.
     */
    @Resource
    private IForwardMessageService forwardMessageService;

    @Override
    public String getData(ReceiveMessageBo receiveMessageBo) {
        String forK3Cloud = K3CloudUtil.getStringForK3Cloud(receiveMessageBo.getPath(), receiveMessageBo.getBody(), receiveMessageBo.getType());
        // A blank reply or an empty JSON array returns "[]" without parsing.
        if (StringUtils.isNotBlank(forK3Cloud) && !"[]".equals(forK3Cloud)) {
            String parsed = K3CloudUtil.parseOfStringPlus(forK3Cloud);
            // Slashes become dashes before backslashes become slashes; for example "a/b\c" ends as
            // "a-b/c".
            String kingdeeResult = parsed.replaceAll("/", "-").replaceAll("\\\\", "/");
            String[][] parse = JSON.parseObject(kingdeeResult, String[][].class);
            List<GetProduceInOrderBo> getProduceInOrderBos;
            try {
                getProduceInOrderBos = K3CloudUtil.parseData(parse, GetProduceInOrderBo.class);
            } catch (InstantiationException | IllegalAccessException e) {
                // Bean-building reflection failures are rethrown unchecked, so getData throws
                // rather than returning "[]".
                throw new RuntimeException(e);
            }
            getProduceInOrderBos.forEach(item -> {
                // A blank or literal "null" lot name becomes the current date as yyyy-MM-dd.
                if (StringUtils.isBlank(item.getFLot_fname()) || item.getFLot_fname().equals("null")) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    item.setFLot_fname(simpleDateFormat.format(new Date()));
                }
                // entryId, FQty and F9HDC9XMBH are filled from FEntity9FEntryID, FMustQty and
                // FProjectNo on the same bean, so the JSON carries both the source and the copied
                // fields.
                item.setEntryId(item.getFEntity9FEntryID());
                item.setFQty(item.getFMustQty());
                item.setF9HDC9XMBH(item.getFProjectNo());
            });
            // Redis receives the rows after these per-row changes, because the same objects are
            // passed.
            K3CloudUtil.saveRedisGroupFid(getProduceInOrderBos, OrderTypeRedisPreFix.SCRK);
            return JSON.toJSONString(getProduceInOrderBos);
        } else {
            return "[]";
        }
    }

    @Override
    public AjaxResult sendData(String body) {
        // "[]" returns success without contacting WMS; a blank body returns an error.
        if (body.equals("[]")) {
            return AjaxResult.success();
        }
        if (StringUtils.isBlank(body)) {
            return AjaxResult.error("请求数据失败");
        }
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        // The body is forwarded as received, on the PT_SCRK path rather than PT_CGRK.
        receiveMessageBo.setPath(WMSMethod.PT_SCRK.getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        AjaxResult ajaxResult = forwardMessageService.receiveMessage(receiveMessageBo);
        if (ajaxResult.isSuccess()) {
            // The forwarded JSON is parsed again to get each row's fid and FMaterialId for
            // write-back.
            List<GetProduceInOrderBo> getProduceInOrderBos = JSON.parseArray(body, GetProduceInOrderBo.class);
            // One PRD_INSTOCK write-back per row, with the last two arguments null.
            getProduceInOrderBos.forEach(
                    item -> WritePullFlag.backWriteToJD(K3CloudMethod.PRD_INSTOCK.getFormId(), item.getFid(), item.getFMaterialId(), null, null)
            );
            return AjaxResult.success();
        }
        // A failed forward returns an error and leaves every row without write-back.
        return AjaxResult.error("wms err");
    }

}
