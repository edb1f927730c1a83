/*
 * Builds and files a stock-count loss bill in the ERP from a WMS count result. getData reads the
 * incoming JSON array of counted lines and looks up each line's cached ERP row, keyed by the PD
 * prefix, fid and material number. From those it assembles one bill header and one entry per
 * matched line, serialized with Gson. sendData wraps that bill in a Save request, saves it, and
 * then submits the saved bill by the Id the save returns. Either step failing stops the flow with
 * the ERP response in the error message.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.inventory;

import com.alibaba.fastjson2.JSON;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.core.redis.RedisCache;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.jindie.entity.InventoryOrder.get.GetInventoryOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.k3.ApiAudit;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethod;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethodTypeEnum;
import com.prirarix.messageforwardapi.jindie.server.K3Cloud;
import com.prirarix.messageforwardapi.jindie.server.OrderTypeRedisPreFix;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.FInStockEntryEntity;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.Fnumber1;
import com.prirarix.messageforwardapi.jindie.server.PT.send.inventory.SendPDOrderBo;
import com.prirarix.messageforwardapi.jindie.util.K3CloudUtil;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class SendPDLossOrder implements K3Cloud {

    @Resource
    private RedisCache redisCache;


    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        String body = forwardMessage.getBody();
        List<GetInventoryOrderBo> getInventoryOrderBos = JSON.parseArray(body, GetInventoryOrderBo.class);
        // count holds how many lines have matched a cache entry so far. The header is filled only
        // while it is still zero.
        int count = 0;
        List<FInStockEntryEntity> fInStockEntryEntityLst = new ArrayList<>();
        SendPDOrderBo sendInventoryLossOrder = new SendPDOrderBo();
        for (GetInventoryOrderBo getInventoryOrderBo : getInventoryOrderBos) {
            // For example, fid "100" with material "M01" is read from the PD prefix followed by
            // "100:M01".
            List<GetInventoryOrderBo> getInventoryOrderBos1 = redisCache.getCacheList(OrderTypeRedisPreFix.PD.getKey() + getInventoryOrderBo.getFid() + ":" + getInventoryOrderBo.getFMaterialId_fnumber());
            // A line with no cached row is skipped entirely: it adds no entry and does not count
            // toward the header.
            if (!getInventoryOrderBos1.isEmpty()) {
                // Only the first cached row for the key is used.
                GetInventoryOrderBo redisBo = getInventoryOrderBos1.get(0);
                // The header takes its org, owner type, bill number and fid from the first matched
                // line. Later lines with a different fid still become entries of this same bill.
                if (count < 1) {
                    sendInventoryLossOrder.setFStockOrgId(new Fnumber1(redisBo.getFStockOrgId_Fnumber()));
                    // The bill date is the current local time, not a value from the count data.
                    sendInventoryLossOrder.setFDate(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                    sendInventoryLossOrder.setFBillTypeID(new Fnumber1("PK01_SYS"));
                    sendInventoryLossOrder.setFOwnerTypeIdHead(redisBo.getFOwnerTypeId());
                    sendInventoryLossOrder.setFBillNo(getInventoryOrderBo.getOrderNo());
                    sendInventoryLossOrder.setFid(getInventoryOrderBo.getFid());
                }
                FInStockEntryEntity fInStockEntryEntity = new FInStockEntryEntity();
                fInStockEntryEntity.setFMaterialId(new Fnumber1(redisBo.getFMaterialId_fnumber()));
                fInStockEntryEntity.setFUnitID(new Fnumber1(redisBo.getFUnitID_Fnumber()));
                fInStockEntryEntity.setFStockId(new Fnumber1(redisBo.getFStockId_Fnumber()));
                fInStockEntryEntity.setFStockStatusId(new Fnumber1("KCZT01_SYS"));
                fInStockEntryEntity.setFOwnerTypeId(redisBo.getFOwnerTypeId());
                fInStockEntryEntity.setFOwnerId(new Fnumber1(redisBo.getFOwnerid_Fnumber()));
                fInStockEntryEntity.setFKeeperTypeId(redisBo.getFKeeperTypeId());
                fInStockEntryEntity.setFKeeperId(new Fnumber1(redisBo.getFKeeperId_Fnumber()));
                // The Qty values fill all four book-quantity fields, and the InvQty values fill
                // all four counted-quantity fields.
                fInStockEntryEntity.setFAcctQty(getInventoryOrderBo.getQty());
                fInStockEntryEntity.setFBaseAcctQty(getInventoryOrderBo.getQty());
                fInStockEntryEntity.setFSecAcctQty(getInventoryOrderBo.getQty());
                fInStockEntryEntity.setFExtSecAcctQty(getInventoryOrderBo.getQty());
                fInStockEntryEntity.setFExtAuxUnitQty(getInventoryOrderBo.getInvQty());
                fInStockEntryEntity.setFBaseCountQty(getInventoryOrderBo.getInvQty());
                fInStockEntryEntity.setFSecCountQty(getInventoryOrderBo.getInvQty());
                fInStockEntryEntity.setFCountQty(getInventoryOrderBo.getInvQty());
                // Loss is book quantity minus counted quantity. For example, Qty "10" and InvQty
                // "7" give "3.0", because String.valueOf on a double keeps the decimal. A missing
                // or non-numeric quantity makes parseDouble throw, which aborts the whole bill.
                fInStockEntryEntity.setFBaseLossQty(String.valueOf(Double.parseDouble(getInventoryOrderBo.getQty()) - Double.parseDouble(getInventoryOrderBo.getInvQty())));
                // The other three loss fields copy the base loss string unchanged.
                fInStockEntryEntity.setFSecLossQty(fInStockEntryEntity.getFBaseLossQty());
                fInStockEntryEntity.setFExtSecLOSSQty(fInStockEntryEntity.getFBaseLossQty());
                fInStockEntryEntity.setFLossQty(fInStockEntryEntity.getFBaseLossQty());

                fInStockEntryEntityLst.add(fInStockEntryEntity);
                count++;
            }

        }
        // If no line matched, the entry list is empty and the header fields stay unset.
        sendInventoryLossOrder.setFBillEntry(fInStockEntryEntityLst);
        return new Gson().toJson(sendInventoryLossOrder);
    }


    @Override
    public AjaxResult sendData(String body) {
        // A null body means there is no bill to save, so this is an error before any ERP call.
        if (body != null) {
            // The bill JSON becomes the Model of a Save request with fixed options. Because the
            // body is concatenated unescaped, it must already be a valid JSON object.
            body = "{ " +
                    "    \"NeedUpDateFields\": [],\n" +
                    "    \"NeedReturnFields\": [],\n" +
                    "    \"IsDeleteEntry\": \"true\",\n" +
                    "    \"SubSystemId\": \"\",\n" +
                    "    \"IsVerifyBaseDataField\": \"false\",\n" +
                    "    \"IsEntryBatchFill\": \"true\",\n" +
                    "    \"ValidateFlag\": \"true\",\n" +
                    "    \"NumberSearch\": \"true\",\n" +
                    "    \"IsAutoAdjustField\": \"false\",\n" +
                    "    \"InterationFlags\": \"\",\n" +
                    "    \"IgnoreInterationFlag\": \"\",\n" +
                    "    \"IsControlPrecision\": \"false\",\n" +
                    "    \"ValidateRepeatJson\": \"false\",\n" +
                    "    \"Model\":"+body+"}";

            // The Save call targets the stock-count loss form.
            String stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(K3CloudMethod.STK_StockCountLossSAVE.getFormId(), body, "Save");
            // A blank response, an empty array, or any response text containing ErrorCode 500
            // counts as a failed save. The raw response is echoed in the error.
            if (StringUtils.isBlank(stringForK3Cloud) || "[]".equals(stringForK3Cloud) || stringForK3Cloud.contains("\"ErrorCode\":500")) {
                return AjaxResult.error("ERP提示--->" + stringForK3Cloud);
            } else {
                // Submit runs only after a successful save, using the Id of the bill the save answered.
                String submitAuditData = JSON.toJSONString(ApiAudit.initApiAuditForIds().setIds(JSON.parseObject(stringForK3Cloud).getJSONObject("Result").getString("Id")));

                // The Submit call goes to the same form as the Save.
                stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(K3CloudMethod.STK_StockCountLossSAVE.getFormId(), submitAuditData, K3CloudMethodTypeEnum.Submit.getType());
                if (StringUtils.isBlank(stringForK3Cloud) || "[]".equals(stringForK3Cloud) || stringForK3Cloud.contains("\"ErrorCode\":500")) {
                    return AjaxResult.error("ERP提示--->" + stringForK3Cloud);
                } else {
                    // On success the caller receives the raw Submit response, not the Save
                    // response.
                    return AjaxResult.success(stringForK3Cloud);
                }
            }
        } else {
            return AjaxResult.error("获取订单数据失败");
        }
    }
}
