package stubs.hosts;

import com.alibaba.fastjson2.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * STAND-IN, not part of the service: one small program that plays, on this machine, the systems
 * the service talks to. Its port is the setting hosts.port (default 18080).
 * <ul>
 * <li>/echo/**: a forward target that answers, as JSON, the method, path, query, content type and
 * body it received;</li>
 * <li>/wms/**, /qr/**, /yimo/**: the WMS, QR-trace and YiMo systems; each prints the request and
 * answers {"code":200,"msg":"操作成功"};</li>
 * <li>/k3cloud/**: the K3Cloud ERP ({@link K3CloudErp});</li>
 * <li>/u9/**: the U9 ERP ({@link U9Erp}).</li>
 * </ul>
 * Every request is printed and kept in {@link #RECEIVED} for tests that run it in their own JVM.
 */
public class Hosts {
    /** Requests received, newest last: method, path, query, token, contentType, body. */
    public static final List<JSONObject> RECEIVED = new CopyOnWriteArrayList<>();

    private static HttpServer server;

    /** The K3Cloud ERP stand-in, for tests that read what it holds. */
    public static K3CloudErp k3cloud;

    /** The U9 ERP stand-in, for tests that read what it holds. */
    public static U9Erp u9;

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(System.getProperty("hosts.port", "18080")));
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/echo/", exchange -> answer(exchange, record(exchange)));
        HttpHandler ok = exchange -> {
            record(exchange);
            answer(exchange, JSONObject.of("code", 200, "msg", "操作成功"));
        };
        server.createContext("/wms/", ok);
        server.createContext("/qr/", ok);
        server.createContext("/yimo/", ok);
        k3cloud = new K3CloudErp();
        server.createContext("/k3cloud/", k3cloud);
        u9 = new U9Erp();
        server.createContext("/u9/", u9);
        server.start();
        System.out.println("stand-in hosts listening on 127.0.0.1:" + port);
    }

    /** Received requests whose path starts with the prefix. */
    public static List<JSONObject> received(String pathPrefix) {
        return RECEIVED.stream().filter(r -> r.getString("path").startsWith(pathPrefix)).toList();
    }

    static JSONObject record(HttpExchange exchange) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        if (token == null) {
            token = exchange.getRequestHeaders().getFirst("appkey");
        }
        if (token == null) {
            token = exchange.getRequestHeaders().getFirst("token");
        }
        JSONObject request = JSONObject.of(
                "method", exchange.getRequestMethod(),
                "path", exchange.getRequestURI().getPath().replaceAll("/{2,}", "/"),
                "query", exchange.getRequestURI().getRawQuery(),
                "token", token,
                "contentType", exchange.getRequestHeaders().getFirst("Content-Type"),
                "body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        System.out.println("stand-in received: " + request);
        RECEIVED.add(request);
        return request;
    }

    static void answer(HttpExchange exchange, Object reply) throws IOException {
        byte[] bytes = (reply instanceof String ? (String) reply : JSONObject.toJSONString(reply))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
