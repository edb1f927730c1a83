/*
 * Tests the generic gateway, which forwards a request to the address mf_uri holds for a system
 * code. Before each test, the 'echo' system is mapped to the echo endpoint of the local Hosts
 * server. That endpoint replies with the method, path, query, content type and body it received,
 * so each test reads back exactly what was forwarded. Forwards are counted through mf_forward_log
 * rows whose uri contains a given part.
 */
package com.prirarix.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.prirarix.StandInTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

class GatewayTest extends StandInTest {

    @BeforeEach
    void echoSystem() {
        // Rows from earlier runs are removed first, so there is one mapping and the log counts
        // start clean.
        jdbc.update("delete from mf_uri where sys_code = 'echo'");
        jdbc.update("delete from mf_forward_log where sys_code = 'echo'");
        jdbc.update("insert into mf_uri (sys_code, uri) values ('echo', 'http://127.0.0.1:18080/echo')");
    }

    /**
     * Counts log rows for the echo system whose uri contains the part, matched with LIKE '%part%'.
     */
    private int logRows(String uriPart) {
        return jdbc.queryForObject("select count(*) from mf_forward_log where sys_code = 'echo' and uri like ?",
                Integer.class, "%" + uriPart + "%");
    }

    @Test
    void forwardsGetWithQueryAndPostWithJson() {
        JSONObject got = JSON.parseObject(http.getForObject("/jg/echo/orders/list?status=open&x=1", String.class));
        assertEquals("GET", got.getString("method"));
        // The system code is replaced by the mapped address, whose path begins /echo, followed by
        // the rest of the request path.
        assertEquals("/echo/orders/list", got.getString("path"));
        assertTrue(got.getString("query").contains("status=open"));
        // The trailing ? requires the logged uri to keep its query string; exactly one row is
        // expected because the setup cleared the log.
        assertEquals(1, logRows("/echo/orders/list?"));

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        JSONObject posted = JSON.parseObject(http.postForObject("/mf/echo/orders/add",
                new HttpEntity<>("{\"no\":\"A1\"}", headers), String.class));
        assertEquals("POST", posted.getString("method"));
        assertEquals("{\"no\":\"A1\"}", posted.getString("body"));
        assertTrue(posted.getString("contentType").startsWith("application/json"));
    }

    @Test
    void forwardsJsonBodyByPathVariables() {
        JSONObject posted = JSON.parseObject(http.postForObject("/jz/t/echo/receive",
                JSONObject.of("no", "B2"), String.class));
        // The segment before the system code does not reach the forwarded path.
        assertEquals("/echo/receive", posted.getString("path"));
        assertEquals("B2", JSON.parseObject(posted.getString("body")).getString("no"));
    }

    @Test
    void scheduleAnswersAtOnceAndLogsLater() throws InterruptedException {
        int before = logRows("/echo/later");
        JSONObject answer = http.postForObject("/ycxk/schedule/echo/later", JSONObject.of("n", 1), JSONObject.class);
        assertEquals(200, answer.getIntValue("code"));
        // The forward happens after the answer, so this polls up to 50 times at 100 ms, about 5 s,
        // for the log row.
        for (int i = 0; i < 50 && logRows("/echo/later") == before; i++) {
            Thread.sleep(100);
        }
        assertEquals(before + 1, logRows("/echo/later"));
    }

    @Test
    void unknownSystemAnswersError() {
        JSONObject answer = http.getForObject("/jg/nosuch/x", JSONObject.class);
        // No mf_uri row exists for nosuch, and the failure comes back as code 500 in the body.
        assertEquals(500, answer.getIntValue("code"));
    }
}
