package com.prirarix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

import stubs.hosts.Hosts;

/**
 * Runs the program on a random port, with the stand-in hosts of stubs/ in this JVM on the port
 * application.yml points at.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class StandInTest {
    @Autowired
    protected TestRestTemplate http;
    @Autowired
    protected JdbcTemplate jdbc;

    @BeforeAll
    static void startHosts() throws IOException {
        Hosts.start(18080);
    }

    protected TestRestTemplate admin() {
        // Basic-auth credentials of the admin account.
        return http.withBasicAuth("admin", "admin123");
    }

    /** Posts a body, serialised as Spring serialises it, as JSON to a /msg route with the configured token. */
    protected JSONObject msg(String path, Object body) {
        HttpHeaders headers = new HttpHeaders();
        // The token goes in as the raw header value, with no scheme prefix.
        headers.set("Authorization", "mf-msg-token");
        headers.setContentType(MediaType.APPLICATION_JSON);
        return http.postForObject(path, new HttpEntity<>(body, headers), JSONObject.class);
    }

    /** What the stand-ins received at the path, oldest first. */
    protected List<JSONObject> received(String path) {
        // RECEIVED keeps every request from earlier tests too, so callers compare counts or take
        // the last entry.
        return Hosts.RECEIVED.stream().filter(r -> r.getString("path").equals(path)).collect(Collectors.toList());
    }

    protected int stored(String path) {
        return jdbc.queryForObject("select count(*) from forward_message where path = ?", Integer.class, path);
    }

    /** Calls a pull route with the token; one more message is stored at the WMS path, and the rows WMS received there are answered. */
    protected JSONArray pulledToWms(String route, String wmsPath) {
        int stored = stored(wmsPath);
        // A null body is still posted as JSON.
        assertEquals(200, msg(route, null).getIntValue("code"));
        assertEquals(stored + 1, stored(wmsPath));
        // The replace collapses a doubled slash, so wmsPath "/x" and "x" both give "/wms/x".
        List<JSONObject> got = received(("/wms/" + wmsPath).replace("//", "/"));
        // This throws if WMS received nothing at the path.
        return JSON.parseArray(got.get(got.size() - 1).getString("body"));
    }

    /** Runs the call while the K3Cloud stand-in holds no records of the form, then gives them back. */
    protected void withoutRecords(String formId, Runnable call) {
        List<JSONObject> held = Hosts.k3cloud.records(formId);
        List<JSONObject> kept = new ArrayList<>(held);
        held.clear();
        try {
            call.run();
        } finally {
            held.addAll(kept);
        }
    }
}
