/*
 * Tests the K3Cloud routes end to end: each route is called, the local Hosts server answers its
 * ExecuteBillQuery calls from the records it holds per form, and the assertions read the body the
 * WMS path received. The held records are live lists, so a test that adds a row removes it in a
 * finally block and later tests still see the loaded data. The stock tests read the route's own
 * answer and the filter text the query carried instead.
 */
package com.prirarix.jindie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.prirarix.StandInTest;
import com.prirarix.messageforwardapi.jindie.server.RS.K3CloudServer;

import java.util.List;

import org.junit.jupiter.api.Test;

import stubs.hosts.Hosts;

/** The "JD" routes: ERP rows pulled from the K3Cloud stand-in reach the WMS stand-in. */
class K3CloudPullTest extends StandInTest {

    /** Calls the route with the token and answers the body WMS received at the path. */
    private JSONArray pull(String route, String wmsPath) {
        // The route is built under /msg/k3Cloud/, so route "getBaseGood" calls
        // /msg/k3Cloud/getBaseGood.
        return pulledToWms("/msg/k3Cloud/" + route, wmsPath);
    }

    /** Pulls while the stand-in holds a second order of the form, SECOND, on the same date as the first. */
    private JSONArray pullWithSecondOrder(String formId, String route, String wmsPath) {
        // This is the same list the Hosts server queries, and its query ignores the filter string,
        // so every row added here is returned to the route.
        List<JSONObject> held = Hosts.k3cloud.records(formId);
        // A copy of the first order keeps all its fields, its date among them, and differs only in
        // the bill number.
        JSONObject second = new JSONObject(held.get(0));
        second.put("FBillNo", "SECOND");
        held.add(second);
        try {
            return pull(route, wmsPath);
        } finally {
            // Removed even when the pull fails, so other tests see only the records loaded at
            // start.
            held.remove(second);
        }
    }

    @Test
    void baseGoods() {
        JSONObject good = pull("getBaseGood", "/jindie/receiveGood").getJSONObject(0);
        assertEquals("5001", good.getString("goodNo"));
        assertEquals("油品", good.getString("classify"));
        assertEquals("100101", good.getString("fmaterialid"));
    }

    @Test
    void baseCustomersWithBlankAddressAsDash() {
        // Rows come in the order the form's records are held, which keeps indexes 0 and 1 fixed.
        JSONArray customs = pull("getBaseCustom", "/jindie/receiveCustom");
        assertEquals("华东客户", customs.getJSONObject(0).getString("companyName"));
        assertEquals("-", customs.getJSONObject(1).getString("address"));
    }

    @Test
    void productionOrderGroupedByBillNo() {
        JSONArray orders = pull("receiveProductionOrder", "/jindie/receiveProductionOrder");
        // Expects the held rows to arrive as one order whose businInOrderDBos carries two lines.
        assertEquals(1, orders.size());
        assertEquals(2, orders.getJSONObject(0).getJSONArray("businInOrderDBos").size());
    }

    @Test
    void procureOrdersGroupedByBillNo() {
        JSONArray orders = pullWithSecondOrder("STK_InStock", "receiveProcureOrder", "/jindie/receiveProcureOrder");
        // The search runs over the whole JSON text, so it passes wherever the loaded bill number
        // appears.
        assertTrue(orders.toString().contains("CGRK0001"));
        // Passes only if the added copy came out as a separate order with its own orderNo.
        assertTrue(orders.stream().anyMatch(o -> "SECOND".equals(((JSONObject) o).getString("orderNo"))));
    }

    @Test
    void transferOrdersGroupedByBillNo() {
        JSONArray orders = pullWithSecondOrder("STK_TRANSFERIN", "receiveTransferOrder", "/jindie/receiveTransferOrder");
        assertTrue(orders.toString().contains("TI0001"));
        assertTrue(orders.stream().anyMatch(o -> "SECOND".equals(((JSONObject) o).getString("orderNo"))));
    }

    @Test
    void productCodeLookedUpInTheMaterialForm() {
        // A static call made outside any route; the id must map to the product number the material
        // form holds.
        assertEquals("5002", K3CloudServer.getProductCodeById("100102"));
        List<JSONObject> queries = received("/k3cloud/ExecuteBillQuery");
        // The last query recorded is taken as the one this lookup made.
        assertTrue(queries.get(queries.size() - 1).getString("body").contains("\"formId\":\"BD_MATERIAL\""));
    }

    @Test
    void directTransfer() {
        assertTrue(pull("receiveDirectTransfer", "/jindie/receiveDirectTransfer").toString().contains("TD0001"));
    }

    @Test
    void distributedTransfer() {
        assertTrue(pull("receiveDistributedTransfer", "/jindie/receiveDistributedTransfer").toString().contains("TO0001"));
    }

    @Test
    void stockRowsWithWholeQuantityAndStateAndQuotedName() {
        // An apostrophe in the name checks that the filter quotes it by doubling, so O'Neil
        // becomes 'O''Neil'.
        JSONObject answer = msg("/msg/k3CloudStock/stock", JSONObject.of("productName", "O'Neil"));
        JSONArray rows = JSON.parseArray(answer.getString("data"));
        // The quantity must come back as a whole number, read here with getIntValue.
        assertEquals(120, rows.getJSONObject(0).getIntValue("qty"));
        assertEquals("8", rows.getJSONObject(0).getString("state"));
        assertEquals(7, rows.getJSONObject(1).getIntValue("qty"));
        assertEquals("9", rows.getJSONObject(1).getString("state"));
        List<JSONObject> queries = received("/k3cloud/ExecuteBillQuery");
        assertTrue(queries.get(queries.size() - 1).getString("body").contains("FMaterialName = 'O''Neil'"));
    }

    @Test
    void stockWithNothingFoundAnswersSuccessWithoutData() {
        // The form's records are kept away only inside the lambda, so the query finds no rows.
        withoutRecords("STK_Inventory", () -> {
            JSONObject answer = msg("/msg/k3CloudStock/stock", JSONObject.of());
            assertEquals(200, answer.getIntValue("code"));
            // An empty result leaves data absent rather than sending an empty array.
            assertEquals(null, answer.get("data"));
        });
    }
}
