package stubs.hosts;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * STAND-IN for the K3Cloud ERP server, which is a host program not rebuilt here: it holds records
 * per form id in memory, loaded at start from the data file k3cloud-data.json (itself stand-in
 * data), and answers the calls of the K3Cloud client (stubs/k3cloud-sdk) at /k3cloud/{operation}:
 * <ul>
 * <li>ExecuteBillQuery: for each record of the FormId, the values of the FieldKeys in the order
 * asked (FilterString is ignored);</li>
 * <li>Save: updates the record(s) the Model names by its id field (only the NeedUpDateFields if
 * any are named; entries by their FEntryID, entries without one are added), or adds a record with
 * a new Id and Number;</li>
 * <li>Submit, Audit, WorkflowAudit, Push: success for ids or numbers it holds (Push with the new
 * Id; a Push of EntryIds makes one target document linked to those entries), an error status
 * (IsSuccess false, ErrorCode 500) otherwise;</li>
 * <li>View and Delete act on its records.</li>
 * </ul>
 * Keys are matched without regard to case.
 */
public class K3CloudErp implements HttpHandler {
    /** Keys that name a record in a Save Model, in the order they are tried. */
    private static final List<String> ID_KEYS = Arrays.asList("fid", "FMaterialId", "FCUSTID", "FSupplierId");

    /** Entry entity of a form that documents are pushed to, which names its entry and link keys. */
    private static final Map<String, String> PUSH_ENTRIES = Map.of("stk_instock", "FInStockEntry");

    private final Map<String, List<JSONObject>> forms = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(900000);

    public K3CloudErp() {
        try (InputStream in = K3CloudErp.class.getResourceAsStream("/k3cloud-data.json")) {
            JSONObject data = JSON.parseObject(in.readAllBytes());
            for (String form : data.keySet()) {
                if (!form.startsWith("_")) {
                    List<JSONObject> records = new ArrayList<>();
                    data.getJSONArray(form).forEach(r -> records.add((JSONObject) r));
                    forms.put(form.toLowerCase(), records);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("k3cloud-data.json unreadable", e);
        }
    }

    /** The records the stand-in holds for a form (live, for tests). */
    public List<JSONObject> records(String formId) {
        return forms.computeIfAbsent(formId.toLowerCase(), k -> new ArrayList<>());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JSONObject request = JSON.parseObject(Hosts.record(exchange).getString("body"));
        String path = exchange.getRequestURI().getPath();
        String operation = path.substring(path.lastIndexOf('/') + 1);
        Object data = request.get("data");
        Object answer;
        synchronized (this) {
            switch (operation) {
                case "ExecuteBillQuery":
                    answer = query((JSONObject) data);
                    break;
                case "Save":
                    answer = save(request.getString("formid"), (JSONObject) data);
                    break;
                case "View":
                    answer = view(request.getString("formid"), (JSONObject) data);
                    break;
                case "Delete":
                    answer = delete(request.getString("formid"), (JSONObject) data);
                    break;
                case "WorkflowAudit":
                    answer = operate(((JSONObject) data).getString(key((JSONObject) data, "FormId")), (JSONObject) data, false);
                    break;
                default:
                    answer = operate(request.getString("formid"), (JSONObject) data, operation.equals("Push"));
            }
        }
        Hosts.answer(exchange, answer);
    }

    private JSONArray query(JSONObject data) {
        JSONArray rows = new JSONArray();
        String[] fieldKeys = data.getString(key(data, "FieldKeys")).split(",");
        // Every record of the form is answered: FilterString and OrderString are ignored here,
        // whereas K3Cloud's ExecuteBillQuery filters and orders rows by them.
        for (JSONObject record : records(data.getString(key(data, "FormId")))) {
            JSONArray row = new JSONArray();
            for (String fieldKey : fieldKeys) {
                Object value = record.get(key(record, fieldKey.trim()));
                row.add(value == null ? "" : value.toString());
            }
            rows.add(row);
        }
        return rows;
    }

    private JSONObject save(String formId, JSONObject data) {
        JSONObject model = data.getJSONObject(key(data, "Model"));
        JSONArray fieldsArray = data.getJSONArray(key(data, "NeedUpDateFields"));
        List<String> fields = fieldsArray == null || fieldsArray.isEmpty() ? null : fieldsArray.toJavaList(String.class);
        for (String idKey : ID_KEYS) {
            Object id = model.get(key(model, idKey));
            if (id instanceof String || id instanceof Number) {
                List<JSONObject> matched = find(formId, idKey, id.toString());
                if (matched.isEmpty()) {
                    return error(formId + " holds no record with " + idKey + " " + id);
                }
                for (JSONObject record : matched) {
                    update(record, model, fields);
                }
                for (Object value : model.values()) {
                    if (value instanceof JSONArray && !updateEntries(formId, matched, (JSONArray) value, fields)) {
                        return error(formId + " " + id + " holds no such entry: " + value);
                    }
                }
                JSONObject first = matched.get(0);
                return success(formId, String.valueOf(first.get(key(first, "fid"))), String.valueOf(first.get(key(first, "FBillNo"))));
            }
        }
        String id = String.valueOf(nextId.incrementAndGet());
        JSONObject record = new JSONObject();
        model.forEach((k, v) -> {
            if (!(v instanceof JSONArray)) {
                record.put(k, v);
            }
        });
        record.put("fid", id);
        record.put("FBillNo", formId + "-" + id);
        records(formId).add(record);
        return success(formId, id, formId + "-" + id);
    }

    private static void update(JSONObject record, JSONObject values, List<String> fields) {
        values.forEach((k, v) -> {
            if (!(v instanceof JSONArray) && (fields == null || fields.stream().anyMatch(k::equalsIgnoreCase))) {
                record.put(key(record, k), v);
            }
        });
    }

    /** Updates the entries named by FEntryID; an entry without one is added as a new record. */
    private boolean updateEntries(String formId, List<JSONObject> records, JSONArray entries, List<String> fields) {
        for (Object e : entries) {
            JSONObject entry = (JSONObject) e;
            Object entryId = entry.get(key(entry, "FEntryID"));
            if (entryId == null) {
                JSONObject added = new JSONObject(records.get(0));
                update(added, entry, null);
                records(formId).add(added);
                continue;
            }
            boolean found = false;
            for (JSONObject record : records) {
                boolean same = record.keySet().stream().anyMatch(k -> k.toLowerCase().endsWith("fentryid")
                        && String.valueOf(record.get(k)).equals(String.valueOf(entryId)));
                if (same) {
                    update(record, entry, fields);
                    found = true;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private Object view(String formId, JSONObject data) {
        List<JSONObject> held = held(formId, data);
        return held.isEmpty() ? error(formId + " holds no such record") : JSONObject.of("Result", JSONObject.of(
                "ResponseStatus", JSONObject.of("IsSuccess", true), "Result", held.get(0)));
    }

    private Object delete(String formId, JSONObject data) {
        List<JSONObject> held = held(formId, data);
        if (held.isEmpty()) {
            return error(formId + " holds no such record");
        }
        records(formId).removeAll(held);
        return success(formId, String.valueOf(held.get(0).get(key(held.get(0), "fid"))), String.valueOf(held.get(0).get(key(held.get(0), "FBillNo"))));
    }

    /** Submit, Audit, WorkflowAudit and Push: success only when every id or number named is held. */
    private Object operate(String formId, JSONObject data, boolean push) {
        List<String> entryIds = list(data.get(key(data, "EntryIds")));
        if (push && !entryIds.isEmpty()) {
            return pushEntries(formId, data.getString(key(data, "TargetFormId")), entryIds);
        }
        List<String> wanted = new ArrayList<>();
        wanted.addAll(list(data.get(key(data, "Numbers"))));
        wanted.addAll(list(data.get(key(data, "Ids"))));
        if (wanted.isEmpty()) {
            return error(formId + ": no ids or numbers given");
        }
        JSONArray entities = new JSONArray();
        for (String w : wanted) {
            List<JSONObject> held = find(formId, "FBillNo", w);
            if (held.isEmpty()) {
                held = find(formId, "fid", w);
            }
            if (held.isEmpty()) {
                return error(formId + " holds no record " + w);
            }
            String id = String.valueOf(held.get(0).get(key(held.get(0), "fid")));
            String number = String.valueOf(held.get(0).get(key(held.get(0), "FBillNo")));
            if (push) {
                String target = data.getString(key(data, "TargetFormId"));
                id = String.valueOf(nextId.incrementAndGet());
                number = (target == null ? formId : target) + "-" + id;
                records(target == null ? formId : target).add(JSONObject.of("fid", id, "FBillNo", number, "sourceBillNo", w));
            }
            entities.add(JSONObject.of("Id", id, "Number", number, "DIndex", entities.size()));
        }
        return JSONObject.of("Result", JSONObject.of("ResponseStatus", JSONObject.of("IsSuccess", true,
                "Errors", new JSONArray(), "SuccessEntitys", entities), "Id", entities.getJSONObject(0).get("Id"),
                "Number", entities.getJSONObject(0).get("Number")));
    }

    /**
     * Push of source entries: one new target document, an entry for each source entry, linked back
     * to it (Link_FSId the source entry id, Link_FSBillId the source fid).
     */
    private Object pushEntries(String formId, String target, List<String> entryIds) {
        String id = String.valueOf(nextId.incrementAndGet());
        String number = target + "-" + id;
        String entity = PUSH_ENTRIES.getOrDefault(target.toLowerCase(), "FEntity");
        List<JSONObject> pushed = new ArrayList<>();
        for (String entryId : entryIds) {
            JSONObject source = records(formId).stream().filter(r -> r.keySet().stream().anyMatch(k ->
                    k.toLowerCase().endsWith("fentryid") && entryId.equals(String.valueOf(r.get(k))))).findFirst().orElse(null);
            if (source == null) {
                return error(formId + " holds no entry " + entryId);
            }
            pushed.add(JSONObject.of("fid", id, "FBillNo", number,
                    "FMaterialId.fnumber", source.get(key(source, "FMaterialId.fnumber")),
                    "FMaterialName", source.get(key(source, "FMaterialName")),
                    entity + "_FEntryID", String.valueOf(nextId.incrementAndGet()),
                    entity + "_Link_FRuleId", formId + "-" + target,
                    entity + "_Link_FSTableName", "T_" + formId,
                    entity + "_Link_FSBillId", source.get(key(source, "fid")),
                    entity + "_Link_FSId", entryId));
        }
        records(target).addAll(pushed);
        return success(target, id, number);
    }

    private List<JSONObject> held(String formId, JSONObject data) {
        Object number = data.get(key(data, "Number"));
        return number != null ? find(formId, "FBillNo", number.toString())
                : find(formId, "fid", String.valueOf(data.get(key(data, "Id"))));
    }

    private List<JSONObject> find(String formId, String field, String value) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : records(formId)) {
            if (value.equals(String.valueOf(record.get(key(record, field))))) {
                found.add(record);
            }
        }
        return found;
    }

    private static List<String> list(Object value) {
        if (value instanceof JSONArray) {
            return ((JSONArray) value).toJavaList(String.class);
        }
        return value == null || value.toString().isEmpty() ? new ArrayList<>() : Arrays.asList(value.toString().split(","));
    }

    private static JSONObject success(String formId, String id, String number) {
        JSONObject entity = JSONObject.of("Id", id, "Number", number, "DIndex", 0);
        return JSONObject.of("Result", JSONObject.of("ResponseStatus", JSONObject.of("IsSuccess", true,
                "Errors", new JSONArray(), "SuccessEntitys", JSONArray.of(entity)), "Id", id, "Number", number));
    }

    private static JSONObject error(String message) {
        return JSONObject.of("Result", JSONObject.of("ResponseStatus", JSONObject.of("IsSuccess", false,
                "ErrorCode", 500, "Errors", JSONArray.of(JSONObject.of("Message", message)))));
    }

    /** The key of the object that equals name without regard to case, or name itself. */
    static String key(JSONObject object, String name) {
        for (String k : object.keySet()) {
            if (k.equalsIgnoreCase(name)) {
                return k;
            }
        }
        return name;
    }
}
