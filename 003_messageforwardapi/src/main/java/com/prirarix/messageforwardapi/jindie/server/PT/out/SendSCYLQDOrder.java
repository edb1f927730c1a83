/*
 * Handles production picking outbound messages. getData matches each incoming row against rows
 * cached in Redis by bill id and material number. From the matches it builds a SendSCLLOrderBo of
 * entry ids and actual issued quantities and returns it as JSON. sendData reads that JSON back and
 * saves the WMS flag and the issued quantities onto the ERP bill through WritePullFlag. Only if
 * that save succeeds does it submit a workflow audit carrying the bill's FID. Rows with no cached
 * match are dropped, and a result with no FID is rejected before any ERP call.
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
import com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetPickingOutOrderBo;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethod;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethodTypeEnum;
import com.prirarix.messageforwardapi.jindie.server.K3Cloud;
import com.prirarix.messageforwardapi.jindie.server.OrderTypeRedisPreFix;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.FscllEntryEntity;
import com.prirarix.messageforwardapi.jindie.server.PT.send.out.SendSCLLOrderBo;
import com.prirarix.messageforwardapi.jindie.util.K3CloudUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import lombok.Data;
import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SendSCYLQDOrder implements K3Cloud {

    private static final Logger log = LoggerFactory.getLogger(SendSCYLQDOrder.class);

    @Resource
    private RedisCache redisCache;

    /**
     * Each incoming row supplies the issued quantity, while the entry id comes from the first
     * cached row for the same bill and material.
     */
    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        String body = forwardMessage.getBody();

        List<GetPickingOutOrderBo> getPickingOutOrderBos = JSON.parseArray(body, GetPickingOutOrderBo.class);

        SendSCLLOrderBo orderBo = new SendSCLLOrderBo();
        List<FscllEntryEntity> entitySCYLList = new ArrayList<>();

        int count = 0;
        for (GetPickingOutOrderBo getPickingOutOrderBo : getPickingOutOrderBos) {
            // The cache key is the SCLLD prefix, then fid, a colon and the material number; for
            // example, fid 100 with material M01 reads prefix + "100:M01".
            List<GetPickingOutOrderBo> redisBos = redisCache.getCacheList(OrderTypeRedisPreFix.SCLLD.getKey() + getPickingOutOrderBo.getFid() + ":" + getPickingOutOrderBo.getFMaterialId_fnumber());

            if (redisBos.isEmpty()) {
                continue;
            }

            // 获取第一条
            GetPickingOutOrderBo redisBo = redisBos.get(0);

            // The header FID is taken from the incoming row, not from the cached row.
            if (count == 0) {
                orderBo.setFID(getPickingOutOrderBo.getFid());
            }

            FscllEntryEntity entity = new FscllEntryEntity();
            // The cached entryId is the default, and a non-blank FEntity9FEntryID on the cached
            // row replaces it.
            entity.setFEntryID(redisBo.getEntryId());
            if (StringUtils.isNotBlank(redisBo.getFEntity9FEntryID())) {
                entity.setFEntryID(redisBo.getFEntity9FEntryID());
            }
            // A blank quantity leaves FStockActualQty null, and a non-numeric one makes the
            // BigDecimal constructor throw NumberFormatException.
            if (StringUtils.isNotBlank(getPickingOutOrderBo.getFStockActualQty())) {
                // 记录实发数量
                entity.setFStockActualQty(new BigDecimal(getPickingOutOrderBo.getFStockActualQty()));
            }
            entitySCYLList.add(entity);
        }

        orderBo.setFEntity(entitySCYLList);
        return new Gson().toJson(orderBo);
    }

    @Override
    public AjaxResult sendData(String body) {
        log.info("SendSCYLQDOrder sendData body: {}", body);

        SendSCLLOrderBo parse = JSON.parseObject(body, SendSCLLOrderBo.class);
        if (parse == null || StringUtils.isBlank(parse.getFID())) {
            // Unlike SendOtherOutOrder, a null parse, or an order with no cached row and so no FID,
            // returns an error result instead of throwing.
            return AjaxResult.error("接口平台获取订单数据失败");
        }

        List<WritePullFlag.FEntitySCYL> scylList = new ArrayList<>();
        List<FscllEntryEntity> entity = parse.getFEntity();
        // Each entry is copied into a write-back entry of entry id and issued quantity; a null or
        // empty list sends a write-back with no entries.
        if (!CollectionUtils.isEmpty(entity)) {
            entity.forEach(e -> {
                scylList.add(new WritePullFlag.FEntitySCYL(e.getFEntryID(), e.getFStockActualQty()));
            });
        }

        // 反写WMS标记及实发数量; a rejected write-back stops before the audit.
        if (!WritePullFlag.backWriteToJD(K3CloudMethod.PRD_PickMtrlSAVE.getFormId(), parse.getFID(), scylList)) {
            return AjaxResult.error("ERP反写失败");
        }

        List<String> list = new ArrayList<>();
        list.add(parse.getFID());
        // This audit passes an empty first list and a second list holding the FID, whereas
        // SendOtherOutOrder passes a list holding the bill number.
        body = JSON.toJSONString(
                new ApiWorkflowAudit(K3CloudMethod.PRD_PickMtrlSAVE.getFormId(), new ArrayList(), list));

        log.info("SendSCYLQDOrder workFlowAudit body: {}", body);
        String stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(K3CloudMethod.PRD_PickMtrlSAVE.getFormId(), body, K3CloudMethodTypeEnum.WorkflowAudit.getType());

        if (StringUtils.isBlank(stringForK3Cloud) || "[]".equals(stringForK3Cloud) || stringForK3Cloud.contains("\"ErrorCode\":500")) {
            return AjaxResult.error(String.format("ERP提示--->%s", stringForK3Cloud));
        }
        // On success the raw ERP reply is returned without the ERP提示 prefix used on errors.
        return AjaxResult.success(stringForK3Cloud);
    }

    /**
     * Follows the same write-back pattern as SendOtherOutOrder.WritePullFlag, but its model also
     * carries a WMS flag, and each entry pairs an entry id with an actual quantity.
     */
    public static class WritePullFlag {
        private final static java.util.logging.Logger log = java.util.logging.Logger.getLogger(WritePullFlag.class.getName());

        public static boolean backWriteToJD(String fromId, String fid, List<FEntitySCYL> entitySCYLS) {
            // F_HDC_wmsflag is set to 1 on the model and FStockActualQty on each entry.
            String[] arr = new String[]{"F_HDC_wmsflag", "FStockActualQty"};
            // The body holds both field names under NeedUpDateFields, plus a Model with the fid,
            // the flag and the entries.
            String body = genBackWriteBody(fid, arr, entitySCYLS);
            String stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(fromId, body, "Save");
            log.info("fromId：" + fromId + ";body:" + body + ";反写结果:" + stringForK3Cloud);
            // The same failure test as the audit applies: a blank reply, "[]" or "ErrorCode":500
            // returns false.
            return !(StringUtils.isBlank(stringForK3Cloud) || "[]".equals(stringForK3Cloud) || stringForK3Cloud.contains("\"ErrorCode\":500"));
        }

        public static String genBackWriteBody(String fid, String[] updateField, List<FEntitySCYL> entitySCTLs) {
            return JSON.toJSONString(JSONObject.of("NeedUpDateFields", updateField, "Model", new SendSCYLQDOrder.WritePullFlag.Model(fid, entitySCTLs)));
        }

        @Data
        static class Model {
            private String fid;
            private final Integer F_HDC_wmsflag = 1;
            private List<FEntitySCYL> FEntity;

            public Model(String fid, List<FEntitySCYL> FEntity) {
                this.fid = fid;
                this.FEntity = FEntity;
            }
        }

        /**
         * FStockActualQty stays null when the incoming row had a blank quantity.
         */
        @Data
        static class FEntitySCYL {
            private String FEntryID;
            private BigDecimal FStockActualQty;

            public FEntitySCYL(String FEntryID, BigDecimal FStockActualQty) {
                this.FEntryID = FEntryID;
                this.FStockActualQty = FStockActualQty;
            }
        }
    }


}
