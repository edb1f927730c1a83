/*
 * Sends GET and POST calls to the QR platform and parses each JSON reply into a fastjson
 * JSONObject. The full URL is the host from the shared QrCodeConfig followed by the caller's
 * relative url. Each request carries the configured token in an appkey header and declares a UTF-8
 * JSON content type. A UnirestException from the call is rethrown to the caller unchanged.
 */
package com.prirarix.messageforwardapi.qrcode.unirest;

import com.alibaba.fastjson2.JSONObject;
import com.prirarix.messageforwardapi.qrcode.config.QrCodeConfig;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import kong.unirest.HttpResponse;
import kong.unirest.JsonNode;
import kong.unirest.Unirest;
import kong.unirest.UnirestException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component(value = "qrCodeUnirest")
public class QrCodeUnirestClient {
    private static final Logger log = LoggerFactory.getLogger(QrCodeUnirestClient.class);

    @Resource
    private QrCodeConfig qrCodeConfig;

    public JSONObject doGet(String url) {
        Map<String, String> headMap = new HashMap<>();
        // The token is sent as an appkey header, not as Authorization as the WMS client does.
        headMap.put("appkey", qrCodeConfig.getToken());
        headMap.put("content-type", "application/json;charset=UTF-8");
        HttpResponse<JsonNode> jsonResponse = null;
        try {
            jsonResponse = Unirest
                    .get(qrCodeConfig.getHost() + url)
                    .headers(headMap)
                    .asJson();
        } catch (UnirestException e) {
            // A failed request reaches the caller with its cause.
            throw e;
        }
        // The Unirest JsonNode is turned back into text and re-parsed, so callers get a fastjson
        // object rather than a Unirest type.
        return JSONObject.parseObject(jsonResponse.getBody().toString());
    }

    public JSONObject doPost(String url, String json) {
        Map<String, String> headMap = new HashMap<>();
        headMap.put("appkey", qrCodeConfig.getToken());
        headMap.put("content-type", "application/json;charset=UTF-8");
        HttpResponse<JsonNode> jsonResponse = null;
        try {
            // The caller's string is parsed into a Unirest JsonNode so that it goes out as a JSON
            // body.
            JsonNode jsonNode = new JsonNode(json);
            jsonResponse = Unirest
                    .post(qrCodeConfig.getHost() + url)
                    .body(jsonNode)
                    .headers(headMap)
                    .asJson();
        } catch (UnirestException e) {
            // A failed request reaches the caller with its cause.
            throw e;
        }
        // The reply text is logged in full before it is parsed.
        String string = jsonResponse.getBody().toString();
        log.info("string==============>" + string);
        return JSONObject.parseObject(jsonResponse.getBody().toString());
    }

}
