/*
 * Checks each /msg/k3CloudPTSend route end to end. A test first pulls the matching orders so their
 * rows sit in Redis under prefix:fid:material. It then posts WMS lines built from the bo classes
 * and inspects two things: the ERP host's first record of the form, and the bodies of its Save,
 * Submit and WorkflowAudit calls. Lines whose fid and material have no cache entry are skipped. A
 * line the ERP refuses turns the answer into code 500, and a failed receive bill also leaves its
 * order number in the FAIL_ORDERS: set. The last test posts three webhook callbacks and checks
 * that each one is stored and reaches WMS.
 */
package com.prirarix.jindie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson2.JSONObject;
import com.prirarix.StandInTest;
import com.prirarix.common.core.redis.RedisCache;
import com.prirarix.messageforwardapi.jindie.entity.InventoryOrder.get.GetInventoryOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetProcureInOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetProduceInOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetSCTLDOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.send.SendDetailEntityOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.send.SendReceiveBillOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetCGTLDOutOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetNewSaleOutOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetOtherOutOrderBo;
import com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetPickingOutOrderBo;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import stubs.hosts.Hosts;

/**
 * The "PT" sends: WMS lines are matched with the order rows the pull cached, and the document is
 * saved, submitted and audited in the ERP stand-in.
 */
class K3CloudPtSendTest extends StandInTest {
    @Autowired
    RedisCache redisCache;

    /**
     * The pull fills Redis with the order rows that the send routes match lines against;
     * lineWithoutCachedOrderIsSkipped shows that a line without such a row is dropped.
     */
    private void pull(String route) {
        assertEquals(200, msg("/msg/k3CloudPTPull/" + route, null).getIntValue("code"));
    }

    /** Posts the WMS lines to a send route. */
    private JSONObject send(String route, Object lines) {
        // The answer is read as JSON, and the tests look at its code and, on failure, its msg.
        return msg("/msg/k3CloudPTSend/" + route, lines);
    }

    private JSONObject erp(String formId) {
        // This is always the form's first record, which the tests expect the send to have written
        // its quantities and fields into.
        return Hosts.k3cloud.records(formId).get(0);
    }

    private List<JSONObject> calls(String operation) {
        return received("/k3cloud/" + operation);
    }

    private String lastCall(String operation) {
        List<JSONObject> calls = calls(operation);
        // Calls from earlier tests stay in the received list, so only the newest body of the
        // operation says anything about the current test.
        return calls.get(calls.size() - 1).getString("body");
    }

    @Test
    void produceIn() {
        pull("SCDD");
        GetProduceInOrderBo line = new GetProduceInOrderBo();
        line.setFid("700701");
        line.setFMaterialId_fnumber("5001");
        line.setOrderNo("SCRK0001");
        // The entry id must come back in the Save body under FEntity_Link_FSId.
        line.setEntryId("700711");
        line.setFQty("38");
        // The storage location is expected to land in the ERP field F_HDC_JTHW.
        line.setStorageLocation("HW01");
        JSONObject answer = send("SCRK", List.of(line));
        assertEquals(200, answer.getIntValue("code"), answer.toString());
        assertEquals("38", erp("PRD_INSTOCK").getString("FRealQty"));
        assertEquals("HW01", erp("PRD_INSTOCK").getString("F_HDC_JTHW"));
        assertTrue(lastCall("Save").contains("\"FEntity_Link_FSId\":\"700711\""));
        assertTrue(lastCall("WorkflowAudit").contains("SCRK0001"));
    }

    @Test
    void procureIn() {
        pull("CGDD");
        GetProcureInOrderBo line = new GetProcureInOrderBo();
        line.setFid("600601");
        line.setFMaterialId_fnumber("5001");
        line.setOrderNo("CGRK0001");
        line.setEntryId("600611");
        line.setFQty("29");
        line.setStorageLocation("HW02");
        JSONObject answer = send("CGRK", List.of(line));
        assertEquals(200, answer.getIntValue("code"), answer.toString());
        assertEquals("29", erp("STK_InStock").getString("FRealQty"));
        // For this form the entry id travels as FInStockEntry_Link_FSId, and the Submit body must
        // carry the fid 600601.
        assertTrue(lastCall("Save").contains("\"FInStockEntry_Link_FSId\":\"600611\""));
        assertTrue(lastCall("Submit").contains("600601"));
    }

    @Test
    void saleOutWithTheHeaderFromTheFirstCachedLine() {
        pull("YSCK");
        // This first line has material NOPE, which has no cache entry, so it must be skipped. The
        // order data still comes from the cached line that follows, and the send succeeds with
        // quantity 8.
        GetNewSaleOutOrderBo uncached = new GetNewSaleOutOrderBo();
        uncached.setFid("720701");
        uncached.setFMaterialId_fnumber("NOPE");
        GetNewSaleOutOrderBo line = new GetNewSaleOutOrderBo();
        line.setFid("720701");
        line.setFMaterialId_fnumber("5001");
        line.setOrderNo("XSCK0001");
        line.setFQty("8");
        JSONObject answer = send("XSCK", List.of(uncached, line));
        assertEquals(200, answer.getIntValue("code"), answer.toString());
        assertEquals("8", erp("SAL_OUTSTOCK").getString("FRealQty"));
    }

    @Test
    void pickingOut() {
        pull("SCYLD");
        // The pull has just set the flag to 1, so it is reset here to prove that the send itself
        // writes 1 back.
        erp("PRD_PickMtrl").put("F_HDC_wmsflag", "0");
        GetPickingOutOrderBo line = new GetPickingOutOrderBo();
        line.setFid("710701");
        line.setFMaterialId_fnumber("5002");
        line.setFStockActualQty("11");
        JSONObject answer = send("SCLL", List.of(line));
        assertEquals(200, answer.getIntValue("code"), answer.toString());
        assertEquals("11", erp("PRD_PickMtrl").getString("FStockActualQty"));
        assertEquals("1", erp("PRD_PickMtrl").getString("F_HDC_wmsflag"));
    }

    @Test
    void otherOut() {
        pull("QTCKD");
        GetOtherOutOrderBo line = new GetOtherOutOrderBo();
        line.setFid("730701");
        line.setFMaterialId_fnumber("5002");
        line.setOrderNo("QTCK0001");
        line.setFQty("2");
        // Other-out lines carry their entry id in FEntity9FEntryID, and no storage location is set
        // on them.
        line.setFEntity9FEntryID("730731");
        JSONObject answer = send("QTCK", List.of(line));
        assertEquals(200, answer.getIntValue("code"), answer.toString());
        assertEquals("2", erp("STK_MisDelivery").getString("FQty"));
        assertTrue(lastCall("WorkflowAudit").contains("QTCK0001"));
    }

    /**
     * Both stock count tests pull first, then build one line for fid 740701 with Qty 10 and the
     * given InvQty. The test posts it to PYD for a gain or to PKD for a loss.
     */
    private GetInventoryOrderBo counted(String invQty) {
        pull("PDZY");
        GetInventoryOrderBo line = new GetInventoryOrderBo();
        line.setFid("740701");
        line.setFMaterialId_fnumber("5001");
        line.setOrderNo("PD0001");
        line.setQty("10");
        line.setInvQty(invQty);
        return line;
    }

    @Test
    void stockCountGain() {
        // A count of 12 against 10 goes to the gain form, and its first record must take the bill
        // number PD0001.
        JSONObject answer = send("PYD", List.of(counted("12")));
        assertEquals(200, answer.getIntValue("code"), answer.toString());
        assertEquals("PD0001", erp("STK_StockCountGain").getString("FBillNo"));
        assertTrue(lastCall("Submit").contains("740701"));
    }

    @Test
    void stockCountLoss() {
        JSONObject answer = send("PKD", List.of(counted("7")));
        assertEquals(200, answer.getIntValue("code"), answer.toString());
        // A loss is 10 minus 7, which is 3, and it must appear in the Save body formatted as the
        // string 3.0.
        assertTrue(lastCall("Save").contains("\"FLossQty\":\"3.0\""));
    }

    @Test
    void produceReturn() {
        pull("SCTLD");
        GetSCTLDOrderBo line = new GetSCTLDOrderBo();
        line.setFid("750701");
        line.setFMaterialId_fnumber("5002");
        line.setFQty("1");
        line.setStorageLocation("HW03");
        JSONObject answer = send("SCTLD", List.of(line));
        assertEquals(200, answer.getIntValue("code"), answer.toString());
        assertEquals("1", erp("PRD_ReturnMtrl").getString("FQty"));
    }

    @Test
    void purchaseReturn() {
        pull("CGTLD");
        GetCGTLDOutOrderBo line = new GetCGTLDOutOrderBo();
        line.setFid("760701");
        line.setFMaterialId_fnumber("5001");
        line.setOrderNo("CGTL0001");
        // Purchase return quantities travel in FRMREALQTY, and the entry id travels in
        // FPURMRBENTRY9FEntryID.
        line.setFRMREALQTY("3");
        line.setFPURMRBENTRY9FEntryID("760761");
        JSONObject answer = send("CGTLD", List.of(line));
        assertEquals(200, answer.getIntValue("code"), answer.toString());
        assertEquals("3", erp("PUR_MRB").getString("FRMREALQTY"));
    }

    /**
     * A receive bill nests its entries under one header with fid 770701 and order SLTZ0001; the
     * entry id is the only input the two tests vary.
     */
    private SendReceiveBillOrderBo receiveBill(String entryId) {
        pull("SLTZD");
        SendDetailEntityOrderBo entry = new SendDetailEntityOrderBo();
        entry.setEntryId(entryId);
        entry.setFMaterialId_fnumber("5001");
        entry.setFqty("24");
        SendReceiveBillOrderBo bill = new SendReceiveBillOrderBo();
        bill.setFid("770701");
        bill.setOrderNo("SLTZ0001");
        bill.setEntityOrderBos(List.of(entry));
        return bill;
    }

    @Test
    void receiveBillPushedToStockIn() {
        JSONObject answer = send("SLTZD", List.of(receiveBill("770771")));
        assertEquals(200, answer.getIntValue("code"), answer.toString());
        // A receive bill produces a new in-stock record instead of editing one, so the newest
        // record is read from the end of the list.
        List<JSONObject> stockIn = Hosts.k3cloud.records("STK_InStock");
        JSONObject pushed = stockIn.get(stockIn.size() - 1);
        assertEquals("770771", pushed.getString("FInStockEntry_Link_FSId"));
        assertEquals("24", pushed.getString("FRealQty"));
    }

    @Test
    void receiveBillWithUnknownEntryFails() {
        // The ERP host does not hold entry 999999. The send must therefore answer 500, name
        // SLTZ0001 in its message, and add the order to FAIL_ORDERS:.
        JSONObject answer = send("SLTZD", List.of(receiveBill("999999")));
        assertEquals(500, answer.getIntValue("code"));
        assertTrue(answer.getString("msg").contains("SLTZ0001"));
        assertTrue(redisCache.getCacheSet("FAIL_ORDERS:").contains("SLTZ0001"));
    }

    @Test
    void lineWithoutCachedOrderIsSkipped() {
        pull("SCYLD");
        GetPickingOutOrderBo cached = new GetPickingOutOrderBo();
        cached.setFid("710701");
        cached.setFMaterialId_fnumber("5002");
        cached.setFStockActualQty("5");
        GetPickingOutOrderBo unknown = new GetPickingOutOrderBo();
        unknown.setFid("710701");
        unknown.setFMaterialId_fnumber("NOPE");
        unknown.setFStockActualQty("99");
        // The answer is not asserted. Only the cached line's quantity 5 may reach the record, and
        // the Save body must not contain 99.
        send("SCLL", List.of(cached, unknown));
        assertEquals("5", erp("PRD_PickMtrl").getString("FStockActualQty"));
        assertTrue(!lastCall("Save").contains("99"));
    }

    /** Each send whose save or write-back the ERP refuses, for an entry it does not hold, answers an error. */
    @Test
    void refusedSaveIsAnError() {
        // Instead of pulling, this case writes its own cache entry for material X9 with entry id
        // 999999. The line is matched, but the ERP rejects the entry it does not hold.
        GetSCTLDOrderBo returned = new GetSCTLDOrderBo();
        returned.setFEntity9FEntryID("999999");
        redisCache.setCacheList("SCTLD:750701:X9", List.of(returned));
        GetSCTLDOrderBo returnLine = new GetSCTLDOrderBo();
        returnLine.setFid("750701");
        returnLine.setFMaterialId_fnumber("X9");
        returnLine.setFQty("1");
        assertEquals(500, send("SCTLD", List.of(returnLine)).getIntValue("code"));

        GetPickingOutOrderBo picked = new GetPickingOutOrderBo();
        picked.setFEntity9FEntryID("999999");
        redisCache.setCacheList("SCLLD:710701:X9", List.of(picked));
        GetPickingOutOrderBo pickLine = new GetPickingOutOrderBo();
        pickLine.setFid("710701");
        pickLine.setFMaterialId_fnumber("X9");
        pickLine.setFStockActualQty("1");
        assertEquals(500, send("SCLL", List.of(pickLine)).getIntValue("code"));

        GetNewSaleOutOrderBo sold = new GetNewSaleOutOrderBo();
        sold.setFEntity9FEntryID("999999");
        redisCache.setCacheList("XSCK:720701:X9", List.of(sold));
        GetNewSaleOutOrderBo saleLine = new GetNewSaleOutOrderBo();
        saleLine.setFid("720701");
        saleLine.setFMaterialId_fnumber("X9");
        saleLine.setOrderNo("XSCK0001");
        saleLine.setFQty("1");
        assertEquals(500, send("XSCK", List.of(saleLine)).getIntValue("code"));

        // Other-out and purchase-return lines carry the entry id themselves, so no cache entry is
        // written for them before the send.
        GetOtherOutOrderBo otherLine = new GetOtherOutOrderBo();
        otherLine.setFid("730701");
        otherLine.setOrderNo("QTCK0001");
        otherLine.setFQty("1");
        otherLine.setFEntity9FEntryID("999999");
        assertEquals(500, send("QTCK", List.of(otherLine)).getIntValue("code"));

        GetCGTLDOutOrderBo purchaseReturnLine = new GetCGTLDOutOrderBo();
        purchaseReturnLine.setFid("760701");
        purchaseReturnLine.setOrderNo("CGTL0001");
        purchaseReturnLine.setFRMREALQTY("1");
        purchaseReturnLine.setFPURMRBENTRY9FEntryID("999999");
        assertEquals(500, send("CGTLD", List.of(purchaseReturnLine)).getIntValue("code"));
    }

    @Test
    void warehouseCallbacksReachWms() {
        // Each callback posted to /msg/webhook must add one forward_message row under wms/<name>.
        // It must also reach the WMS host at /wms/wms/<name>, which is /wms/ plus the stored path,
        // as pulledToWms reads it.
        for (String callback : new String[]{"receiveInWH", "receiveOutWH", "receiveCheck"}) {
            int before = stored("wms/" + callback);
            assertEquals(200, msg("/msg/webhook/" + callback, JSONObject.of("billNo", "WH-" + callback)).getIntValue("code"));
            assertEquals(before + 1, stored("wms/" + callback));
            List<JSONObject> got = received("/wms/wms/" + callback);
            // The billNo WH-<name> in the last received body shows that the posted JSON was passed
            // on.
            assertTrue(got.get(got.size() - 1).getString("body").contains("WH-" + callback));
        }
    }
}
