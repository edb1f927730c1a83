/*
 * Sends GET and POST calls to WMS and turns each reply into a fastjson JSONObject. The full URL is
 * the host from the shared WMSConfig followed by the caller's relative url, and the configured
 * token goes in the Authorization header. POST sets a long socket timeout and logs the target URL
 * and reply. For three WMS paths, POST returns a fixed success object instead of the real reply. A
 * UnirestException is rethrown to the caller unchanged.
 */
package com.prirarix.messageforwardapi.qrcode.unirest;

import com.alibaba.fastjson2.JSONObject;
import com.prirarix.messageforwardapi.qrcode.config.WMSConfig;
import com.prirarix.messageforwardapi.qrcode.config.WMSMethod;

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

@Component(value = "wmsUnirest")
public class WMSUnirestClient {
    private static final Logger log = LoggerFactory.getLogger(WMSUnirestClient.class);

    @Resource
    private WMSConfig wmsConfig;

    public JSONObject doGet(String url) {
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization", wmsConfig.getToken());
        headMap.put("content-type", "application/json;charset=UTF-8");
        HttpResponse<JsonNode> jsonResponse = null;
        try {
            jsonResponse = Unirest
                    .get(wmsConfig.getHost() + url)
                    .headers(headMap)
                    .asJson();
        } catch (UnirestException e) {
            // A failed request reaches the caller with its cause.
            throw e;
        }
        return JSONObject.parseObject(jsonResponse.getBody().toString());
    }

    public JSONObject doPost(String url, String json) {
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization", wmsConfig.getToken());
        headMap.put("content-type", "application/json;charset=UTF-8");
        HttpResponse<JsonNode> jsonResponse = null;
        try {
            JsonNode jsonNode = new JsonNode(json);
            // socketTimeout(480000) is in milliseconds, so POST waits up to 8 minutes for WMS. GET
            // sets no timeout and uses Unirest's default.
            jsonResponse = Unirest
                    .post(wmsConfig.getHost() + url)
                    .body(jsonNode)
                    .headers(headMap)
                    .socketTimeout(480000)
                    .asJson();
        } catch (UnirestException e) {
            // A failed request reaches the caller with its cause.
            throw e;
        }
        String string = jsonResponse.getBody().toString();
        // Logs the full URL and the raw reply, so the real WMS answer stays visible even when a
        // fixed result is returned below.
        log.info("请求WMS接口:==============>" + wmsConfig.getHost() + url);
        log.info("WMS返回结果:==============>" + string);
        // This is an exact string match on url, so a path with any extra text, such as a query
        // string, falls through to the real reply.
        if (url.equals(WMSMethod.receiveInWH.getPath()) || url.equals(WMSMethod.receiveOutWH.getPath()) || url.equals(WMSMethod.receiveCheck.getPath())) {
            // For the receiveInWH, receiveOutWH and receiveCheck paths, callers always get code
            // 200 and the success message, whatever WMS returned.
            return JSONObject.parseObject("{\"code\":200,\"msg\":\"操作成功\"}");
        } else {
            // Any other path gets the parsed WMS reply.
            return JSONObject.parseObject(jsonResponse.getBody().toString());
        }

    }


}
