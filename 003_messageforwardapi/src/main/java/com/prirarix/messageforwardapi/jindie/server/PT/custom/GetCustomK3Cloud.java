/*
 * Pulls customer rows from K3Cloud and forwards them to WMS. getData runs the query described by
 * the message, rewrites the text, parses it as a two-dimensional string array and maps each row to
 * a JDCustom, returning a JSON array. sendData forwards such an array from JD to WMS through the
 * forward-message service, and only on success writes a pull flag back for each customer. The
 * protected hooks let a subclass change the target path or the write-back.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.custom;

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
import com.prirarix.messageforwardapi.jindie.server.PT.custom.getbean.JDCustom;
import com.prirarix.messageforwardapi.jindie.util.K3CloudUtil;
import com.prirarix.messageforwardapi.qrcode.config.WMSMethod;
import com.prirarix.messageforwardapi.service.IForwardMessageService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class GetCustomK3Cloud implements K3Cloud {

    @Resource
    private IForwardMessageService forwardMessageService;
    @Override
    public String getData(ReceiveMessageBo receiveMessageBo) {
        String forK3Cloud = K3CloudUtil.getStringForK3Cloud(receiveMessageBo.getPath(), receiveMessageBo.getBody(), receiveMessageBo.getType());
        // A blank result or the literal "[]" skips parsing and is returned as "[]".
        if (StringUtils.isNotBlank(forK3Cloud) && !"[]".equals(forK3Cloud)) {
            String parsed = K3CloudUtil.parseOfStringPlus(forK3Cloud);
            // The order of the two replacements matters: slashes become dashes first, then
            // backslashes become slashes, so "a\b/c" ends as "a/b-c". Swapped, the new slashes
            // would also turn into dashes.
            String kingdeeResult = parsed.replaceAll("/", "-").replaceAll("\\\\", "/");
            String[][] parse = JSON.parseObject(kingdeeResult, String[][].class);
            List<JDCustom> jdCustoms = new ArrayList<>();
            // Each row must hold at least four columns, read by position as name, number, address
            // and fid.
            for (String[] strings : parse) {
                JDCustom jdCustom = new JDCustom();
                jdCustom.setName(K3CloudUtil.removeBrackets(strings[0]));
                jdCustom.setNumber(K3CloudUtil.removeBrackets(strings[1]));
                jdCustom.setAddress(K3CloudUtil.removeBrackets(strings[2]));
                jdCustom.setFid(K3CloudUtil.removeBrackets(strings[3]));
                jdCustoms.add(jdCustom);
            }
            return new Gson().toJson(jdCustoms);
        } else {
            return "[]";
        }
    }

    @Override
    public AjaxResult sendData(String body) {

        // The "[]" check runs before the blank check, so an empty list counts as success and
        // nothing is forwarded.
        if (body.equals("[]")) {
            return AjaxResult.success();
        }
        if (StringUtils.isBlank(body)) {
            return AjaxResult.error("请求数据失败");
        }
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(body);
        receiveMessageBo.setPath(wmsMethod().getPath());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());

        AjaxResult ajaxResult = forwardMessageService.receiveMessage(receiveMessageBo);
        // Flags are written only after the forward succeeds; on failure no customer is flagged.
        if (ajaxResult.isSuccess()) {
            // mark the forwarded customers as pulled in K3Cloud
            List<JDCustom> jdCustoms = JSON.parseArray(body, JDCustom.class);
            for (JDCustom jdCustom : jdCustoms) {
                writePullFlag(jdCustom);
            }
            return AjaxResult.success();
        } else {
            return AjaxResult.error("wms err");
        }
    }

    /**
     * WMS path the pulled rows are forwarded to.
     */
    protected WMSMethod wmsMethod() {
        return WMSMethod.PT_Custom;
    }

    protected void writePullFlag(JDCustom jdCustom) {
        // The fid goes in the fourth argument with the others null, unlike the material
        // write-back, which passes fid third.
        WritePullFlag.backWriteToJD(K3CloudMethod.BD_Customer.getFormId(), null, null, jdCustom.getFid(), null);
    }
}
