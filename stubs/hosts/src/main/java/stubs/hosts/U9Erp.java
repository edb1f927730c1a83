package stubs.hosts;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for the U9 ERP, a host program not rebuilt here, at /u9:
 * <ul>
 * <li>/webapi/OAuth2/GetAuthorizeCode, /Login, /RefreshToken, /DestroyToken answer
 * {"Success":..,"Data":..}; a code or token it did not issue is refused (Success false);</li>
 * <li>/webapi/sql/query (form parameter SqlString, header token): refused without a token it
 * issued, else {"ResCode":0,"Success":true,"ResMsg":"","Data":[...]} with the rows it holds in the
 * stand-in data file u9-data.json for the table the query selects from (the where clause is
 * ignored);</li>
 * <li>/webapi/IssueDoc/Approve, /webapi/Receivement/Approve: ResCode 0 with one record per document,
 * a success for a document number it holds, a failure with an error message otherwise.</li>
 * </ul>
 */
public class U9Erp implements HttpHandler {
    private static final Pattern FROM = Pattern.compile("\\bfrom\\s+(\\w+)", Pattern.CASE_INSENSITIVE);

    private final JSONObject tables;
    private final Set<String> codes = ConcurrentHashMap.newKeySet();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    public U9Erp() {
        try (InputStream in = U9Erp.class.getResourceAsStream("/u9-data.json")) {
            tables = JSON.parseObject(in.readAllBytes());
        } catch (IOException e) {
            throw new IllegalStateException("u9-data.json unreadable", e);
        }
    }

    /** Whether the stand-in issued this token and it is still valid (for tests). */
    public boolean issued(String token) {
        return token != null && tokens.contains(token);
    }

    /** The rows the stand-in holds for a table (live, for tests). */
    public JSONArray rows(String table) {
        return tables.getJSONArray(table);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JSONObject request = Hosts.record(exchange);
        String path = exchange.getRequestURI().getPath();
        String operation = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> params = form(request.getString("query"));
        Object answer;
        switch (operation) {
            case "GetAuthorizeCode":
                answer = issue(codes);
                break;
            case "Login":
                answer = codes.remove(params.get("code")) ? issue(tokens) : refused();
                break;
            case "RefreshToken":
                answer = tokens.contains(params.get("token")) ? issue(tokens) : refused();
                break;
            case "DestroyToken":
                answer = JSONObject.of("Success", tokens.remove(params.get("token")), "Data", "");
                break;
            case "query":
                answer = query(exchange.getRequestHeaders().getFirst("token"), form(request.getString("body")).get("SqlString"));
                break;
            default:
                answer = approve(path.contains("/IssueDoc/") ? "MO_IssueDoc" : "PM_Receivement", JSON.parseArray(request.getString("body")));
        }
        Hosts.answer(exchange, answer);
    }

    private static JSONObject issue(Set<String> issued) {
        String value = UUID.randomUUID().toString();
        issued.add(value);
        return JSONObject.of("Success", true, "Data", value);
    }

    private static JSONObject refused() {
        return JSONObject.of("Success", false, "Data", "");
    }

    private JSONObject query(String token, String sql) {
        if (token == null || !tokens.contains(token)) {
            return JSONObject.of("ResCode", 401, "Success", false, "ResMsg", "token无效", "Data", new JSONArray());
        }
        Matcher table = FROM.matcher(sql);
        JSONArray rows = table.find() ? tables.getJSONArray(table.group(1)) : null;
        return JSONObject.of("ResCode", 0, "Success", true, "ResMsg", "", "Data", rows == null ? new JSONArray() : rows);
    }

    /** One record per document: IssueDoc answers m_-prefixed keys, Receivement plain ones. */
    private JSONObject approve(String table, JSONArray documents) {
        boolean issueDoc = table.equals("MO_IssueDoc");
        String prefix = issueDoc ? "m_" : "";
        JSONArray records = new JSONArray();
        for (Object d : documents) {
            JSONObject document = (JSONObject) d;
            String docNo = document.getString(K3CloudErp.key(document, issueDoc ? "DocNo" : "RcvDocNo"));
            boolean held = tables.getJSONArray(table).stream().anyMatch(r -> docNo != null && docNo.equals(((JSONObject) r).getString("FBillNo")));
            records.add(JSONObject.of(prefix + "isSucess", held, prefix + "Success", held,
                    prefix + "otherID", document.getString(K3CloudErp.key(document, "OtherID")), prefix + "code", docNo,
                    prefix + "errorMsg", held ? "" : "单据" + docNo + "不存在"));
        }
        return JSONObject.of("ResCode", 0, "ResMsg", "审核完成", "Data", records);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
