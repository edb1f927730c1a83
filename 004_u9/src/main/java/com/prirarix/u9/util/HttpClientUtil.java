/*
 * Static HTTP helpers for U9 calls built on one shared java.net.http client: doGet sends
 * parameters in the query string, doPostWithToken as a form body and doPostList as a JSON body,
 * both with a token header. Every call goes through send, which blocks for the reply and returns
 * its body decoded as UTF-8 whatever the status code.
 */
package com.prirarix.u9.util;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 调用U9接口的HTTP工具；token 放在请求头 token 中
 */
public class HttpClientUtil {
    /**
     * One client serves all calls; HttpClient is thread-safe and reuses connections.
     */
    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    /**
     * GET，参数拼在查询串上
     */
    public static String doGet(String url, Map<String, String> params) {
        try {
            // The "?" is always added, so empty params give a URL ending in "?". IOException is
            // rethrown unchecked here, while the POST helpers declare it.
            return send(HttpRequest.newBuilder(URI.create(url + "?" + encode(params))).GET());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * POST 表单参数，带 token
     */
    public static String doPostWithToken(String url, Map<String, String> params, String token) throws IOException {
        return send(HttpRequest.newBuilder(URI.create(url))
                .header("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
                .header("token", String.valueOf(token))
                .POST(HttpRequest.BodyPublishers.ofString(encode(params))));
    }

    /**
     * POST JSON 请求体，带 token
     */
    public static String doPostList(String url, String json, String token) throws IOException {
        return send(HttpRequest.newBuilder(URI.create(url))
                .header("Content-Type", "application/json;charset=UTF-8")
                .header("token", String.valueOf(token))
                .POST(HttpRequest.BodyPublishers.ofString(json)));
    }

    private static String encode(Map<String, String> params) {
        return params.entrySet().stream()
                .map(e -> URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "="
                        + URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
    }

    private static String send(HttpRequest.Builder request) throws IOException {
        try {
            return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
        } catch (InterruptedException e) {
            // Restores the interrupt flag before wrapping, so callers further up still see the
            // interruption.
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }
}
