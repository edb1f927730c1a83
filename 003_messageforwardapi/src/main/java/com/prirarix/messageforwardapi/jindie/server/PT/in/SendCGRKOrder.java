/*
 * Turns a batch of purchase receipt lines into one K3Cloud purchase inbound document and posts it.
 * getData parses the JSON array in the message body and matches each line to a purchase order
 * record cached in Redis. It fills the document header from the first matched line, adds one entry
 * with a purchase-order link for each matched line, and returns the document as JSON. sendData
 * wraps that JSON as the Model of a save request, then calls Save, Submit and WorkflowAudit in
 * that order, because submit needs the saved Id and the audit needs the saved bill number. A
 * failed step returns an error result carrying the ERP reply.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.in;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.core.redis.RedisCache;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetProcureInOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetStockInOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.k3.ApiAudit;
import com.prirarix.messageforwardapi.jindie.entity.k3.ApiWorkflowAudit;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethod;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethodTypeEnum;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudStockIdConveyorEnum;
import com.prirarix.messageforwardapi.jindie.server.K3Cloud;
import com.prirarix.messageforwardapi.jindie.server.OrderTypeRedisPreFix;
import com.prirarix.messageforwardapi.jindie.server.PT.ErpTempId;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.FInStockEntryEntity;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.FInStockEntry_Link1;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.FInStockFinEntity;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.Fnumber1;
import com.prirarix.messageforwardapi.jindie.server.PT.send.in.SendCGRKOrderBo;
import com.prirarix.messageforwardapi.jindie.util.K3CloudUtil;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 金蝶内部调用
 */

@Component
public class SendCGRKOrder implements K3Cloud {

    /**
     * Logs the full save request and the start of the ERP call in sendData.
     */
    private static final Logger log = LoggerFactory.getLogger(SendCGRKOrder.class);

    /**
     * Holds the purchase order records that getData reads by order id and material number; a line
     * without such a record is left out of the document.
     */
    @Resource
    private RedisCache redisCache;

    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        // 接收采购入库明细列表，组装成一个采购入库单，使用SendCGRKOrderBo传输
        String body = forwardMessage.getBody();
        // Each element is one receipt line; a body that is not a JSON array of these objects fails
        // here, before any Redis lookup.
        List<GetProcureInOrderBo> getProcureInOrderBoLst = JSON.parseArray(body, GetProcureInOrderBo.class);

        SendCGRKOrderBo sendCGRKOrderBo = new SendCGRKOrderBo();
        List<FInStockEntryEntity> fInStockEntryEntityLst = new ArrayList<>();
        int count = 0;
        for (GetProcureInOrderBo getProcureInOrderBo : getProcureInOrderBoLst) {
            // 拼接key，去Redis里面检查，是否有相同的信息
            String key = OrderTypeRedisPreFix.CGRK.getKey() + getProcureInOrderBo.getFid() +
                    ":" + getProcureInOrderBo.getFMaterialId_fnumber();

            // The key is the purchase inbound prefix, the line's fid, a colon and its material
            // number, so fid 1001 with material M-01 gives prefix + "1001:M-01". Only the first
            // cached record is used.
            List<GetStockInOrderBo> getStockInOrderBos = redisCache.getCacheList(key);
            // A line with no cached record is skipped and does not advance count, so the header
            // comes from the first line that does match.
            if (getStockInOrderBos.isEmpty()) continue;
            GetStockInOrderBo cgd = getStockInOrderBos.get(0);

            // count is zero only until the first matched line is added, so the header is set once
            // per call; if no line matches, the header stays unset and the entry list is empty.
            if (count == 0) {
                // The document date is the time of assembly, not a time taken from the message.
                sendCGRKOrderBo.setFDate(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));

                // 金蝶的业务类型
                sendCGRKOrderBo.setFBillTypeID(new Fnumber1("RKD01_SYS"));

                // 金蝶的库存组织
                sendCGRKOrderBo.setFStockOrgId(new Fnumber1(ErpTempId.erpId));
                // Owner type for the header owner, which is set to the same fixed organisation as
                // the stock organisation.
                sendCGRKOrderBo.setFOwnerTypeIdHead("BD_OwnerOrg");

                // 金蝶内的货主
                sendCGRKOrderBo.setFOwnerIdHead(new Fnumber1(ErpTempId.erpId));

                // 采购组织、供应商从redis找到的
                sendCGRKOrderBo.setFPurchaseOrgId(new Fnumber1(cgd.getFPurchaseOrgId_Fnumber()));
                // Supplier and purchase org come from the cached purchase order; the stocker comes
                // from the incoming line.
                sendCGRKOrderBo.setFSupplierId(new Fnumber1(cgd.getFSupplierId_Fnumber()));
                sendCGRKOrderBo.setFStockerId(new Fnumber1(getProcureInOrderBo.getFStockerId()));

                // 关联字段
                sendCGRKOrderBo.setFBillNo(getProcureInOrderBo.getOrderNo());
                // Bill number and fid come from the first matched line and apply to the whole
                // document.
                sendCGRKOrderBo.setFid(getProcureInOrderBo.getFid());

                // 新增一个财务子表
                FInStockFinEntity fInStockFinEntity = new FInStockFinEntity();
                // Finance sub-table: the pricing time point is fixed at "1", the settlement org is
                // the fixed organisation, and the currency comes from the cached order.
                fInStockFinEntity.setFPriceTimePoint("1");
                fInStockFinEntity.setFSettleOrgId(new Fnumber1(ErpTempId.erpId));
                fInStockFinEntity.setFSettleCurrId(new Fnumber1(cgd.getFSettleCurrId_Fnumber()));
                sendCGRKOrderBo.setFInStockFin(fInStockFinEntity);

            }

            // One entry per matched line; material comes from the input line, while price unit and
            // inbound unit come from the cached record.
            FInStockEntryEntity fInStockEntryEntity = new FInStockEntryEntity();

            // 物料id 获取物料编码
            fInStockEntryEntity.setFMaterialId(new Fnumber1(getProcureInOrderBo.getFMaterialId_fnumber()));

            // 计价单位 ， 从redis找到的
            fInStockEntryEntity.setFPriceUnitID(new Fnumber1(cgd.getFPriceUnitID_Fnumber()));

            // 货主 ,写死
            fInStockEntryEntity.setFOWNERID(new Fnumber1(ErpTempId.erpId));

            // 入库单位 , 从redis找到的
            fInStockEntryEntity.setFRemainInStockUnitId(new Fnumber1(cgd.getFUnitID_Fnumber()));

            // 仓库 ：获取到的是wms的仓库id , 转换成金蝶的仓库编码
            String fStockId = "PTLK1";
            // Without a WMS stock id, the entry uses the default stock code PTLK1.
            if (StringUtils.isNotEmpty(getProcureInOrderBo.getWmsFStockId())) {
                // The WMS id is mapped through K3CloudStockIdConveyorEnum; an id with no mapping
                // makes requireNonNull throw NullPointerException, which aborts getData for the
                // whole batch.
                fStockId = Objects.requireNonNull(K3CloudStockIdConveyorEnum.getCodeById(getProcureInOrderBo.getWmsFStockId())).getStockCode();
            }

            fInStockEntryEntity.setFStockId(new Fnumber1(fStockId));

            // Fixed placeholder "-"; the next field sends a single space when the project number
            // is blank.
            fInStockEntryEntity.setFF100001("-");

            // 项目编号
            fInStockEntryEntity.setF_HDC_Assistant(new Fnumber1(StringUtils.isBlank(getProcureInOrderBo.getProjectNo()) ? " " : getProcureInOrderBo.getProjectNo()));

            // 实收数量
            fInStockEntryEntity.setFRealQty(getProcureInOrderBo.getFQty());

            // 应收数量
            fInStockEntryEntity.setFMustQty(getProcureInOrderBo.getMustQty());

            // 分录id
            fInStockEntryEntity.setFEntryID(getProcureInOrderBo.getEntryId());

            // 库位
            fInStockEntryEntity.setF_HDC_JTHW(getProcureInOrderBo.getStorageLocation());

            // 小数位
            fInStockEntryEntity.setF_HDC_Decimal("0");


            //新增子表link数据
            FInStockEntry_Link1 Link1 = new FInStockEntry_Link1();
            //设置源单类型，这个的值固定
            Link1.setFInStockEntry_Link_FRuleId("PUR_PurchaseOrder-STK_InStock");

            // The link row points at the source purchase order entry (entryId) and the order (fid)
            // in table t_PUR_POOrderEntry, under the fixed conversion rule.
            Link1.setFInStockEntry_Link_FSId(getProcureInOrderBo.getEntryId());
            Link1.setFInStockEntry_Link_FSBillId(getProcureInOrderBo.getFid());//采购订单内码


            Link1.setFInStockEntry_Link_FSTableName("t_PUR_POOrderEntry");

            // Old and new stock base quantities are both the received quantity, so the link
            // records the full received amount against the order line.
            Link1.setFPOOrderEntry_Link_FStockBaseQtyOld(getProcureInOrderBo.getFQty());
            Link1.setFPOOrderEntry_Link_FStockBaseQty(getProcureInOrderBo.getFQty());

            // The link row is attached to the entry, so the saved document links to its purchase order.
            fInStockEntryEntity.setFInStockEntry_Link(Collections.singletonList(Link1));
            // count moves on only after an entry is added.
            fInStockEntryEntityLst.add(fInStockEntryEntity);

            count += 1;
        }

        // Entries keep the order of the input array, minus skipped lines.
        sendCGRKOrderBo.setFInStockEntry(fInStockEntryEntityLst);

        // 返回的数据
        return new Gson().toJson(sendCGRKOrderBo);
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
        log.info("sendCGRK body : [{}]", body);
        log.info("sendCGRK 开始调用金蝶ERP");
        // Saves under the stock inbound form; the reply must hold Result.Id and Result.Number for
        // the later steps.
        String stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(K3CloudMethod.STK_InStockSAVE.getFormId(), body, "Save");
        // A blank reply, an empty array "[]" or any text containing "ErrorCode":500 counts as a
        // failed save.
        if (StringUtils.isBlank(stringForK3Cloud) || "[]".equals(stringForK3Cloud) || stringForK3Cloud.contains("\"ErrorCode\":500")) {
            return AjaxResult.error("ERP提示--->" + stringForK3Cloud);
        }

        // 得到id
        JSONObject jsonObject = JSONObject.parseObject(stringForK3Cloud);
        // Result is parsed again as its own object to read the new document's internal Id, which
        // the submit call takes.
        String fid = JSONObject.parseObject(jsonObject.get("Result").toString()).get("Id").toString();

        // 提交
        String submitAuditData = JSON.toJSONString(ApiAudit.initApiAuditForIds().setIds(fid));
        // 实现提交的方法
        stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(K3CloudMethod.STK_InStockSAVE.getFormId(), submitAuditData, K3CloudMethodTypeEnum.Submit.getType());
        // A failed submit stops before the workflow audit.
        if (!StringUtils.isBlank(stringForK3Cloud) && !"[]".equals(stringForK3Cloud) && stringForK3Cloud.contains("\"ErrorCode\":500")) {
            // This check returns only when the reply is non-blank, not "[]" and contains ErrorCode
            // 500; a blank or "[]" submit reply carries on to the audit.
            return AjaxResult.error("ERP提示--->" + stringForK3Cloud);
        }
        // 审核（使用单据编号审核）
        List<String> list = new ArrayList<>();
        // The bill number is read from the save reply held in jsonObject, because stringForK3Cloud
        // now holds the submit reply.
        String fBillNo = JSONObject.parseObject(jsonObject.get("Result").toString()).get("Number").toString();
        list.add(fBillNo);
        // The workflow audit takes the form id and a list of bill numbers, here only the one just
        // saved.
        String flowAuditData = JSON.toJSONString(new ApiWorkflowAudit(K3CloudMethod.STK_InStockSAVE.getFormId(), list));
        // 自动审核流程
        stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(K3CloudMethod.STK_InStockSAVE.getFormId(), flowAuditData, K3CloudMethodTypeEnum.WorkflowAudit.getType());

        // Same failure test as after the save.
        if (StringUtils.isBlank(stringForK3Cloud) || "[]".equals(stringForK3Cloud) || stringForK3Cloud.contains("\"ErrorCode\":500")) {
            return AjaxResult.error("ERP提示--->" + stringForK3Cloud);
        }

        // Success wraps the raw audit reply.
        return AjaxResult.success("ERP提示--->" + stringForK3Cloud);
    }

    /**
     * Parses a sample save reply and prints its Result.Id, using the same two-step parse as
     * sendData.
     */
    public static void main(String[] args) {
        // 云星空的返回数据
        String aa = "{\"Result\":{\"ResponseStatus\":{\"IsSuccess\":true,\"Errors\":[],\"SuccessEntitys\":[{\"Id\":101758,\"Number\":\"SH4220240129052041\",\"DIndex\":0}],\"SuccessMessages\":[],\"MsgCode\":0},\"Id\":101758,\"Number\":\"SH4220240129052041\",\"NeedReturnData\":[{}]}}";

        JSONObject jsonObject = JSONObject.parseObject(aa);

        Object o = JSONObject.parseObject(jsonObject.get("Result").toString()).get("Id");
        System.out.println(o);

    }
}
