package com.dornemex.bos.webapi.sdk;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * STAND-IN for the K3Cloud web API client, which can't be had here: only the members the service
 * calls. Each call posts {"formid": ..., "data": ...} to the K3Cloud server at
 * server-url + "/" + operation and returns the server's answer. The server address is the setting
 * server-url of the classpath file k3cloud.properties, or the system property k3cloud.server-url.
 */
public class K3CloudApi {
    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    private final String serverUrl;

    public K3CloudApi() {
        Properties settings = new Properties();
        try (InputStream in = K3CloudApi.class.getResourceAsStream("/k3cloud.properties")) {
            if (in != null) {
                settings.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("k3cloud.properties unreadable", e);
        }
        serverUrl = System.getProperty("k3cloud.server-url", settings.getProperty("server-url"));
    }

    public String view(String formId, String data) throws Exception {
        return call("View", formId, data);
    }

    public String delete(String formId, String data) throws Exception {
        return call("Delete", formId, data);
    }

    public String save(String formId, String data) throws Exception {
        return call("Save", formId, data);
    }

    public String submit(String formId, String data) throws Exception {
        return call("Submit", formId, data);
    }

    public String audit(String formId, String data) throws Exception {
        return call("Audit", formId, data);
    }

    public String workflowAudit(String data) throws Exception {
        return call("WorkflowAudit", null, data);
    }

    public String push(String formId, String data) throws Exception {
        return call("Push", formId, data);
    }

    /**
     * The rows of the query, each a list of the values of the asked field keys in order.
     */
    public List<List<Object>> executeBillQuery(String data) throws Exception {
        List<List<Object>> rows = new ArrayList<>();
        for (Object row : JSONArray.parseArray(call("ExecuteBillQuery", null, data))) {
            rows.add(new ArrayList<>((JSONArray) row));
        }
        return rows;
    }

    /**
     * This stub sends only a JSON content type and no login, session or signature headers, while
     * the real client authenticates each request it makes.
     */
    private String call(String operation, String formId, String data) throws IOException, InterruptedException {
        String body = JSON.toJSONString(JSONObject.of("formid", formId, "data", JSON.parse(data)));
        HttpRequest request = HttpRequest.newBuilder(URI.create(serverUrl + "/" + operation))
                .header("Content-Type", "application/json;charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8))
                .build();
        return CLIENT.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
    }
}
