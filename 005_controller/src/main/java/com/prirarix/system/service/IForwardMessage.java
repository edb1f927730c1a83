package com.prirarix.system.service;

import com.alibaba.fastjson2.JSONObject;

import java.util.Map;

/**
 * 按系统编码转发请求：地址取自 mf_uri，每次转发写一条 mf_forward_log
 */
public interface IForwardMessage {
    /**
     * 以 POST 转发 JSON 请求体
     */
    Object forward(String sysCode, String sysUri, JSONObject input);

    /**
     * 以同样的方法、内容类型、请求体和查询参数转发到 地址 + "/" + sysUri，返回目标的应答
     */
    Object forward(String method, String contentType, String sysCode, String sysUri, String body, Map<String, String[]> params);

    /**
     * 在请求线程之外转发
     */
    void scheduleForward(String method, String contentType, String sysCode, String sysUri, String body);
}
