/*
 * Pulls material rows from K3Cloud and forwards them to WMS. getData runs the query from the
 * message, rewrites slashes and backslashes, parses the text as a two-dimensional string array and
 * maps six columns per row into JDPTBaseGOOD, returning a JSON array. sendData forwards such an
 * array to the WMS good path through the forward-message service. Only on success does it write a
 * pull flag back to the material form for each row's fid.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.good;

import com.alibaba.fastjson2.JSON;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethod;
import com.prirarix.messageforwardapi.jindie.server.K3Cloud;
import com.prirarix.messageforwardapi.jindie.server.PT.WritePullFlag;
import com.prirarix.messageforwardapi.jindie.server.PT.good.getbean.JDPTBaseGOOD;
import com.prirarix.messageforwardapi.jindie.util.K3CloudUtil;
import com.prirarix.messageforwardapi.qrcode.config.WMSMethod;
import com.prirarix.messageforwardapi.service.IForwardMessageService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class GetGoodK3Cloud implements K3Cloud {
    @Resource
    private IForwardMessageService forwardMessageService;
    @Override
    public String getData(ReceiveMessageBo receiveMessageBo) {
        String forK3Cloud = K3CloudUtil.getStringForK3Cloud(receiveMessageBo.getPath(), receiveMessageBo.getBody(), receiveMessageBo.getType());
        // Blank or "[]" results skip parsing and return "[]".
        if (StringUtils.isNotBlank(forK3Cloud) && !"[]".equals(forK3Cloud)) {
            String parsed = K3CloudUtil.parseOfStringPlus(forK3Cloud);
            // Slashes are turned into dashes before backslashes are turned into slashes, so
            // "x\y/z" becomes "x/y-z". Swapping the steps would also turn the new slashes into
            // dashes.
            String kingdeeResult = parsed.replaceAll("/", "-").replaceAll("\\\\", "/");
            String[][] parse = JSON.parseObject(kingdeeResult, String[][].class);
            List<JDPTBaseGOOD> receiveGoodInfoBos = new ArrayList<>();
            // Rows need at least six columns, in the order store unit, fid, code, name,
            // specification, base unit.
            for (String[] strings : parse) {
                JDPTBaseGOOD jdptBaseGOOD = new JDPTBaseGOOD();
                jdptBaseGOOD.setFStoreUnitID(K3CloudUtil.removeBrackets(strings[0]));
                jdptBaseGOOD.setFid(K3CloudUtil.removeBrackets(strings[1]));
                jdptBaseGOOD.setGoodNo(K3CloudUtil.removeBrackets(strings[2]));
                jdptBaseGOOD.setGoodName(K3CloudUtil.removeBrackets(strings[3]));
                jdptBaseGOOD.setSpecifications(K3CloudUtil.removeBrackets(strings[4]));
                jdptBaseGOOD.setFBaseUnitId(K3CloudUtil.removeBrackets(strings[5]));
                receiveGoodInfoBos.add(jdptBaseGOOD);
            }
            return new Gson().toJson(receiveGoodInfoBos);
        } else {
            return "[]";
        }
    }

    @Override
    public AjaxResult sendData(String body) {
        // An empty list returns success before the blank check and forwards nothing.
        if (body.equals("[]")) {
            return AjaxResult.success();
        }
        if (StringUtils.isBlank(body)) {
            return AjaxResult.error("请求数据失败");
        }
        // Each call gets a fresh UUID and the SEND state, with JD as sender and WMS as receiver.
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        receiveMessageBo.setPath(WMSMethod.PT_Good.getPath());

        receiveMessageBo.setSend_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());

        AjaxResult ajaxResult = forwardMessageService.receiveMessage(receiveMessageBo);

        if (ajaxResult.isSuccess()) {
            // mark the forwarded materials as pulled in K3Cloud
            List<JDPTBaseGOOD> jdptBaseGOODS = JSON.parseArray(body, JDPTBaseGOOD.class);
            for (JDPTBaseGOOD jdptBaseGOOD : jdptBaseGOODS) {
                // Unlike the customer write-back, the fid goes in the third argument.
                WritePullFlag.backWriteToJD(K3CloudMethod.BD_MATERIAL.getFormId(), null, jdptBaseGOOD.getFid(), null, null);
            }
            return AjaxResult.success();
        } else {
            // On failure no material is flagged.
            return AjaxResult.error("wms err");
        }
    }
}
