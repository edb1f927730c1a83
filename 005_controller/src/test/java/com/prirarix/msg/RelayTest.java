/*
 * Tests the relays for QR-trace and YiMo messages: a message posted to a /msg route is stored in
 * forward_message and delivered to the receiver's path on the local Hosts server, whose recorded
 * token field shows which credential was sent. One test points all three clients at an unreachable
 * host to check that they raise UnirestException, and it restores the hosts afterwards because the
 * config beans are shared. Other tests check that a bad token is refused and that parsed YiMo
 * tasks compare as equal.
 */
package com.prirarix.msg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.prirarix.StandInTest;
import com.prirarix.common.yimo.YiMoTaskInfoBo;
import com.prirarix.messageforwardapi.qrcode.config.QrCodeConfig;
import com.prirarix.messageforwardapi.qrcode.config.WMSConfig;
import com.prirarix.messageforwardapi.qrcode.unirest.QrCodeUnirestClient;
import com.prirarix.messageforwardapi.qrcode.unirest.WMSUnirestClient;
import com.prirarix.messageforwardapi.yimo.YiMoConfig;
import com.prirarix.messageforwardapi.yimo.YiMoUnirestClient;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kong.unirest.UnirestException;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;

/** QR-trace and YiMo messages: stored, then delivered with the receiver's token. */
class RelayTest extends StandInTest {
    /**
     * These config beans belong to the running context, so a host changed here is seen by the
     * clients and must be put back.
     */
    @Autowired
    WMSConfig wmsConfig;
    @Autowired
    QrCodeConfig qrCodeConfig;
    @Autowired
    YiMoConfig yiMoConfig;
    @Autowired
    WMSUnirestClient wms;
    @Autowired
    QrCodeUnirestClient qr;
    @Autowired
    YiMoUnirestClient yiMo;

    @Test
    void qrCodeInfoIsStoredAndDeliveredToWms() {
        JSONObject answer = msg("/msg/qrCode/receiveQrCodeInfo", JSONObject.of("inBillCode", "IN-7", "productCode", "P1"));
        assertEquals(200, answer.getIntValue("code"));
        // The newest row whose body holds IN-7 is the one this call stored; the LIKE match avoids
        // relying on ids.
        Map<String, Object> row = jdbc.queryForMap("select * from forward_message where body like '%IN-7%' order by id desc limit 1");
        assertEquals("QR", row.get("send_plt_name"));
        assertEquals("WMS", row.get("receive_plt_name"));
        assertEquals(1, row.get("state"));
        // Received rows are kept newest last, so the last one is this delivery.
        List<JSONObject> got = received("/wms/qrCode/receiveQrCodeInfo");
        JSONObject last = got.get(got.size() - 1);
        // Hosts puts the Authorization header, else appkey, else token, into this one field, so
        // the check holds whichever header the client used.
        assertEquals("wms-token", last.getString("token"));
        assertEquals("IN-7", JSON.parseObject(last.getString("body")).getString("inBillCode"));
    }

    @Test
    void outboundQrCodeInfoReachesQrTraceWithAppkey() {
        msg("/msg/qrCode/sendQrCodeInfo", JSONObject.of("outBillCode", "OUT-3"));
        List<JSONObject> got = received("/qr/qrCode/sendQrCodeInfo");
        JSONObject last = got.get(got.size() - 1);
        // This is the same field as for WMS; here it must hold the QR-trace appkey.
        assertEquals("qr-appkey", last.getString("token"));
        assertEquals("OUT-3", JSON.parseObject(last.getString("body")).getString("outBillCode"));
    }

    @Test
    void yiMoTaskReachesWms() {
        msg("/msg/yimo/reve", JSONObject.of("barcode", "BC-9", "ask", 1));
        List<JSONObject> got = received("/wms/yimo/receiveTaskInfo");
        assertEquals("BC-9", JSON.parseObject(got.get(got.size() - 1).getString("body")).getString("barcode"));
    }

    @Test
    void equalYiMoTasksHashAlike() {
        YiMoTaskInfoBo task = JSON.parseObject("{\"barcode\":\"BC-9\",\"ask\":1}", YiMoTaskInfoBo.class);
        YiMoTaskInfoBo same = JSON.parseObject("{\"barcode\":\"BC-9\",\"ask\":1}", YiMoTaskInfoBo.class);
        // Two equal tasks collapse into one set entry only if equals and hashCode both depend on
        // field values.
        assertEquals(1, new HashSet<>(List.of(task, same)).size());
    }

    @Test
    void unreachableReceiverGivesItsTransportError() {
        String wmsHost = wmsConfig.getHost();
        String qrHost = qrCodeConfig.getHost();
        String yiMoHost = yiMoConfig.getHost();
        // Port 1 on the loopback address is taken as one where nothing listens, so each call fails
        // when it connects.
        wmsConfig.setHost("http://127.0.0.1:1/");
        qrCodeConfig.setHost("http://127.0.0.1:1");
        yiMoConfig.setHost("http://127.0.0.1:1");
        try {
            // Both GET and POST are checked for each of the three clients.
            assertThrows(UnirestException.class, () -> wms.doPost("/qrCode/receiveQrCodeInfo", "{}"));
            assertThrows(UnirestException.class, () -> wms.doGet("/qrCode/receiveQrCodeInfo"));
            assertThrows(UnirestException.class, () -> qr.doPost("/qrCode/sendQrCodeInfo", "{}"));
            assertThrows(UnirestException.class, () -> qr.doGet("/qrCode/sendQrCodeInfo"));
            assertThrows(UnirestException.class, () -> yiMo.doPost("/task", "{}"));
            assertThrows(UnirestException.class, () -> yiMo.doGet("/task"));
        } finally {
            // Restored in finally so a failed assertion does not leave other tests pointing at the
            // dead port.
            wmsConfig.setHost(wmsHost);
            qrCodeConfig.setHost(qrHost);
            yiMoConfig.setHost(yiMoHost);
        }
    }

    @Test
    void missingOrWrongTokenIsRefusedAndNothingStored() {
        // A baseline count, so the final check holds however many messages earlier tests stored.
        int before = stored("/yimo/receiveTaskInfo");
        // Sent with no Authorization header at all; the refusal comes back as code 401 in the
        // body.
        JSONObject none = http.postForObject("/msg/yimo/reve", JSONObject.of("barcode", "X"), JSONObject.class);
        assertEquals(401, none.getIntValue("code"));
        HttpHeaders wrong = new HttpHeaders();
        wrong.set("Authorization", "wrong");
        JSONObject refused = http.postForObject("/msg/yimo/reve", new HttpEntity<>(JSONObject.of("barcode", "X"), wrong), JSONObject.class);
        assertEquals(401, refused.getIntValue("code"));
        // Neither refused call may add a stored message.
        assertEquals(before, stored("/yimo/receiveTaskInfo"));
    }
}
