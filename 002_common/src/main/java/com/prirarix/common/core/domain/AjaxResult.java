/*
 * Reply object kept as map entries, so code, msg and optional data serialize as a flat JSON
 * object; success factories set code 200 and error factories 500, each with a default message
 * unless one is given.
 */
package com.prirarix.common.core.domain;

import java.util.HashMap;

/**
 * 操作消息提醒：code、msg、data 存在 map 中，所以按 JSON 解析出来的应答也能判断成败
 */
public class AjaxResult extends HashMap<String, Object>
{
    private static final long serialVersionUID = 1L;

    public static final String CODE_TAG = "code";

    public static final String MSG_TAG = "msg";

    public static final String DATA_TAG = "data";

    public AjaxResult()
    {
    }

    public AjaxResult(int code, String msg)
    {
        put(CODE_TAG, code);
        put(MSG_TAG, msg);
    }

    public static AjaxResult success()
    {
        return success("操作成功");
    }

    public static AjaxResult success(String msg)
    {
        return new AjaxResult(200, msg);
    }

    public static AjaxResult success(String msg, Object data)
    {
        AjaxResult result = success(msg);
        result.put(DATA_TAG, data);
        return result;
    }

    public static AjaxResult error()
    {
        return error("操作失败");
    }

    public static AjaxResult error(String msg)
    {
        return new AjaxResult(500, msg);
    }

    /**
     * 只有 code 为 200 才算成功
     */
    public boolean isSuccess()
    {
        // Comparing through String.valueOf makes an Integer 200 and a string "200" both count, as
        // after a JSON round trip; a missing code becomes "null" and gives false.
        return "200".equals(String.valueOf(get(CODE_TAG)));
    }
}
