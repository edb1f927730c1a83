/*
 * Each test calls a pull route through pulledToWms. That helper also asserts the 200 code and one
 * extra forward_message row for the WMS path, then returns the last body the WMS host received.
 * Flags on the ERP host's first record of a form are reset to 0 after each check, so every
 * iteration and test starts from the same state. The cache checks read Redis keys built as
 * prefix:fid:material. The final test empties a form and shows that the WMS host then receives
 * nothing new.
 */
package com.prirarix.jindie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.prirarix.StandInTest;
import com.prirarix.common.core.redis.RedisCache;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import stubs.hosts.Hosts;

/**
 * The "PT" pulls: ERP rows reach WMS at the PT_ type code, are cached in Redis by fid and material,
 * and the pulled flag F_HDC_wmsflag is written back to the ERP.
 */
class K3CloudPtPullTest extends StandInTest {
    @Autowired
    RedisCache redisCache;

    /** Calls the route with the token and answers the rows WMS received at the type code. */
    private JSONArray pull(String route, String wmsPath) {
        // The second argument is the WMS path segment, not the route, because pulledToWms reads
        // what arrived at /wms/ plus wmsPath.
        return pulledToWms("/msg/k3CloudPTPull/" + route, wmsPath);
    }

    /** The ERP stand-in's flag on its first record of the form, cleared for the next pull. */
    private String flagAfterPull(String formId) {
        // Only the first record is read, so these tests depend on the form's record under test
        // being first in the host's list.
        JSONObject record = Hosts.k3cloud.records(formId).get(0);
        String flag = record.getString("F_HDC_wmsflag");
        // Resetting the flag to 0 means the next route in a loop, or a later test, must set it to
        // 1 again for its own check to pass.
        record.put("F_HDC_wmsflag", "0");
        return flag;
    }

    private void cachedAs(String key, Class<?> type) {
        // Only the first element's class is checked; that is enough to show Redis gave the list
        // back as the expected bo type. The key doubles as the failure message.
        List<Object> cached = redisCache.getCacheList(key);
        assertTrue(!cached.isEmpty() && type.isInstance(cached.get(0)), key);
    }

    @Test
    void goods() {
        // All three goods routes feed the same WMS path. Each must send material 5001 and set the
        // flag again after the previous iteration's reset.
        for (String route : new String[]{"getBaseGoodAll", "getBaseGoodForFlag", "getBaseGoodForUpdate"}) {
            assertTrue(pull(route, "goods").toString().contains("5001"));
            assertEquals("1", flagAfterPull("BD_MATERIAL"));
        }
    }

    @Test
    void customers() {
        for (String route : new String[]{"getBaseCustomAll", "getBaseCustomForUpdateTime"}) {
            // The first row WMS received must be customer C001 on both routes.
            assertEquals("C001", pull(route, "custom").getJSONObject(0).getString("number"));
            assertEquals("1", flagAfterPull("BD_Customer"));
        }
    }

    @Test
    void suppliers() {
        for (String route : new String[]{"getBaseSupplierAll", "getBaseSupplierForUpdateTime"}) {
            JSONObject supplier = pull(route, "supplier").getJSONObject(0);
            assertEquals("S001", supplier.getString("number"));
            // The supplier row must carry the ERP fid 300301 as well as its number, because the
            // cache keys and send lines use the fid.
            assertEquals("300301", supplier.getString("fid"));
            assertEquals("1", flagAfterPull("BD_Supplier"));
        }
    }

    @Test
    void produceInOrders() {
        assertTrue(pull("SCDD", "SCDD").toString().contains("SCRK0001"));
        // This key is built from prefix SCRK, fid 700701 and material 5001. The send tests match
        // their WMS lines against entries like this one.
        cachedAs("SCRK:700701:5001", com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetProduceInOrderBo.class);
        assertEquals("1", flagAfterPull("PRD_INSTOCK"));
        List<JSONObject> queries = received("/k3cloud/ExecuteBillQuery");
        // The latest bill query sent to the ERP must filter stock by 177127 or 177128; 177127 is
        // the same value the start test expects in sys_dict_data.
        assertTrue(queries.get(queries.size() - 1).getString("body").contains("FStockId = 177127 or FStockId = 177128"));
    }

    @Test
    void stockInOrders() {
        assertTrue(pull("CGDD", "CGDD").toString().contains("CGRK0001"));
        cachedAs("CGRK:600601:5001", com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetStockInOrderBo.class);
        assertEquals("1", flagAfterPull("STK_InStock"));
    }

    @Test
    void pickingOutOrders() {
        // Here the route, WMS path and cache prefix all differ (SCYLD, SCYLQD, SCLLD), unlike
        // SCDD, where route and path share a name.
        assertTrue(pull("SCYLD", "SCYLQD").toString().contains("SCLL0001"));
        cachedAs("SCLLD:710701:5002", com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetPickingOutOrderBo.class);
        assertEquals("1", flagAfterPull("PRD_PickMtrl"));
    }

    @Test
    void saleOutOrders() {
        assertTrue(pull("YSCK", "XSDD").toString().contains("XSCK0001"));
        cachedAs("XSCK:720701:5001", com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetNewSaleOutOrderBo.class);
        assertEquals("1", flagAfterPull("SAL_OUTSTOCK"));
    }

    @Test
    void otherOutOrders() {
        assertTrue(pull("QTCKD", "OTHEROUT").toString().contains("QTCK0001"));
        cachedAs("OTHER:730701:5002", com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetOtherOutOrderBo.class);
        assertEquals("1", flagAfterPull("STK_MisDelivery"));
    }

    @Test
    void stockCountOrders() {
        // Stock count rows are checked by FMaterialId 100101, because these rows are not
        // identified by a bill number.
        assertEquals("100101", pull("PDZY", "PD").getJSONObject(0).getString("FMaterialId"));
        cachedAs("PD:740701:5001", com.prirarix.messageforwardapi.jindie.entity.InventoryOrder.get.GetInventoryOrderBo.class);
        assertEquals("1", flagAfterPull("STK_StockCountInput"));
    }

    @Test
    void produceReturnOrders() {
        assertTrue(pull("SCTLD", "SCTLD").toString().contains("SCTL0001"));
        cachedAs("SCTLD:750701:5002", com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetSCTLDOrderBo.class);
        assertEquals("1", flagAfterPull("PRD_ReturnMtrl"));
    }

    @Test
    void purchaseReturnOrders() {
        assertTrue(pull("CGTLD", "CGTLD").toString().contains("CGTL0001"));
        cachedAs("CGTLD:760701:5001", com.prirarix.messageforwardapi.jindie.entity.outOrder.get.GetCGTLDOutOrderBo.class);
        assertEquals("1", flagAfterPull("PUR_MRB"));
    }

    @Test
    void receiveBills() {
        assertTrue(pull("SLTZD", "SLTZD").toString().contains("SLTZ0001"));
        cachedAs("SLTZD:770701:5001", com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetReceiveBillOrderBo.class);
        assertEquals("1", flagAfterPull("PUR_ReceiveBill"));
    }

    @Test
    void formWithoutRecordsSendsNothing() {
        // withoutRecords empties PUR_MRB only for the duration of the call. It restores the
        // records even if an assertion fails, so later tests still find them.
        withoutRecords("PUR_MRB", () -> {
            // The test compares counts before and after the pull instead of expecting zero,
            // because other tests may already have sent to /wms/CGTLD.
            int sent = received("/wms/CGTLD").size();
            // An empty pull still answers code 200; it simply forwards nothing.
            assertEquals(200, msg("/msg/k3CloudPTPull/CGTLD", null).getIntValue("code"));
            assertEquals(sent, received("/wms/CGTLD").size());
        });
    }
}
