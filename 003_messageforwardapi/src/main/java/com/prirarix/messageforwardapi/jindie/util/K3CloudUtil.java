/*
 * Static helpers that call the remote K3CloudApi and reshape what it returns. getStringForK3Cloud
 * and getDataInfoForK3Cloud create a client per call and go through sendBytype, which picks the
 * API method from the type string. parseOfString and parseOfStringPlus rewrite the bracketed row
 * text into JSON string arrays. getString and parseData read those arrays, either as a single
 * value or as objects filled field by field. saveRedisGroupFid stores objects in Redis, grouped by
 * two reflected fields. Remote failures are caught and surface as null returns rather than
 * exceptions.
 */
package com.prirarix.messageforwardapi.jindie.util;

import com.alibaba.fastjson2.JSON;
import com.google.gson.Gson;
import com.dornemex.bos.webapi.entity.RepoRet;
import com.dornemex.bos.webapi.sdk.K3CloudApi;
import com.prirarix.common.core.domain.R;
import com.prirarix.common.core.redis.RedisCache;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.common.utils.spring.SpringUtils;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethodTypeEnum;
import com.prirarix.messageforwardapi.jindie.server.OrderTypeRedisPreFix;
import com.prirarix.messageforwardapi.jindie.server.PT.K3CloudPullServer_PT;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 金蝶公共工具类
 */
public class K3CloudUtil {
    private static final Logger log = LoggerFactory.getLogger(K3CloudUtil.class);

    /**
     * 获取数据
     */
    public static RepoRet getDataInfoForK3Cloud(String formId, String body, String type) {
        K3CloudApi client = new K3CloudApi();
        try {
            String resultJson = sendBytype(type, formId, body, client);
            // sendBytype swallows its own errors and returns null, so null is rethrown here to
            // reach the catch below.
            if (resultJson == null) throw new RuntimeException("远程调用异常");
            Gson gson = new Gson();
            RepoRet repoRet = gson.fromJson(resultJson, RepoRet.class);
            // Only a successful response status is returned. Otherwise the status is passed to
            // R.fail, and the method ends by returning null.
            if (repoRet.getResult().getResponseStatus().isIsSuccess()) {
                System.out.printf("接口返回结果: %s%n", gson.toJson(repoRet.getResult()));
                return repoRet;
            } else {
                R.fail("接口返回结果: " + gson.toJson(repoRet.getResult().getResponseStatus()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            R.fail(e.getMessage());
        }
        return null;
    }

    /**
     * Returns the raw response text without parsing it. The input is logged at debug level and the
     * output at info level.
     */
    public static String getStringForK3Cloud(String formId, String body, String type) {
        K3CloudApi client = new K3CloudApi();
        try {
            log.debug("接口" + formId + "<->" + type + " 传入参数: " + body);
            String resultJson = sendBytype(type, formId, body, client);
            if (resultJson == null) throw new RuntimeException("远程调用异常");
            log.info("接口" + formId + "<->" + type + "接口返回结果: " + resultJson);
            return resultJson;
        } catch (Exception e) {
            e.printStackTrace();
            R.fail(e.getMessage());
        }
        return null;
    }

    /**
     * The type is compared against each enum type in turn. An unknown type throws inside the try,
     * and a null type fails on equals; both are caught and give null. ExecuteBillQuery and
     * WorkflowAudit ignore formID.
     */
    public static String sendBytype(String type, String formID, String body, K3CloudApi cloudApi) {
        try {
            if (type.equals(K3CloudMethodTypeEnum.View.getType())) {
                return cloudApi.view(formID, body);
            } else if (type.equals(K3CloudMethodTypeEnum.Delete.getType())) {
                return cloudApi.delete(formID, body);
            } else if (type.equals(K3CloudMethodTypeEnum.Save.getType())) {
                return cloudApi.save(formID, body);
            } else if (type.equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                return String.valueOf(cloudApi.executeBillQuery(body));
            } else if (type.equals(K3CloudMethodTypeEnum.Submit.getType())) {
                return String.valueOf(cloudApi.submit(formID, body));
            } else if (type.equals(K3CloudMethodTypeEnum.Audit.getType())) {
                return String.valueOf(cloudApi.audit(formID, body));
            } else if (type.equals(K3CloudMethodTypeEnum.WorkflowAudit.getType())) {
                return String.valueOf(cloudApi.workflowAudit(body));
            } else if (type.equals(K3CloudMethodTypeEnum.Push.getType())) {
                return String.valueOf(cloudApi.push(formID, body));
            } else {
                throw new RuntimeException("no such type " + type + " handler");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 解析二维数组 形式的字符串  [[1,2,3],[4,5,6]]
     */
    @Deprecated
    public static String parseOfString(String s) {
        //去掉外层
        s = s.substring(1, s.length() - 1);
        // Splitting on every comma means that a comma inside a value splits that value into two
        // cells.
        String[] cells = s.split(",");
        StringBuilder stringBuilder = new StringBuilder("[");
        for (int i = 0; i < cells.length; i++) {
            // Trace for "[[a, null],[b, c]]". The pieces are "[a", " null]", "[b" and " c]", which
            // append ["a", then null], then ["b", then "c"]. The final result is
            // [["a",null],["b","c"]].
            if (cells[i].trim().startsWith("[")) {
                String cell = cells[i].trim().substring(1, cells[i].trim().length());
                // A one-column row opens and closes in the same piece, e.g. "[a]".
                boolean closed = cell.endsWith("]");
                if (closed) cell = cell.substring(0, cell.length() - 1);
                // A blank cell is written as a quoted single space rather than an empty string.
                if (StringUtils.isBlank(cell)) cell = " ";
                if ("null".equalsIgnoreCase(cell))
                    stringBuilder.append("[").append(cell).append(closed ? "]," : ",");
                else {
                    stringBuilder.append("[").append("\"").append(cell).append(closed ? "\"]," : "\",");
                }
            } else if (cells[i].trim().endsWith("]")) {
                String cell = cells[i].trim().substring(0, cells[i].trim().length() - 1);
                if (StringUtils.isBlank(cell)) cell = " ";
                if ("null".equalsIgnoreCase(cell))
                    stringBuilder.append(cell).append("],");
                else
                    stringBuilder.append("\"").append(cell).append("\"],");
            } else if ("null".equals(cells[i].trim())) {
                stringBuilder.append(cells[i].trim() + ",");
            } else {
                String cell = cells[i].trim();
                if (StringUtils.isBlank(cell)) cell = " ";
                stringBuilder.append("\"").append(cell).append("\",");
            }
        }
        // Drops the trailing comma left by the last cell.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public static String parseOfStringPlus(String s) {
        StringBuilder stringBuilder = new StringBuilder("[");
        s = s.substring(1, s.length() - 1);
        // The lookbehind splits only at a comma that directly follows "]". "[[a, b],[c, d]]"
        // yields the rows "[a, b]" and "[c, d]", which become [["a","b"],["c","d"]]. Unlike
        // parseOfString, this method quotes every cell, including null.
        String[] rows = s.split("(?<=\\]),");
        for (String row : rows) {
            // Rows after the first are separated by a comma.
            if (stringBuilder.length() > 1) stringBuilder.append(",");
            stringBuilder.append("[");
            row = row.substring(1, row.length() - 1);
            // Cells are split on a comma followed by a space, so a comma with no space after it
            // stays inside the value.
            String[] cells = row.split(", ");
            for (String cell : cells) {
                stringBuilder.append("\"");
                stringBuilder.append(cell);
                stringBuilder.append("\",");
            }
            // Removes the trailing comma of the row, so the output looks like [[..],[..]].
            stringBuilder = new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 1));
            stringBuilder.append("]");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();

    }

    public static String getString(String body, String formId, String type) {
        String res = null;
        String stringForK3Cloud = getStringForK3Cloud(formId, body, type);
        // A failed call returns null before parsing.
        if (stringForK3Cloud == null) return null;
        // The result always parses as at least one row, because parseOfString never produces an
        // empty array.
        String resString = K3CloudUtil.parseOfString(stringForK3Cloud);
        String[][] parse = JSON.parseObject(resString, String[][].class);
        // Each row overwrites res, so the method returns column 0 of the last row.
        for (String[] strings : parse) {
            res = strings[0];
        }
        return res;
    }


    /**
     * 解析成实体类对象集合
     */

    public static <T> List<T> parseData(String[][] data, Class<T> clazz) throws InstantiationException, IllegalAccessException {
        // Column i of each row goes into the i-th field returned by getAllFields, so the row must
        // have at least that many columns. Every field must accept a String.
        List<T> listT = new ArrayList<>();
        for (String[] strings : data) {
            // Needs an accessible no-argument constructor on clazz.
            T t = clazz.newInstance();
            List<Field> allFields = K3CloudPullServer_PT.getAllFields(t.getClass());
            for (int i = 0; i < allFields.size(); i++) {
                Field field = allFields.get(i);
                try {
                    field.setAccessible(true);
                    // Only one leading "[" and one trailing "]" are removed from each value.
                    field.set(t, removeBrackets(strings[i]));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
            listT.add(t);
        }
        return listT;
    }

    /**
     * Runs removeBrackets on "[123]" and prints 123.
     */
    public static void main(String[] args) {
        String aa = "[123]";
        String ss = removeBrackets(aa);
        System.out.println(ss);

    }

    /**
     * Removes at most one bracket from each end, so "[[x]]" becomes "[x]". A string with no
     * brackets comes back unchanged.
     */
    public static String removeBrackets(String str) {
        if (str.startsWith("[")) {
            // 如果以左中括号开头，就将它去除掉
            str = str.substring(1);
        }
        if (str.endsWith("]")) {
            // 如果以右中括号结尾，就将它去除掉
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * 按照fid分组保存仓库 物料的id
     */
    public static void saveRedisGroupFid(List<?> ts, OrderTypeRedisPreFix prefix) {
        // Groups by the fid field declared on each element's direct superclass. A missing field
        // throws a RuntimeException, and a null value fails on toString.
        Map<String, ? extends List<?>> fid = ts.stream().collect(Collectors.groupingBy(x -> {
            try {
                Field field = x.getClass().getSuperclass().getDeclaredField("fid");
                field.setAccessible(true);
                return field.get(x).toString();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }));
        fid.forEach((k, v) -> {
            // Inside each fid group, elements are grouped again by the FMaterialId_fnumber field
            // declared on their own class.
            Map<String, ? extends List<?>> fMaterialIdFnumber = v.stream().collect(Collectors.groupingBy(x -> {
                try {
                    Field field = x.getClass().getDeclaredField("FMaterialId_fnumber");
                    field.setAccessible(true);
                    return field.get(x).toString();
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }));
            fMaterialIdFnumber.forEach((k1, v1) -> {
                // The key is the prefix key, then the fid, a colon and the material number. With
                // fid 100 and number M1, the suffix is "100:M1".
                SpringUtils.getBean(RedisCache.class).setCacheList(prefix.getKey() + k + ":" + k1, v1);
            });
        });
    }


}
