/*
 * Forwards an HTTP request to the system registered under a code and records the exchange. The
 * full forward first loads the mf_uri rows for the code. It builds the target URL from the first
 * row's uri, the sub-path and the URL-encoded query parameters, then sends the request with the
 * shared HttpClient. It then inserts an MfForwardLog row that holds the method, URL, request body
 * and reply. The JSON variant and the scheduled variant both call that method with no query
 * parameters. The scheduled variant runs it on CompletableFuture's default async executor and
 * drops the result.
 */
package com.prirarix.system.service.impl;

import com.alibaba.fastjson2.JSONObject;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.system.domain.MfForwardLog;
import com.prirarix.system.domain.MfUri;
import com.prirarix.system.service.IForwardMessage;
import com.prirarix.system.service.IMfForwardLogService;
import com.prirarix.system.service.IMfUriService;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ForwardMessageImpl implements IForwardMessage {
    private static final Logger log = LoggerFactory.getLogger(ForwardMessageImpl.class);

    /**
     * Every call shares one client; HttpClient instances can be reused across threads, so
     * concurrent forwards do not each build their own.
     */
    private final HttpClient client = HttpClient.newHttpClient();

    @Autowired
    private IMfUriService mfUriService;

    @Autowired
    private IMfForwardLogService mfForwardLogService;

    @Override
    public Object forward(String sysCode, String sysUri, JSONObject input) {
        // Serialises the object once and posts it with no query parameters; a null input throws
        // before any lookup happens.
        return forward("POST", "application/json", sysCode, sysUri, input.toJSONString(), Collections.emptyMap());
    }

    @Override
    public Object forward(String method, String contentType, String sysCode, String sysUri, String body, Map<String, String[]> params) {
        MfUri query = new MfUri();
        query.setSysCode(sysCode);
        List<MfUri> uris = mfUriService.selectMfUriList(query);
        // When no address is configured, the caller gets an error result instead of an exception,
        // and no forward log row is written.
        if (uris.isEmpty()) {
            return AjaxResult.error("未配置的系统: " + sysCode);
        }
        // Each value becomes its own key=value pair, so {a:[1,2], b:["x y"]} gives a=1&a=2&b=x+y.
        // Keys come out in the map's iteration order.
        String queryString = params.entrySet().stream()
                .flatMap(e -> Stream.of(e.getValue()).map(v -> encode(e.getKey()) + "=" + encode(v)))
                .collect(Collectors.joining("&"));
        // Only the first mf_uri row is used. The sub-path is joined with a single slash, so a base
        // ending in /api with sysUri orders and params a=1 gives .../api/orders?a=1. The "?" is
        // added only when the query is non-empty.
        String url = uris.get(0).getUri() + "/" + sysUri + (queryString.isEmpty() ? "" : "?" + queryString);
        // A null or empty body is sent as no body, so a GET forwards without one. URI.create
        // throws IllegalArgumentException on a malformed URL, and that exception leaves the method
        // before the log row is written.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url)).method(method,
                body == null || body.isEmpty() ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        // If no content type is given, the Content-Type header is left off entirely.
        if (contentType != null) {
            request.header("Content-Type", contentType);
        }
        String answer;
        try {
            // Blocks the calling thread until the target answers. The body is decoded as UTF-8 and
            // returned whatever the status code, so a 4xx or 5xx reply still counts as an answer.
            answer = client.send(request.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
        } catch (IOException | InterruptedException e) {
            log.error("转发失败: " + url, e);
            answer = null;
        }
        // A row is written for every request that reached the send, whether it succeeded or not; a
        // null response body marks a failed send.
        MfForwardLog forwardLog = new MfForwardLog();
        forwardLog.setSysCode(sysCode);
        forwardLog.setMethod(method);
        forwardLog.setUri(url);
        forwardLog.setRequestBody(body);
        forwardLog.setResponseBody(answer);
        mfForwardLogService.insertMfForwardLog(forwardLog);
        // The caller gets either the target's raw reply string or an AjaxResult error, which is
        // why the return type is Object.
        return answer == null ? AjaxResult.error("转发失败: " + url) : answer;
    }

    @Override
    public void scheduleForward(String method, String contentType, String sysCode, String sysUri, String body) {
        // Returns at once and discards the future, so the caller never sees the reply, the error
        // result or any exception. Outcomes show only in the application log and mf_forward_log.
        CompletableFuture.runAsync(() -> forward(method, contentType, sysCode, sysUri, body, Collections.emptyMap()));
    }

    /**
     * Encodes keys and values as application/x-www-form-urlencoded text in UTF-8, which turns
     * spaces into plus signs.
     */
    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
