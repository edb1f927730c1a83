/*
 * Turns forwarded sale-out lines into one sales outbound bill, then saves and audits it in the
 * ERP. getData parses the body into lines and looks up each line's cached row in Redis by the XSCK
 * prefix, fid and material number. It skips lines that have no cached row, and the first matched
 * line also fills the bill header. sendData parses that JSON back, wraps it in a fixed save
 * request and saves it to the sales outbound form. When the save succeeds, it runs a workflow
 * audit on the bill number and returns the ERP reply in the result.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.out;

import com.alibaba.fastjson2.JSON;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.core.redis.RedisCache;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.jindie.entity.k3.ApiWorkflowAudit;
import com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetNewSaleOutOrderBo;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethod;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethodTypeEnum;
import com.prirarix.messageforwardapi.jindie.server.K3Cloud;
import com.prirarix.messageforwardapi.jindie.server.OrderTypeRedisPreFix;
import com.prirarix.messageforwardapi.jindie.server.PT.ErpTempId;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.FInStockEntryEntity;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.Fnumber1;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.SubHeadEntity1;
import com.prirarix.messageforwardapi.jindie.server.PT.send.out.SendXSCKOrderBo;
import com.prirarix.messageforwardapi.jindie.util.K3CloudUtil;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SendXSCKOrder implements K3Cloud {

    private static final Logger log = LoggerFactory.getLogger(SendXSCKOrder.class);

    /**
     * Supplies the cached sales-out rows, keyed by fid and material number.
     */
    @Resource
    private RedisCache redisCache;

    /**
     * Every parsed line goes into a single bill, so fid and bill number come from the first
     * matched line even when later lines carry other fids.
     */
    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        String body = forwardMessage.getBody();

        log.info("sendXSCKOrder get data : {}",body);

        List<GetNewSaleOutOrderBo> getSaleOutOrderBos = JSON.parseArray(body, GetNewSaleOutOrderBo.class);
        SendXSCKOrderBo sendXSCKOrderBo = new SendXSCKOrderBo();
        List<FInStockEntryEntity> fInStockEntryEntityLst = new ArrayList<>();
        int count = 0;
        for(GetNewSaleOutOrderBo getSaleOutOrderBo:getSaleOutOrderBos) {
            // For example, fid 2001 and material M05 read prefix + "2001:M05". Only the first row
            // of the cached list is used.
            List<GetNewSaleOutOrderBo> getSaleOutOrderBos1 = redisCache.getCacheList(OrderTypeRedisPreFix.XSCK.getKey()
                    + getSaleOutOrderBo.getFid() + ":" + getSaleOutOrderBo.getFMaterialId_fnumber());
            if(!getSaleOutOrderBos1.isEmpty()) {
                GetNewSaleOutOrderBo redisBo = getSaleOutOrderBos1.get(0);
                // Header fields are filled from the first line that has a cached row, because
                // count rises only for such lines.
                if(count == 0) {
                    // Sale, stock and settle organizations all use ErpTempId.erpId. The date is
                    // the current time in the pattern yyyy-MM-dd HH:mm:ss.
                    sendXSCKOrderBo.setFSaleOrgId(new Fnumber1(ErpTempId.erpId));
                    sendXSCKOrderBo.setFDate(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                    sendXSCKOrderBo.setFStockOrgId(new Fnumber1(ErpTempId.erpId));
                    sendXSCKOrderBo.setFBillTypeID(new Fnumber1(redisBo.getFBillTypeID_Fnumber()));
                    sendXSCKOrderBo.setFCustomerID(new Fnumber1(redisBo.getFCustId_fnumber()));
                    sendXSCKOrderBo.setFBillTypeID(new Fnumber1("XSCKD01_SYS"));
                    sendXSCKOrderBo.setFBillNo(getSaleOutOrderBo.getOrderNo());

                    SubHeadEntity1 subHeadEntity1 = new SubHeadEntity1();
                    subHeadEntity1.setFSettleCurrId(new Fnumber1(redisBo.getFSettleCurrId_Fnumber()));
                    subHeadEntity1.setFSettleOrgID(new Fnumber1(ErpTempId.erpId));

                    sendXSCKOrderBo.setSubHeadEntity(subHeadEntity1);
                    sendXSCKOrderBo.setFid(getSaleOutOrderBo.getFid());
                }
                // Material, unit, owner type, owner and lot come from the cached row. Stock comes
                // from the message's ErpBranchType.
                FInStockEntryEntity fInStockEntryEntity = new FInStockEntryEntity();
                fInStockEntryEntity.setFMaterialID(new Fnumber1(redisBo.getFMaterialId_fnumber()));
                fInStockEntryEntity.setFUnitID(new Fnumber1(redisBo.getFUnitID_Fnumber()));
                fInStockEntryEntity.setFOWNERTYPEID(redisBo.getFOwnerTypeID());
                fInStockEntryEntity.setFOwnerId(new Fnumber1(redisBo.getFOwnerID_Fnumber()));

                fInStockEntryEntity.setFLot(new Fnumber1(redisBo.getFLot_fname()));

                fInStockEntryEntity.setFStockId(new Fnumber1(getSaleOutOrderBo.getErpBranchType()));

                // The one message quantity fills real, must and base-unit quantities alike.
                fInStockEntryEntity.setFRealQty(getSaleOutOrderBo.getFQty());
                fInStockEntryEntity.setFMustQty(getSaleOutOrderBo.getFQty());
                fInStockEntryEntity.setFBaseUnitQty(getSaleOutOrderBo.getFQty());
                // The entry id defaults to the cached EntryId and is replaced by FEntity9FEntryID
                // when that is not blank.
                fInStockEntryEntity.setFEntryID(redisBo.getEntryId());


                if (StringUtils.isNotBlank(redisBo.getFEntity9FEntryID())) {
                    fInStockEntryEntity.setFEntryID(redisBo.getFEntity9FEntryID());
                }
                fInStockEntryEntityLst.add(fInStockEntryEntity);
                count++;
            }
        }
        // When no line has a cached row, the header stays unset and FEntity is empty, but JSON is
        // still returned.
        sendXSCKOrderBo.setFEntity(fInStockEntryEntityLst);
        return new Gson().toJson(sendXSCKOrderBo);
    }

    /**
     * A body that parses to null returns an error before any ERP call.
     */
    @Override
    public AjaxResult sendData(String body) {
        SendXSCKOrderBo parse = JSON.parseObject(body, SendXSCKOrderBo.class);
        if (parse == null) {
            return AjaxResult.error("获取订单数据失败");
        }
        // The parsed bill is turned back into JSON with Gson, the same serializer getData used,
        // and then inlined as raw text after "Model", so the save request is one JSON object with
        // fixed options around it.
        body = new Gson().toJson(parse);
        body = "{" +
                "     \"NeedUpDateFields\": [\"FRealQty\"],\n" +
                "    \"NeedReturnFields\": [],\n" +
                "    \"IsDeleteEntry\": \"false\",\n" +
                "    \"SubSystemId\": \"\",\n" +
                "    \"IsVerifyBaseDataField\": \"false\",\n" +
                "    \"IsEntryBatchFill\": \"true\",\n" +
                "    \"ValidateFlag\": \"false\",\n" +
                "    \"NumberSearch\": \"true\",\n" +
                "    \"IsAutoAdjustField\": \"false\",\n" +
                "    \"InterationFlags\": \"\",\n" +
                "    \"IgnoreInterationFlag\": \"\",\n" +
                "    \"IsControlPrecision\": \"false\",\n" +
                "    \"ValidateRepeatJson\": \"false\",\n" +
                "    \"Model\":" + body + "}";
        log.info("SendXSCKOrder sendData save body : {}",body);
        String stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(K3CloudMethod.SAL_OUTSTOCKSAVE.getFormId(), body, "Save");
        log.info("SendXSCKOrder sendData save result : {}",stringForK3Cloud);
        // A failed save, such as a uniqueness violation, stops before the workflow audit.
        if (StringUtils.isBlank(stringForK3Cloud) || "[]".equals(stringForK3Cloud) || stringForK3Cloud.contains("\"ErrorCode\":500")
                || stringForK3Cloud.contains("违反字段唯一性要求")) {
            return AjaxResult.error("ERP提示--->" + stringForK3Cloud);
        }

        // The workflow audit names the bill by number, as a one-element list built from the parsed
        // FBillNo.
        List<String> list = new ArrayList<>();
        String fBillNo = parse.getFBillNo();
        list.add(fBillNo);

        String flowAuditData = JSON.toJSONString(new ApiWorkflowAudit(K3CloudMethod.SAL_OUTSTOCKSAVE.getFormId(),list));
        stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(K3CloudMethod.SAL_OUTSTOCKSAVE.getFormId(), flowAuditData, K3CloudMethodTypeEnum.WorkflowAudit.getType());
        log.info("sendXSCKOrder workflowAudit result : {},body : {}",stringForK3Cloud,flowAuditData);

        // After a successful save, the audit reply decides success or error.
        if (StringUtils.isBlank(stringForK3Cloud) || "[]".equals(stringForK3Cloud) || stringForK3Cloud.contains("\"ErrorCode\":500")) {
            log.error("SendXSCKOrder workFlowAudit erp error body: {}", stringForK3Cloud);
            return AjaxResult.error("ERP提示--->" + stringForK3Cloud);

        }
        // On success, the message carries the audit reply, prefixed as an ERP notice.
        return AjaxResult.success("ERP提示--->" + stringForK3Cloud);

    }
}
