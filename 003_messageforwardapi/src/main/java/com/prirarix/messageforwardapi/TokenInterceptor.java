/*
 * Spring MVC interceptor that passes a request only when its Authorization header equals the
 * configured msg.token; otherwise it answers HTTP 401 with a JSON AjaxResult body.
 */
package com.prirarix.messageforwardapi;

import com.alibaba.fastjson2.JSON;
import com.prirarix.common.core.domain.AjaxResult;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 令牌拦截器：/msg/** 的请求头 Authorization 必须等于配置的 msg.token，否则答 401
 */
@Component
public class TokenInterceptor implements HandlerInterceptor {

    @Value("${msg.token}")
    private String token;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // Calling equals on the configured token makes a missing header compare false instead of
        // throwing; the match is exact and case-sensitive.
        if (token.equals(request.getHeader("Authorization"))) {
            return true;
        }
        AjaxResult result = new AjaxResult(401, "令牌无效");
        response.setStatus(401);
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write(JSON.toJSONString(result));
        // Returning false stops the chain, so the handler never runs.
        return false;
    }
}
