/*
 * Builds one K3Cloud production inbound document from a batch of production receipt lines and
 * posts it. getData parses the message body as a JSON array, looks up each line's production order
 * record in Redis, and sets the header once from the first matched line. For each matched line it
 * adds an entry tied back to the production order through source fields and a link row, then
 * returns the document as JSON. sendData wraps that JSON as the save Model, saves it, then runs a
 * workflow audit by a bill number read back from the request it built, with no submit step. A
 * failed save or audit returns an error result with the ERP reply.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.in;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.core.redis.RedisCache;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetProduceInOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.k3.ApiWorkflowAudit;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethod;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethodTypeEnum;
import com.prirarix.messageforwardapi.jindie.server.K3Cloud;
import com.prirarix.messageforwardapi.jindie.server.OrderTypeRedisPreFix;
import com.prirarix.messageforwardapi.jindie.server.PT.ErpTempId;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.FBFLowId1;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.FEntry_Link1;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.FInStockEntryEntity;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.Fnumber1;
import com.prirarix.messageforwardapi.jindie.server.PT.send.in.SendSCRKOrderBo;
import com.prirarix.messageforwardapi.jindie.util.K3CloudUtil;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 金蝶内部调用
 */

@Component
public class SendSCRKOrder implements K3Cloud {


    /**
     * Caches production order records keyed by order id and material number; getData reads them to
     * fill the org, the units and the order number.
     */
    @Resource
    private RedisCache redisCache;

    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        // 接收生产入库明细列表，组装成一个生产入库单，使用SendSCRKOrderBo传输
        String body = forwardMessage.getBody();
        // Each element is one production receipt line; a body that is not such an array fails
        // before any lookup.
        List<GetProduceInOrderBo> getProduceInOrderBoLst = JSON.parseArray(body, GetProduceInOrderBo.class);

        SendSCRKOrderBo sendSCRKOrderBo = new SendSCRKOrderBo();
        List<FInStockEntryEntity> fInStockEntryEntityLst = new ArrayList<>();
        int count = 0;
        for (GetProduceInOrderBo getProduceInOrderBo : getProduceInOrderBoLst) {

            // The key is the production inbound prefix, the fid, a colon and the material number,
            // for example prefix + "2002:M-07" for fid 2002; only the first cached record is used.
            String key = OrderTypeRedisPreFix.SCRK.getKey() + getProduceInOrderBo.getFid() +
                    ":" + getProduceInOrderBo.getFMaterialId_fnumber();

            List<GetProduceInOrderBo> getProduceInOrderBos = redisCache.getCacheList(key);
            // Unmatched lines are skipped without advancing count, so the header comes from the
            // first line that has a cached record.
            if (getProduceInOrderBos.isEmpty()) continue;
            GetProduceInOrderBo redisBo = getProduceInOrderBos.get(0);

            // Runs once, for the first matched line; with no match, the header stays unset and the
            // entry list is empty.
            if (count == 0) {
                // Only the date is sent here, not the time.
                sendSCRKOrderBo.setFDate(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));


                // 生产组织 从redis找到的
                sendSCRKOrderBo.setFPrdOrgId(new Fnumber1(redisBo.getFPrdOrgId_Fnumber()));

                // 金蝶的业务类型
                sendSCRKOrderBo.setFBillType(new Fnumber1("SCRKD02_SYS"));
                // 金蝶的库存组织
                sendSCRKOrderBo.setFStockOrgId(new Fnumber1(ErpTempId.erpId));

                // 金蝶内的货主
                sendSCRKOrderBo.setFOwnerId0(new Fnumber1(ErpTempId.erpId));

                // 关联字段
                sendSCRKOrderBo.setFBillNo(getProduceInOrderBo.getOrderNo());
                // Unlike the bill number, the header FID is taken from the cached record, not from
                // the incoming line.
                sendSCRKOrderBo.setFID(redisBo.getFid());


            }

            FInStockEntryEntity fInStockEntryEntity = new FInStockEntryEntity();

            // Fixed entry flags: inbound type and product type are "1", and the entry is not new.
            fInStockEntryEntity.setFInStockType("1");
            fInStockEntryEntity.setFProductType("1");
            fInStockEntryEntity.setFIsNew("false");

            // 生产部门
            fInStockEntryEntity.setFWorkShopId1(new Fnumber1(getProduceInOrderBo.getWorkShopId1()));

            // 物料id 获取物料编码
            fInStockEntryEntity.setFMaterialId(new Fnumber1(redisBo.getFMaterialId_fnumber()));

            // 单位
            fInStockEntryEntity.setFUnitID(new Fnumber1(redisBo.getFUnitID_Fnumber()));
            // Both the unit and the base unit come from the cached order record.
            fInStockEntryEntity.setFBaseUnitId(new Fnumber1(redisBo.getFBaseUnitId_Fnumber()));

            //仓库
            String fStockId = "PT001";
            // Without an incoming stock id, the default PT001 is used; a given id is sent as is,
            // without mapping.
            if (StringUtils.isNotEmpty(getProduceInOrderBo.getFStockId())) {
                fStockId = getProduceInOrderBo.getFStockId();
            }

            //仓库
            fInStockEntryEntity.setFStockId(new Fnumber1(fStockId));

            //生产订单号
            fInStockEntryEntity.setFMoBillNo(redisBo.getFBillNo());

            //库存状态
            fInStockEntryEntity.setFStockStatusId(new Fnumber1(getProduceInOrderBo.getFStockStatusId()));

            //保管者类型
            fInStockEntryEntity.setFKeeperTypeId("BD_KeeperOrg");

            //货主
            fInStockEntryEntity.setFOwnerId(new Fnumber1(ErpTempId.erpId));


            // 实收数量
            fInStockEntryEntity.setFRealQty(getProduceInOrderBo.getFQty());
            // 应收数量
            fInStockEntryEntity.setFMustQty(getProduceInOrderBo.getMustQty());

            // 库位
            fInStockEntryEntity.setF_HDC_JTHW(getProduceInOrderBo.getStorageLocation());

            // The incoming entryId serves as the entry id and also as the order main entry, order
            // entry, source interior and source entry ids below.
            fInStockEntryEntity.setFEntryID(getProduceInOrderBo.getEntryId());

            // Source fields tie the entry to the production order: order id from the line, source
            // bill type PRD_MO, order number from the cache, and both sequence numbers fixed at
            // "1".
            fInStockEntryEntity.setFMoId(getProduceInOrderBo.getFid());
            fInStockEntryEntity.setFMOMAINENTRYID(getProduceInOrderBo.getEntryId());
            fInStockEntryEntity.setFMoEntryId(getProduceInOrderBo.getEntryId());
            fInStockEntryEntity.setFSrcBillType("PRD_MO");
            fInStockEntryEntity.setFMoEntrySeq("1");
            fInStockEntryEntity.setFSrcEntrySeq("1");
            fInStockEntryEntity.setFSrcBillNo(redisBo.getFBillNo());
            fInStockEntryEntity.setFSrcInterId(getProduceInOrderBo.getEntryId());
            fInStockEntryEntity.setFSrcEntryId(getProduceInOrderBo.getEntryId());


            //新增子表link数据
            FEntry_Link1 Link1 = new FEntry_Link1();
            //设置源单类型，这个的值固定
            Link1.setFEntity_Link_FRuleId("PRD_MO2INSTOCK");

            // The link row points at the order entry and the order in T_PRD_MOENTRY, under the
            // fixed PRD_MO2INSTOCK rule.
            Link1.setFEntity_Link_FSId(getProduceInOrderBo.getEntryId());
            Link1.setFEntity_Link_FSBillId(getProduceInOrderBo.getFid());


            Link1.setFEntity_Link_FSTableName("T_PRD_MOENTRY");

            // Flow line "5" and the flow id here match the FBFLowId set on the entry below.
            Link1.setFEntity_Link_FFlowLineId("5");
            Link1.setFEntity_Link_FFlowId("f11b462a-8733-40bd-8f29-0906afc6a201");
            // Old and new base quantities are both the received quantity.
            Link1.setFEntity_Link_FBasePrdRealQtyOld(getProduceInOrderBo.getFQty());
            Link1.setFEntity_Link_FBasePrdRealQty(getProduceInOrderBo.getFQty());

            fInStockEntryEntity.setFBFLowId(new FBFLowId1("f11b462a-8733-40bd-8f29-0906afc6a201"));

            // The link row is attached to the entry, so the receipt links to its production order.
            fInStockEntryEntity.setFEntity_Link(Collections.singletonList(Link1));
            // count moves on only after an entry is added.
            fInStockEntryEntityLst.add(fInStockEntryEntity);

            count += 1;
        }

        // Entries follow the input order, minus skipped lines.
        sendSCRKOrderBo.setFEntity(fInStockEntryEntityLst);
        // 返回的数据
        return new Gson().toJson(sendSCRKOrderBo);
    }

    /**
     * 数据传至K3Cloud
     *
     * @param body 数据内容
     * @return 响应结果
     */


    @Override
    public AjaxResult sendData(String body) {
        // A null body ends here, before any ERP call.
        if (body == null) {
            return AjaxResult.error("获取订单数据失败");
        }
        // 数据头部处理，

        body = "{     \"NeedUpDateFields\": [\"FRealQty\",\"F_HDC_JTHW\"],\n" +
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


        // Saves only; no Submit call comes between the save and the workflow audit.
        String stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(K3CloudMethod.PRD_INSTOCKSAVE.getFormId(), body, "Save");

        // 判断是否返回数据
        if (StringUtils.isBlank(stringForK3Cloud) || "[]".equals(stringForK3Cloud) || stringForK3Cloud.contains("\"ErrorCode\":500")) {
            // The error text puts the form description before the raw reply.
            return AjaxResult.error("ERP提示--->" + K3CloudMethod.PRD_INSTOCKSAVE.getDesc() + stringForK3Cloud);
        }

        // 审核（使用单据编号审核）
        List<String> list = new ArrayList<>();
        // The bill number is read from the request just built (Model.FBillNo), which getData set
        // from the first matched line's order number; the save reply is not parsed, and the model
        // must carry that field.
        String fBillNo = JSONObject.parseObject(JSONObject.parseObject(body).get("Model").toString()).get("FBillNo").toString();
        list.add(fBillNo);

        // The audit request lists the single bill number under the production inbound form.
        String flowAuditData = JSON.toJSONString(new ApiWorkflowAudit(K3CloudMethod.PRD_INSTOCKSAVE.getFormId(), list));
        stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(K3CloudMethod.PRD_INSTOCKSAVE.getFormId(), flowAuditData, K3CloudMethodTypeEnum.WorkflowAudit.getType());
        // 判断是否返回数据
        if (StringUtils.isBlank(stringForK3Cloud) || "[]".equals(stringForK3Cloud) || stringForK3Cloud.contains("\"ErrorCode\":500")) {
            // The error text names the form and the audit step before the reply.
            return AjaxResult.error("ERP提示--->" + K3CloudMethod.PRD_INSTOCKSAVE.getDesc()
                    + K3CloudMethodTypeEnum.WorkflowAudit.getDesc() + stringForK3Cloud);
        }

        // Success returns the raw audit reply.
        return AjaxResult.success("ERP提示--->" + stringForK3Cloud);
    }
}
