/*
 * Tests the U9 routes: pulls from U9 forwarded to WMS, audits sent back to U9, and the token
 * handling around them. Before each test, the code waits for the token the application takes from
 * U9 at start to appear in Redis under TOKEN_KEY. A pull is judged by whether a new request
 * reached WMS. Tests that empty U9 rows, swap the Redis token or move the WMS host restore them in
 * finally. One test builds its own AuthUtil against the echo endpoint to watch login retries.
 */
package com.prirarix.u9;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.prirarix.StandInTest;
import com.prirarix.messageforwardapi.qrcode.config.WMSConfig;
import com.prirarix.messageforwardapi.u9.entity.SendCGRKAudit;
import com.prirarix.messageforwardapi.u9.entity.SendSCLLAudit;
import com.prirarix.u9.properties.U9properties;
import com.prirarix.u9.util.AuthUtil;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

import stubs.hosts.Hosts;

/** The U9 ERP: the token taken at start, pulls to WMS and audits back to U9. */
class U9Test extends StandInTest {
    /**
     * The Redis key the application keeps the U9 token under; tests read and overwrite it
     * directly.
     */
    private static final String TOKEN_KEY = "U9:auth:token:";

    @Autowired
    StringRedisTemplate redis;
    @Autowired
    WMSConfig wmsConfig;

    @BeforeEach
    void tokenTakenAtStart() throws InterruptedException {
        // Polls up to 100 times at 100 ms, about 10 s, until the stored token is one the U9 server
        // reports as issued.
        for (int i = 0; i < 100 && !Hosts.u9.issued(redis.opsForValue().get(TOKEN_KEY)); i++) {
            Thread.sleep(100);
        }
        assertTrue(Hosts.u9.issued(redis.opsForValue().get(TOKEN_KEY)));
    }

    /** Pulls through the route and answers what WMS received at the NY_ path, or null. */
    private String pull(String route, String wmsPath) {
        // Counting before the call tells a new delivery apart from earlier ones: with 3 requests
        // before and 3 after, the pull sent nothing and null is returned.
        int sent = received("/wms/" + wmsPath).size();
        // The route answers 200 even when it forwards nothing, which is why delivery is judged by
        // the count.
        assertEquals(200, msg("/msg/nanYangPull/" + route, null).getIntValue("code"));
        List<JSONObject> got = received("/wms/" + wmsPath);
        return got.size() == sent ? null : got.get(got.size() - 1).getString("body");
    }

    @Test
    void goods() {
        assertTrue(pull("goods", "goods").contains("U9-1001"));
        // The all-rows route delivers to the same WMS path as the single route.
        assertTrue(pull("goodsAll", "goods").contains("U9-1002"));
        assertEquals(3, jdbc.queryForObject("select state from forward_message where path = 'u9/goodAll' order by id desc limit 1", Integer.class));
    }

    @Test
    void customers() {
        assertTrue(pull("custom", "custom").contains("NYC01"));
        assertTrue(pull("customAll", "custom").contains("南阳客户"));
    }

    @Test
    void suppliers() {
        assertTrue(pull("supplier", "supplier").contains("NYS01"));
        assertTrue(pull("supplierAll", "supplier").contains("郑州"));
    }

    @Test
    void receipts() {
        assertTrue(pull("cgrk", "CGRK").contains("RCV0001"));
    }

    @Test
    void issueDocs() {
        assertTrue(pull("scll", "SCLL").contains("ISS0001"));
    }

    @Test
    void pullRefusedByWmsIsStoredAsFailed() {
        String host = wmsConfig.getHost();
        // The echo endpoint answers with the request it got rather than a success code, so the
        // pull's delivery to WMS does not succeed.
        wmsConfig.setHost("http://127.0.0.1:18080/echo/");
        try {
            msg("/msg/nanYangPull/goods", null);
        } finally {
            wmsConfig.setHost(host);
        }
        // The latest stored row for u9/good records the outcome of that delivery.
        assertEquals(4, jdbc.queryForObject("select state from forward_message where path = 'u9/good' order by id desc limit 1", Integer.class));
    }

    /** Against a server whose replies carry no success flag, a failed refresh retries login a minute apart. */
    @Test
    void replyWithoutSuccessFlagFailsAndLoginIsRetriedWithAPause() throws InterruptedException {
        U9properties echo = new U9properties();
        echo.setAuth("http://127.0.0.1:18080/echo");
        // An AuthUtil built outside the context and pointed at the echo endpoint, whose replies
        // hold no success flag.
        AuthUtil authUtil = new AuthUtil(echo, redis);
        // With replies that lack the flag, no authorize code is obtained.
        assertNull(authUtil.getAuthorizeCode());
        int before = Hosts.received("/echo/").size();
        Thread refresh = new Thread(authUtil::refreshToken);
        refresh.start();
        // The refresh runs on its own thread so it can be interrupted after one second; it must
        // then end within the 5 s join.
        Thread.sleep(1000);
        refresh.interrupt();
        refresh.join(5000);
        assertFalse(refresh.isAlive());
        // Exactly two requests reached the echo endpoint in that second, so the refresh tried
        // twice and then waited rather than looping.
        assertEquals(2, Hosts.received("/echo/").size() - before);
    }

    @Test
    void emptyAnswerSendsNothing() {
        JSONArray rows = Hosts.u9.rows("CBO_Supplier");
        // A copy of the live rows, put back in finally so later tests still find the suppliers.
        JSONArray kept = new JSONArray(rows);
        // Clearing the live array makes the U9 server answer with no supplier rows.
        rows.clear();
        try {
            assertEquals(null, pull("supplier", "supplier"));
        } finally {
            rows.addAll(kept);
        }
    }

    @Test
    void refusedTokenSendsNothing() {
        String token = redis.opsForValue().get(TOKEN_KEY);
        // A value the U9 server never issued, so the pull delivers nothing to WMS.
        redis.opsForValue().set(TOKEN_KEY, "not-issued");
        try {
            assertEquals(null, pull("goods", "goods"));
        } finally {
            redis.opsForValue().set(TOKEN_KEY, token);
        }
    }

    private JSONObject send(String route, Object audits) {
        // Audits go out under /msg/nanYangSend/, the opposite direction to the pulls.
        return msg("/msg/nanYangSend/" + route, audits);
    }

    @Test
    void receiptAuditReachesU9() {
        SendCGRKAudit audit = new SendCGRKAudit();
        audit.setRcvDocNo("RCV0001");
        audit.setOrgCode("001");
        assertEquals(200, send("cgrk", List.of(audit)).getIntValue("code"));
        List<JSONObject> got = received("/u9/webapi/Receivement/Approve");
        // The receipt number must appear in the body U9 got at its Receivement approve path.
        assertTrue(got.get(got.size() - 1).getString("body").contains("RCV0001"));
    }

    @Test
    void issueDocAuditReachesU9AndRefusalIsAnswered() {
        SendSCLLAudit audit = new SendSCLLAudit();
        audit.setDocNo("ISS0001");
        assertEquals(200, send("scll", List.of(audit)).getIntValue("code"));
        // The same audit object is reused with a number U9 does not hold.
        audit.setDocNo("ISS9999");
        JSONObject refused = send("scll", List.of(audit));
        assertEquals(500, refused.getIntValue("code"));
        // The refusal message from U9 is passed through as msg, with code 500.
        assertEquals("单据ISS9999不存在", refused.getString("msg"));
    }
}
