/*
 * Builds a K3 Cloud write-back for return lines by pairing each incoming line with an entry id
 * cached in Redis, then saves and audits the bill. getData reads a JSON array of lines and looks
 * up a cached list keyed by the SCTLD prefix plus the line's fid and material number. Lines with
 * nothing cached are skipped, and each remaining line becomes an entity that takes its quantity
 * and storage location from the message and its entry id from the cache. sendData turns those
 * entities into WritePullFlag rows and saves them with a wmsflag of 1, and it submits the FID to
 * WorkflowAudit only after the Save succeeds.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.retu;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.core.redis.RedisCache;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetSCTLDOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.k3.ApiWorkflowAudit;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethod;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethodTypeEnum;
import com.prirarix.messageforwardapi.jindie.server.K3Cloud;
import com.prirarix.messageforwardapi.jindie.server.OrderTypeRedisPreFix;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.FInStockEntryEntity;
import com.prirarix.messageforwardapi.jindie.server.PT.send.retu.SendSCTLDOrderBo;
import com.prirarix.messageforwardapi.jindie.util.K3CloudUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.annotation.Resource;

import lombok.AllArgsConstructor;
import lombok.Data;
import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Component;

/**
 * （生产）生产退料单->生产退料单
 */

@Component
public class SendSCTLDOrder implements K3Cloud {

    @Resource
    private RedisCache redisCache;

    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        //缓存中获取到数据
        String body = forwardMessage.getBody();
        List<GetSCTLDOrderBo> getSCTLDOrderBos = JSON.parseArray(body, GetSCTLDOrderBo.class);
        SendSCTLDOrderBo orderBo = new SendSCTLDOrderBo();
        List<FInStockEntryEntity> fInStockEntryEntityLst = new ArrayList<>();
        int count = 0;
        for (GetSCTLDOrderBo getSCTLDOrderBo : getSCTLDOrderBos){
            // Key example: for fid 1001 and material M-01 the key is the prefix followed by
            // "1001:M-01".
            List<GetSCTLDOrderBo> redisBos = redisCache.getCacheList(OrderTypeRedisPreFix.SCTLD.getKey()
                    + getSCTLDOrderBo.getFid() + ":" + getSCTLDOrderBo.getFMaterialId_fnumber());
            // A line with no cached list adds no entity, so the request can end up with fewer
            // entities than incoming lines, or with none.
            if (redisBos.isEmpty()){
                continue;
            }
            // Only the first cached element is used, and only its entry id is read.
            GetSCTLDOrderBo redisBo = redisBos.get(0);
            if (count == 0){
                orderBo.setFID(getSCTLDOrderBo.getFid());
            }
            //拿到缓存值，设置入参
            FInStockEntryEntity entity = new FInStockEntryEntity();
            // The quantity and storage location come from the incoming message, not from the
            // cached copy.
            entity.setF_HDC_JTHW(getSCTLDOrderBo.getStorageLocation());
            entity.setFQty(getSCTLDOrderBo.getFQty());
            entity.setFEntryID(redisBo.getFEntity9FEntryID());
            fInStockEntryEntityLst.add(entity);
        }
        orderBo.setFEntity(fInStockEntryEntityLst);
        return new Gson().toJson(orderBo);
    }

    @Override
    public AjaxResult sendData(String body) {
        SendSCTLDOrderBo parse = JSON.parseObject(body, SendSCTLDOrderBo.class);
        if (parse == null){
            throw new RuntimeException("转发失败->>" + body);
        }

        //反写
        List<WritePullFlag.FEntitySCTL> sctlList = new ArrayList<>();
        List<FInStockEntryEntity> entity = parse.getFEntity();
        // A null or empty entity list yields an empty row list, and the Save is still attempted
        // with just the header and the flag.
        if (!CollectionUtils.isEmpty(entity)) entity.forEach(e -> sctlList.add(new WritePullFlag.FEntitySCTL(e.getFEntryID(), e.getFQty(), e.getF_HDC_JTHW())));
        if (!WritePullFlag.backWriteToJD(K3CloudMethod.PRD_ReturnMtrlSAVE.getFormId(), parse.getFID(), "", sctlList)) {
            return AjaxResult.error("ERP反写失败");
        }
        //保存后审核单据
        List<String> list = new ArrayList<>();
        list.add(parse.getFID());
        // The audit names the same form id as the Save and lists only this bill's FID.
        body = JSON.toJSONString(new ApiWorkflowAudit(K3CloudMethod.PRD_ReturnMtrlSAVE.getFormId(), new ArrayList(), list));
        String stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(K3CloudMethod.PRD_ReturnMtrlSAVE.getFormId(), body, K3CloudMethodTypeEnum.WorkflowAudit.getType());
        // A blank reply, an exact "[]" or a reply containing "ErrorCode":500 is an error; both
        // outcomes prefix the reply with the form's description from K3CloudMethod.
        if (StringUtils.isBlank(stringForK3Cloud) || "[]".equals(stringForK3Cloud) || stringForK3Cloud.contains("\"ErrorCode\":500")) {
            return AjaxResult.error("ERP提示--->" + K3CloudMethod.PRD_ReturnMtrlSAVE.getDesc() + stringForK3Cloud);
        }
        return AjaxResult.success(K3CloudMethod.PRD_ReturnMtrlSAVE.getDesc() + stringForK3Cloud);
    }

    public static class WritePullFlag {
        private static final Logger log = Logger.getLogger(WritePullFlag.class.getName());

        public static boolean backWriteToJD(String fromId, String fid, String fMaterialId, List<FEntitySCTL> entitySCTLs) {
            // These three field names limit what the Save updates; F_HDC_wmsflag is set to 1 on the
            // model.
            String[] arr = {"F_HDC_wmsflag", "FQty", "F_HDC_JTHW"};
            String body = genBackWriteBody(fid, fMaterialId, arr, entitySCTLs);
            String stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(fromId, body, "Save");
            log.info("fromId：" + fromId + ";body:" + body + ";反写结果:" + stringForK3Cloud);
            // The body and raw reply are logged before the same three failure checks decide the
            // result.
            return !(StringUtils.isBlank(stringForK3Cloud) || "[]".equals(stringForK3Cloud) || stringForK3Cloud.contains("\"ErrorCode\":500"));
        }

        public static String genBackWriteBody(String fid, String fMaterialId, String[] updateField, List<FEntitySCTL> entitySCTLs) {
            // Produces {"NeedUpDateFields":[...],"Model":{fid, FMaterialId, FEntity,
            // F_HDC_wmsflag}} as the Save body.
            return JSON.toJSONString(JSONObject.of("NeedUpDateFields", updateField, "Model", new Model(fid, fMaterialId, entitySCTLs)));
        }

        @Data
        @AllArgsConstructor
        static class Model {
            private String fid;
            private String FMaterialId;
            private List<FEntitySCTL> FEntity;
            private final Integer F_HDC_wmsflag = 1;
        }

        /**
         * Holds one row to write back: the entry id plus the quantity and storage location, whose
         * names match entries in the update-field list.
         */
        @Data
        @AllArgsConstructor
        static class FEntitySCTL {
            private String FEntryID;
            private String FQty;
            private String F_HDC_JTHW;
        }
    }
}
