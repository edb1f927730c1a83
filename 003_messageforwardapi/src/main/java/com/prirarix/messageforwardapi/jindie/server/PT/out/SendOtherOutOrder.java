/*
 * Turns a forwarded other-outbound message into a K3 Cloud bill and pushes it back to the ERP.
 * getData reshapes the incoming JSON array into one SendOtherOutOrderBo and returns it as a JSON
 * string. The header comes from the first row, and each row becomes one entry. sendData takes JSON
 * of that shape and first saves the entry quantities onto the ERP bill through WritePullFlag. Only
 * if that save succeeds does it submit a workflow audit for the bill number. Both ERP calls treat
 * a blank reply, the text "[]" or a reply containing "ErrorCode":500 as failure.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.out;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.core.redis.RedisCache;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.jindie.entity.k3.ApiWorkflowAudit;
import com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetOtherOutOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.outOrder.send.SendOtherOutOrderBo;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethod;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethodTypeEnum;
import com.prirarix.messageforwardapi.jindie.server.K3Cloud;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.FEntityQTCK;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.Fnumber1;
import com.prirarix.messageforwardapi.jindie.util.K3CloudUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 其他出库：实现
 */
@Component
public class SendOtherOutOrder implements K3Cloud {

    private static final Logger log = LoggerFactory.getLogger(SendOtherOutOrder.class);

    @Resource
    private RedisCache redisCache;

    /**
     * Parses the forwarded body as a JSON array of GetOtherOutOrderBo; an empty array yields a
     * bill with no FID or bill number and an empty entry list.
     */
    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        String body = forwardMessage.getBody();

        List<GetOtherOutOrderBo> getOtherOutOrderBos = JSON.parseArray(body, GetOtherOutOrderBo.class);
        SendOtherOutOrderBo sendOtherOutOrderBo = new SendOtherOutOrderBo();
        List<FEntityQTCK> FEntityQTCKLst = new ArrayList<>();
        // count only marks the first row, whose fid and order number become the bill header; the
        // header values of later rows are ignored.
        int count = 0;

        for (GetOtherOutOrderBo getOtherOutOrderBo : getOtherOutOrderBos) {

            // 填充表头
            if (count == 0) {
                sendOtherOutOrderBo.setFID(getOtherOutOrderBo.getFid());
                sendOtherOutOrderBo.setFBillNo(getOtherOutOrderBo.getOrderNo());
            }

            // 填充表体
            FEntityQTCK fEntityQTCK = new FEntityQTCK();
            fEntityQTCK.setFQty(getOtherOutOrderBo.getFQty());
            fEntityQTCK.setFEntryId(getOtherOutOrderBo.getFEntity9FEntryID());
            // The material number is wrapped in an Fnumber1 object rather than set as a plain
            // string.
            fEntityQTCK.setFMaterialId(new Fnumber1(getOtherOutOrderBo.getFMaterialId_fnumber()));
            FEntityQTCKLst.add(fEntityQTCK);

            count++;
        }

        sendOtherOutOrderBo.setFEntity(FEntityQTCKLst);
        return new Gson().toJson(sendOtherOutOrderBo);
    }

    @Override
    public AjaxResult sendData(String body) {
        log.info("sendOtherOutOrder sendData body : {}", body);

        SendOtherOutOrderBo parse = JSON.parseObject(body, SendOtherOutOrderBo.class);
        // A body that parses to null throws a RuntimeException instead of returning an error
        // result.
        if (parse == null) {
            throw new RuntimeException("接口平台获取订单数据失败！");
        }

        // 反写金蝶单据数量; a failed write-back stops before the audit.
        if (!WritePullFlag.backWriteToJD(K3CloudMethod.STK_MisDeliverySAVE.getFormId(), parse.getFID(), parse.getFEntity())) {
            return AjaxResult.error("ERP反写失败");
        }

        // 请求k3，执行审核操作
        List<String> list = new ArrayList<>();
        // The audit names the bill by its bill number, sent as a one-element list in
        // ApiWorkflowAudit together with the form id.
        String FBillNo = parse.getFBillNo();
        list.add(FBillNo);

        String flowAuditData = JSON.toJSONString(
                new ApiWorkflowAudit(K3CloudMethod.STK_MisDeliverySAVE.getFormId(), list)
        );

        String stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(K3CloudMethod.STK_MisDeliverySAVE.getFormId(), flowAuditData, K3CloudMethodTypeEnum.WorkflowAudit.getType());
        log.info("sendOtherOutOrder workflowAudit result : {},body : {}", stringForK3Cloud, flowAuditData);

        // A blank reply, the literal "[]" or any reply containing "ErrorCode":500 counts as
        // failure; for example, a reply of [] returns an error result that quotes [].
        if (StringUtils.isBlank(stringForK3Cloud) || "[]".equals(stringForK3Cloud) || stringForK3Cloud.contains("\"ErrorCode\":500")) {
            log.error("SendOtherOutOrder workFlowAudit erp error body: {}", stringForK3Cloud);
            return AjaxResult.error(String.format("ERP提示--->%s", stringForK3Cloud));
        }

        // On success the ERP reply is returned with the same ERP提示 prefix as the error case.
        return AjaxResult.success(String.format("ERP提示--->%s", stringForK3Cloud));
    }



    /**
     * Static helpers that send a partial Save to the ERP; fromId is passed on as the form id and
     * fid identifies the bill.
     */
    public static class WritePullFlag {
        private final static java.util.logging.Logger log = java.util.logging.Logger.getLogger(WritePullFlag.class.getName());

        /**
         * Posts a partial Save that updates only FQty on the listed entries; answers whether the
         * ERP accepted it.
         */
        public static boolean backWriteToJD(String fromId, String fid, List<FEntityQTCK> entryList) {
            // FQty is the only field named for update, so the Save carries just the entry
            // quantities of the listed entries.
            String[] arr = new String[]{"FQty"};
            String body = genBackWriteBody(fid, arr, entryList);
            String stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(fromId, body, "Save");
            log.info("fromId：" + fromId + ";body:" + body + ";反写结果:" + stringForK3Cloud);
            return !(StringUtils.isBlank(stringForK3Cloud) || "[]".equals(stringForK3Cloud) || stringForK3Cloud.contains("\"ErrorCode\":500"));
        }

        public static String genBackWriteBody(String fid, String[] updateField, List<FEntityQTCK> entryList) {
            // Produces a fastjson2 object with NeedUpDateFields holding the field names and Model
            // holding the fid and the entries.
            return JSON.toJSONString(JSONObject.of("NeedUpDateFields", updateField, "Model", new SendOtherOutOrder.WritePullFlag.Model(fid, entryList)));
        }

        @Data
        static class Model {
            private String fid;
            private List<FEntityQTCK> FEntity;

            public Model(String fid, List<FEntityQTCK> FEntity) {
                this.fid = fid;
                this.FEntity = FEntity;
            }
        }
    }
}
