/*
 * Builds and files a stock-count gain bill in the ERP from a WMS count result. getData reads the
 * incoming JSON array of counted lines and looks up each line's cached ERP row under the PD
 * prefix, fid and material number. From those it forms one bill header and one entry per matched
 * line, with the gain taken as counted minus book quantity. sendData wraps the bill in a Save
 * request for the gain form, saves it, and submits the saved bill by its returned Id. A failure at
 * either step returns the ERP response as the error.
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
public class SendPDProOrder implements K3Cloud {

    @Resource
    private RedisCache redisCache;


    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        String body = forwardMessage.getBody();
        List<GetInventoryOrderBo> getInventoryOrderBos = JSON.parseArray(body, GetInventoryOrderBo.class);
        // count holds how many lines have matched a cache entry so far. The header is filled only
        // on the first match.
        int count = 0;
        List<FInStockEntryEntity> fInStockEntryEntityLst = new ArrayList<>();
        SendPDOrderBo sendInventoryProfitOrder = new SendPDOrderBo();
        for (GetInventoryOrderBo getInventoryOrderBo : getInventoryOrderBos) {
            // The key is the PD prefix, then the fid, a colon and the material number. For
            // example, fid "100" with material "M01" gives the PD prefix followed by "100:M01".
            List<GetInventoryOrderBo> getInventoryOrderBos1 = redisCache.getCacheList(OrderTypeRedisPreFix.PD.getKey() + getInventoryOrderBo.getFid() + ":" + getInventoryOrderBo.getFMaterialId_fnumber());
            // A line without a cached row is skipped, so it neither adds an entry nor sets the
            // header.
            if (!getInventoryOrderBos1.isEmpty()) {
                // Only the first cached row for the key is used.
                GetInventoryOrderBo redisBo = getInventoryOrderBos1.get(0);
                // The header takes its org, owner type, bill number and fid from the first matched
                // line. Later lines are added to this one bill whatever their fid.
                if (count == 0) {
                    sendInventoryProfitOrder.setFStockOrgId(new Fnumber1(redisBo.getFStockOrgId_Fnumber()));
                    // The bill date is the current local time, not a value taken from the count
                    // data.
                    sendInventoryProfitOrder.setFDate(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                    // This bill type constant is what marks the bill as a gain bill.
                    sendInventoryProfitOrder.setFBillTypeID(new Fnumber1("PY01_SYS"));
                    sendInventoryProfitOrder.setFOwnerTypeIdHead(redisBo.getFOwnerTypeId());
                    sendInventoryProfitOrder.setFBillNo(getInventoryOrderBo.getOrderNo());
                    sendInventoryProfitOrder.setFid(getInventoryOrderBo.getFid());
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

                // Gain is counted quantity minus book quantity, the reverse of the loss bill. For
                // example, InvQty "12" and Qty "10" give "2.0". A null or non-numeric quantity
                // throws and aborts the whole bill.
                fInStockEntryEntity.setFBaseGainQty(String.valueOf(Double.parseDouble(getInventoryOrderBo.getInvQty()) - Double.parseDouble(getInventoryOrderBo.getQty())));
                // The other three gain fields copy the base gain string unchanged.
                fInStockEntryEntity.setFSecGainQty(fInStockEntryEntity.getFBaseGainQty());
                fInStockEntryEntity.setFExtGainQty(fInStockEntryEntity.getFBaseGainQty());
                fInStockEntryEntity.setFGainQty(fInStockEntryEntity.getFBaseGainQty());
                fInStockEntryEntityLst.add(fInStockEntryEntity);
                count++;
            }

        }
        // If no line matched, the bill has an empty entry list and no header values.
        sendInventoryProfitOrder.setFBillEntry(fInStockEntryEntityLst);
        return new Gson().toJson(sendInventoryProfitOrder);
    }


    @Override
    public AjaxResult sendData(String body) {
        // A null body fails at once, without calling the ERP.
        if (body != null) {
            // The bill JSON is embedded unescaped as the Model of a Save request, so it must
            // already be a valid JSON object.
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
                    "    \"Model\":" + body + "}";

            // The Save call targets the stock-count gain form.
            String stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(K3CloudMethod.STK_StockCountGainSAVE.getFormId(), body, "Save");
            // A blank response, an empty array, or any response containing ErrorCode 500 is
            // treated as a failed save, and the raw response is returned in the error.
            if (StringUtils.isBlank(stringForK3Cloud) || "[]".equals(stringForK3Cloud) || stringForK3Cloud.contains("\"ErrorCode\":500")) {
                return AjaxResult.error("ERP提示--->" + stringForK3Cloud);
            } else {
                // Submit runs only after a successful save, using the Id of the bill the save answered.
                String submitAuditData = JSON.toJSONString(ApiAudit.initApiAuditForIds().setIds(JSON.parseObject(stringForK3Cloud).getJSONObject("Result").getString("Id")));

                // The Submit call goes to the same gain form as the Save.
                stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(K3CloudMethod.STK_StockCountGainSAVE.getFormId(), submitAuditData, K3CloudMethodTypeEnum.Submit.getType());
                if (StringUtils.isBlank(stringForK3Cloud) || "[]".equals(stringForK3Cloud) || stringForK3Cloud.contains("\"ErrorCode\":500")) {
                    return AjaxResult.error("ERP提示--->" + stringForK3Cloud);
                } else {
                    // On success the caller gets the raw Submit response.
                    return AjaxResult.success(stringForK3Cloud);
                }
            }
        } else {
            return AjaxResult.error("获取订单数据失败");
        }
    }
}
