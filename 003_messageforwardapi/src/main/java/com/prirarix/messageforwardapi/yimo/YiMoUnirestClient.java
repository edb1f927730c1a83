/*
 * Sends GET and POST requests to the YiMo host and returns the reply as a fastjson2 JSONObject.
 * Both methods put the configured host before the relative url. They attach the configured token
 * as the Authorization header, along with a JSON content type, and send through Unirest's static
 * client. A UnirestException is rethrown to the caller. The body Unirest parsed is turned back
 * into text and parsed again by fastjson2.
 */
package com.prirarix.messageforwardapi.yimo;

import com.alibaba.fastjson2.JSONObject;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import kong.unirest.GetRequest;
import kong.unirest.HttpResponse;
import kong.unirest.JsonNode;
import kong.unirest.RequestBodyEntity;
import kong.unirest.Unirest;
import kong.unirest.UnirestException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("yiMoUnirest")
public class YiMoUnirestClient {

    private static final Logger log = LoggerFactory.getLogger(YiMoUnirestClient.class);


    @Resource
    private YiMoConfig yiMoConfig;

    public JSONObject doGet(String url) {

        Map<String, String> headMap = new HashMap<>();
        // The token is sent exactly as configured, with no scheme prefix added here.
        headMap.put("Authorization", yiMoConfig.getToken());
        headMap.put("content-type", "application/json;charset=UTF-8");

        HttpResponse<JsonNode> jsonResponse = null;
        try {
            //连接 填上access_token 请求
            jsonResponse = Unirest.get(yiMoConfig.getHost()+url)
                    .headers(headMap).asJson();

        } catch (UnirestException e) {
            // A failed request reaches the caller with its cause.
            throw e;
        }

        // The status code is not checked here, so an error reply is parsed and returned like any
        // other reply.
        return JSONObject.parseObject(jsonResponse.getBody().toString());

    }

    public JSONObject doPost(String url,String json) {

        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization", yiMoConfig.getToken());
        headMap.put("content-type", "application/json;charset=UTF-8");

        HttpResponse<JsonNode> jsonResponse = null;
        try {

            // Wrapping the string in a JsonNode parses it first, so malformed json fails here,
            // before any request is sent.
            JsonNode jsonNode = new JsonNode(json);

            //连接 填上access_token 请求
            jsonResponse = Unirest.post(yiMoConfig.getHost()+url)
                    .body(jsonNode).headers(headMap).asJson();

        } catch (UnirestException e) {
            // A failed request reaches the caller with its cause.
            throw e;
        }
        String string = jsonResponse.getBody().toString();
        log.info("string==============>" + string);
        return JSONObject.parseObject(jsonResponse.getBody().toString());

    }


}
