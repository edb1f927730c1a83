/*
 * Turns forwarded receive-notice bills into stock-in orders in the ERP and reports which bills
 * failed. getData parses the forwarded body into one bill object per notice, filling a line's
 * missing original quantity from Redis-cached receive lines, and returns them as JSON. sendData
 * reads that JSON back and handles each bill in turn: it pushes the receive entries, reads the new
 * stock-in Id from the push reply, queries the stock-in lines through GetCGRKBySLTZDK3Cloud,
 * writes the received quantities onto them with WritePullFlag, then submits. Bill numbers that
 * fail at any step are merged into a Redis set of failed orders and listed in the error result.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.out;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.core.redis.RedisCache;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.jindie.entity.good.ExecuteCustomParamBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetReceiveBillOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetStockInOrderBySLTZDBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.send.SendDetailEntityOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.send.SendReceiveBillOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.k3.ApiAudit;
import com.prirarix.messageforwardapi.jindie.entity.k3.ApiPush;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethod;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethodTypeEnum;
import com.prirarix.messageforwardapi.jindie.server.K3Cloud;
import com.prirarix.messageforwardapi.jindie.server.OrderTypeRedisPreFix;
import com.prirarix.messageforwardapi.jindie.server.PT.BaseK3CloudServer;
import com.prirarix.messageforwardapi.jindie.server.PT.in.GetCGRKBySLTZDK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.FInStockEntry_Link1;
import com.prirarix.messageforwardapi.jindie.server.PT.send.retu.FDetailEntity;
import com.prirarix.messageforwardapi.jindie.server.PT.send.retu.FInStockEntry;
import com.prirarix.messageforwardapi.jindie.server.PT.send.retu.SendSLTZDOrderBo;
import com.prirarix.messageforwardapi.jindie.util.K3CloudUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Resource;

import lombok.AllArgsConstructor;
import lombok.Data;
import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SendSLTZDOrder implements K3Cloud {

    private static final Logger log = LoggerFactory.getLogger(SendSLTZDOrder.class);

    /**
     * Redis serves two roles here: getData reads cached receive lines keyed by prefix, fid and
     * material number, and sendData merges failed bill numbers into the shared FAIL_ORDERS set.
     */
    @Resource
    private RedisCache redisCache;

    /**
     * Query service used by getParseCGRKD to read the stock-in lines that a push created.
     */
    @Resource
    private GetCGRKBySLTZDK3Cloud getCGRKBySLTZDK3Cloud;


    /**
     * Builds one SendSLTZDOrderBo per parsed bill, copying fid and order number, and gives each
     * detail line its entry id, project, received quantity (from fqty) and original quantity. The
     * Gson JSON returned here is the body that sendData later parses.
     */
    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        String body = forwardMessage.getBody();
        List<SendReceiveBillOrderBo> getReceiveBillOrderBos = JSON.parseArray(body, SendReceiveBillOrderBo.class);
        List<SendSLTZDOrderBo> orderBoList = new ArrayList<>();
        for (SendReceiveBillOrderBo getReceiveBillOrderBo : getReceiveBillOrderBos) {
            SendSLTZDOrderBo orderBo = new SendSLTZDOrderBo();
            orderBo.setFID(getReceiveBillOrderBo.getFid());
            orderBo.setFBillNo(getReceiveBillOrderBo.getOrderNo());
            List<FDetailEntity> list = new ArrayList<>();
            List<SendDetailEntityOrderBo> entityOrderBos = getReceiveBillOrderBo.getEntityOrderBos();
            if (CollectionUtils.isNotEmpty(entityOrderBos)) {
                entityOrderBos.forEach(e -> {
                    // All lines of the same material in one bill read the same cached list; for
                    // example fid 1001 and material M01 give the key prefix + "1001:M01".
                    List<GetReceiveBillOrderBo> redisBos = redisCache.getCacheList(OrderTypeRedisPreFix.SLTZD.getKey()
                            + getReceiveBillOrderBo.getFid() + ":" + e.getFMaterialId_fnumber());
                    FDetailEntity entity = new FDetailEntity();
                    entity.setFEntryID(e.getEntryId());
                    entity.setProject(e.getProjectNo());
                    entity.setFActReceiveQty(e.getFqty());
                    entity.setOriginalQty(e.getOriginalQty());

                    // The cache is used only when the message gave no original quantity. The first
                    // cached row whose FDetailEntity9FEntryID equals this line's entry id supplies
                    // its FActReceiveQty. With no match, the field stays blank.
                    if (StringUtils.isBlank(entity.getOriginalQty()) && CollectionUtils.isNotEmpty(redisBos)) {
                        redisBos.stream().filter(r -> StringUtils.equals(r.getFDetailEntity9FEntryID(), e.getEntryId())).findFirst()
                                .ifPresent(redisEntryBo -> entity.setOriginalQty(redisEntryBo.getFActReceiveQty()));
                    }
                    list.add(entity);
                });
            }
            // A bill without detail lines still gets an empty list and stays in the output.
            orderBo.setDetailEntities(list);
            orderBoList.add(orderBo);
        }
        return new Gson().toJson(orderBoList);
    }

    /**
     * Each bill is handled on its own: any failed step adds its bill number to failData and moves
     * to the next bill, so one failure does not stop the rest. An empty or unparsable body throws
     * instead of returning an error result.
     */
    @Override
    public AjaxResult sendData(String body) {
        List<SendSLTZDOrderBo> orderBoList = JSON.parseArray(body, SendSLTZDOrderBo.class);
        if (CollectionUtils.isEmpty(orderBoList)) {
            throw new RuntimeException("接口平台获取订单数据 失败!");
        }
        Set<String> failData = new HashSet<>();
        for (SendSLTZDOrderBo parse : orderBoList) {
            // entryIds stays "" for a bill with no detail lines; otherwise ids are joined with
            // commas, so entries 11 and 12 give "11,12".
            String entryIds = "";
            List<FDetailEntity> detailEntities = parse.getDetailEntities();
            if (CollectionUtils.isNotEmpty(detailEntities)) {
                List<String> list = new ArrayList<>();
                detailEntities.forEach(p -> {
                    list.add(p.getFEntryID());
                });
                entryIds = String.join(",", list);
            }
            // The push runs against the receive bill form with type Push, so the ERP creates the
            // downstream stock-in order from the listed receive entries.
            String pushData = JSON.toJSONString(ApiPush.initApiPushForIds().setEntryIds(entryIds));
            String stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(K3CloudMethod.PUR_ReceiveBillSave
                    .getFormId(), pushData, K3CloudMethodTypeEnum.Push.getType());
            log.info("----------SendSLTZDOrder sendData pushData : {} , result : {}", pushData, stringForK3Cloud);
            // A reply counts as failed when it is blank, the literal "[]", or contains
            // "ErrorCode":500. The write-back and submit steps use the same test.
            if (StringUtils.isBlank(stringForK3Cloud) || "[]".equals(stringForK3Cloud) || stringForK3Cloud.contains("\"ErrorCode\":500")) {
                failData.add(parse.getFBillNo());
                log.error("----------SendSLTZDOrder sendData pushData error: {} , result : {}", pushData, stringForK3Cloud);
                continue;
            }
            // The fid is the Id of the first success entity; later success entities are ignored,
            // and an empty list gives "", which counts as a failed push.
            String fid = getViewBody(stringForK3Cloud);
            if (StringUtils.isBlank(fid)) {
                failData.add(parse.getFBillNo());
                continue;
            }
            List<GetStockInOrderBySLTZDBo> cgrkdList = getParseCGRKD(fid);
            // A failed lookup is logged and counted in failData.
            if (cgrkdList == null) {
                failData.add(parse.getFBillNo());
                log.error("----------SendSLTZDOrder getParseCGRKD error: {}", fid);
                continue;
            }
            // entryList receives one stock-in entry per receive line that has a matching stock-in
            // line.
            List<FInStockEntry> entryList = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(detailEntities)) {
                detailEntities.forEach(p -> {
                    List<FInStockEntry_Link1> entryLink1s = new ArrayList<>();
                    FInStockEntry inStockEntry = new FInStockEntry();
                    // Stock-in lines are matched to receive lines by link source id = receive
                    // entry id. When nothing matches, the line is not sent.
                    GetStockInOrderBySLTZDBo getStockInOrderBo = cgrkdList.stream().filter(c ->
                            StringUtils.equals(c.getFInStockEntry9Link9FSId(), p.getFEntryID())).findFirst().orElse(null);
                    if (getStockInOrderBo != null) {
                        // The link copies rule id, source id, source table and source bill id from
                        // the queried line, so the saved entry keeps its tie to the receive
                        // notice.
                        FInStockEntry_Link1 link1 = new FInStockEntry_Link1();
                        link1.setFInStockEntry_Link_FRuleId(getStockInOrderBo.getFInStockEntry9Link9FRuleId());
                        link1.setFInStockEntry_Link_FSId(getStockInOrderBo.getFInStockEntry9Link9FSId());
                        link1.setFInStockEntry_Link_FSTableName(getStockInOrderBo.getFInStockEntry9Link9FSTableName());
                        link1.setFInStockEntry_Link_FSBillId(getStockInOrderBo.getFInStockEntry9Link9FSBillId());
                        entryLink1s.add(link1);
                        // The entry keeps the stock-in line's own entry id but takes its real
                        // quantity from the receive line's FActReceiveQty.
                        inStockEntry.setFEntryID(getStockInOrderBo.getFInStockEntry9FEntryID());
                        inStockEntry.setFRealQty(p.getFActReceiveQty());
                        inStockEntry.setFInStockEntry_Link(entryLink1s);
                        entryList.add(inStockEntry);
                    }
                });
            }
            // Quantities are written back before submit so the submitted stock-in order carries
            // the received amounts; a rejected write-back counts as a failed bill.
            if (!WritePullFlag.backWriteToJD(K3CloudMethod.STK_InStockSAVE.getFormId(), fid, entryList)) {
                failData.add(parse.getFBillNo());
                continue;
            }
            // Submit runs on the stock-in form, using the fid read from the push reply as its id.
            String submitAuditData = JSON.toJSONString(ApiAudit.initApiAuditForIds().setIds(fid));
            log.info("----------SendSLTZDOrder sendData submitAuditData : {}", submitAuditData);
            // A failed submit marks the bill as failed.
            stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(K3CloudMethod.STK_InStockSAVE.getFormId(), submitAuditData, K3CloudMethodTypeEnum.Submit.getType());
            log.info("----------SendSLTZDOrder sendData submitAuditData result : {}", stringForK3Cloud);
            if (StringUtils.isBlank(stringForK3Cloud) || "[]".equals(stringForK3Cloud) || stringForK3Cloud.contains("\"ErrorCode\":500")) {
                failData.add(parse.getFBillNo());
            }
        }

        // New failures are added to those already in the FAIL_ORDERS set and stored back, so
        // earlier failed numbers are kept. The error text gives the count and the numbers; failed
        // bills A and B give "[2]" and "[A,B]" in some set order.
        if (CollectionUtils.isNotEmpty(failData)) {
            Set<String> cacheList = redisCache.getCacheSet(OrderTypeRedisPreFix.FAIL_ORDERS.getKey());
            if (CollectionUtils.isNotEmpty(cacheList)) {
                cacheList.addAll(failData);
            } else {
                cacheList = failData;
            }
            redisCache.setCacheSet(OrderTypeRedisPreFix.FAIL_ORDERS.getKey(), cacheList);
            return AjaxResult.error("ERP回传失败条数: [" + failData.size() + "],失败单号: [" + String.join(",", failData) + "]");
        }
        // Success is returned only when no bill failed.
        return AjaxResult.success();
    }

    /**
     * Walks Result, then ResponseStatus, then SuccessEntitys in the push reply, re-parsing each
     * level from its string form, and returns the Id of the first success entity.
     */
    private String getViewBody(String stringForK3Cloud) {
        String fid = "";
        JSONObject jsonObject = JSONObject.parseObject(stringForK3Cloud);
        List successList = JSONObject.parseObject(JSONObject.parseObject(JSONObject.parseObject(jsonObject.get("Result").toString())
                .get("ResponseStatus").toString()).get("SuccessEntitys").toString(), List.class);
        if (CollectionUtils.isNotEmpty(successList)) {
            fid = JSONObject.parseObject(successList.get(0).toString()).get("Id").toString();
        }
        return fid;
    }

    /**
     * Wraps an ExecuteBillQuery on the stock-in form in a forward message and passes it to
     * getCGRKBySLTZDK3Cloud.getData. The field keys are derived from GetStockInOrderBySLTZDBo. A
     * blank reply returns null, which sendData treats as a failed bill; otherwise the reply is
     * parsed as a list of stock-in lines.
     */
    private List<GetStockInOrderBySLTZDBo> getParseCGRKD(String fid) {
        ExecuteCustomParamBo bo = new ExecuteCustomParamBo();
        bo.setFieldKeys(BaseK3CloudServer.BeanToJDQueryStr(GetStockInOrderBySLTZDBo.class));
        // The fid goes into the filter text as-is, so fid 100234 gives "FID = 100234" and the
        // query returns only lines of that stock-in order.
        bo.setFilterString("FID = " + fid);
        bo.setOrderString("");
        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        bo.setFormId(K3CloudMethod.STK_InStock.getFormId());
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.STK_InStock.getFormId());
        // The message is marked as sent from WMS to JD_PT, with a fresh random uuid, SEND state
        // and query type.
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD_PT.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());
        String data = getCGRKBySLTZDK3Cloud.getData(receiveMessageBo);
        log.info("getParseCGRKD data : {}", data);
        if (StringUtils.isBlank(data)) {
            return null;
        }
        return JSON.parseObject(data, new TypeReference<List<GetStockInOrderBySLTZDBo>>() {
        });
    }

    /**
     * Static helpers that save changed field values onto an existing ERP bill.
     */
    public static class WritePullFlag {
        private final static java.util.logging.Logger log = java.util.logging.Logger.getLogger(WritePullFlag.class.getName());

        /**
         * 保存
         */
        public static boolean backWriteToJD(String fromId, String fid, List<FInStockEntry> entryList) {
            // Only FRealQty is listed in the update fields, so the save is meant to change just
            // that field on the given entries.
            String[] arr = {"FRealQty"};
            String body = genBackWriteBody(fid, arr, entryList);
            String stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(fromId, body, "Save");
            log.info("fromId：" + fromId + ";body:" + body + ";反写结果:" + stringForK3Cloud);
            // Returns false when the reply is blank, "[]" or contains "ErrorCode":500, and true
            // otherwise.
            return !(StringUtils.isBlank(stringForK3Cloud) || "[]".equals(stringForK3Cloud) || stringForK3Cloud.contains("\"ErrorCode\":500"));
        }

        /**
         * Builds the save body from the update field list, IsDeleteEntry and ValidateFlag both
         * "false", and a Model holding the bill fid and its stock-in entries.
         */
        public static String genBackWriteBody(String fid, String[] updateField, List<FInStockEntry> entryList) {
            return JSON.toJSONString(JSONObject.of("NeedUpDateFields", updateField, "IsDeleteEntry", "false", "ValidateFlag", "false"
                    , "Model", new Model(fid, entryList)));
        }


        @Data
        @AllArgsConstructor
        static class Model {
            private String fid;
            private List<FInStockEntry> FInStockEntry;
        }

    }


}
