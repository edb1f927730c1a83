/*
 * Turns a forwarded JSON array of order lines into one K3 Cloud request, writes the quantities
 * back and then audits the bill. getData merges the lines into one SendCGTLDOrderBo with one entry
 * per line and serializes it with Gson. sendData parses that JSON, saves the entries through
 * WritePullFlag, and sends the same FID to WorkflowAudit only if the Save succeeds.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.retu;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.core.redis.RedisCache;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.jindie.entity.k3.ApiWorkflowAudit;
import com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetCGTLDOutOrderBo;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethod;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethodTypeEnum;
import com.prirarix.messageforwardapi.jindie.server.K3Cloud;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.Fnumber1;
import com.prirarix.messageforwardapi.jindie.server.PT.send.retu.FPurmrbEntry;
import com.prirarix.messageforwardapi.jindie.server.PT.send.retu.SendCGTLDOrderBo;
import com.prirarix.messageforwardapi.jindie.util.K3CloudUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.annotation.Resource;

import lombok.AllArgsConstructor;
import lombok.Data;
import org.springframework.stereotype.Component;

/**
 * 采购退料单->采购退料单
 */


@Component
public class SendCGTLDOrder implements K3Cloud {

    @Resource
    private RedisCache redisCache;

    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        String body = forwardMessage.getBody();
        // The body must be a JSON array; an empty array leaves FID and FBillNo unset and sends an
        // empty entry list.
        List<GetCGTLDOutOrderBo> getCGTLDOutOrderBos = JSON.parseArray(body, GetCGTLDOutOrderBo.class);
        SendCGTLDOrderBo orderBo = new SendCGTLDOrderBo();
        List<FPurmrbEntry> fPurmrbEntryList = new ArrayList<>();
        int count = 0;

        for (GetCGTLDOutOrderBo getCGTLDOutOrderBo : getCGTLDOutOrderBos){
            // count rises once per line, so only the first line supplies the header FID and bill
            // number, and every later line is merged under it.
            if (count == 0){
                orderBo.setFID(getCGTLDOutOrderBo.getFid());
                orderBo.setFBillNo(getCGTLDOutOrderBo.getOrderNo());
            }
            FPurmrbEntry fPurmrbEntry = new FPurmrbEntry();
            fPurmrbEntry.setFEntryID(getCGTLDOutOrderBo.getFPURMRBENTRY9FEntryID());
            fPurmrbEntry.setFRMREALQTY(getCGTLDOutOrderBo.getFRMREALQTY());
            fPurmrbEntry.setFMaterialId(new Fnumber1(getCGTLDOutOrderBo.getFMaterialId_fnumber()));
            fPurmrbEntryList.add(fPurmrbEntry);
            count ++;
        }
        orderBo.setFPURMRBENTRY(fPurmrbEntryList);
        // This JSON is the form that sendData parses back into SendCGTLDOrderBo.
        return new Gson().toJson(orderBo);
    }

    /**
     * Writes the returned quantities back with a Save call, then submits the same FID to workflow
     * audit; a failed write-back or audit is an error.
     */
    @Override
    public AjaxResult sendData(String body) {
        SendCGTLDOrderBo parse = JSON.parseObject(body, SendCGTLDOrderBo.class);
        if (parse == null){
            throw new RuntimeException("接口平台获取订单数据失败！");
        }
        // A failed write-back stops before the audit step.
        if (!WritePullFlag.backWriteToJD(K3CloudMethod.PUR_MRBSAVE.getFormId(), parse.getFID(), parse.getFPURMRBENTRY())) {
            return AjaxResult.error("ERP反写失败");
        }
        //保存后审核单据
        List<String> list = new ArrayList<>();
        list.add(parse.getFID());
        // The audit names the same form id as the Save and lists only this bill's FID, with an
        // empty second list.
        body = JSON.toJSONString(new ApiWorkflowAudit(K3CloudMethod.PUR_MRBSAVE.getFormId(), new ArrayList(), list));
        String stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(K3CloudMethod.PUR_MRBSAVE.getFormId(), body, K3CloudMethodTypeEnum.WorkflowAudit.getType());
        // A blank reply, an exact "[]" or any text containing "ErrorCode":500 counts as failure,
        // and the raw reply is returned in the error.
        if (StringUtils.isBlank(stringForK3Cloud) || "[]".equals(stringForK3Cloud) || stringForK3Cloud.contains("\"ErrorCode\":500")) {
            return AjaxResult.error("ERP提示--->" + stringForK3Cloud);
        }
        return AjaxResult.success(stringForK3Cloud);
    }

    public static class WritePullFlag {

        private static final Logger log = Logger.getLogger(WritePullFlag.class.getName());

        public static boolean backWriteToJD(String fromId, String fid, List<FPurmrbEntry> entryList) {
            // Only FRMREALQTY is named, which limits the Save to each entry's quantity.
            String[] arr = {"FRMREALQTY"};
            String body = genBackWriteBody(fid, arr, entryList);
            String stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(fromId, body, "Save");
            log.info("fromId：" + fromId + ";body:" + body + ";反写结果:" + stringForK3Cloud);
            // The body and raw reply are logged on both success and failure; the result is true
            // unless the reply fails the same three checks as the audit.
            return !(StringUtils.isBlank(stringForK3Cloud) || "[]".equals(stringForK3Cloud) || stringForK3Cloud.contains("\"ErrorCode\":500"));
        }

        public static String genBackWriteBody(String fid, String[] updateField, List<FPurmrbEntry> entryList) {
            // Produces {"NeedUpDateFields":[...],"Model":{fid, FPURMRBENTRY}} as the Save body.
            return JSON.toJSONString(JSONObject.of("NeedUpDateFields", updateField, "Model", new Model(fid, entryList)));
        }

        @Data
        @AllArgsConstructor
        static class Model {
            private String fid;
            private List<FPurmrbEntry> FPURMRBENTRY;
        }
    }
}
