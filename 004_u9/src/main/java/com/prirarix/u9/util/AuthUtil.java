/*
 * Obtains a U9 access token and keeps it in Redis. An authorize code is fetched with the client id
 * and secret, exchanged at the login endpoint for a token, and the token is written under
 * AuthConstants.AUTH_TOKEN_KEY. refreshToken replaces the cached token with a new one and falls
 * back to repeated logins when refreshing fails. Every call is an HTTP GET to the configured auth
 * base plus a U9UriEnum path. Each reply except destroyToken's goes through checkResponse, which
 * yields the data field on success or null. Both fields must be set, through the all-args
 * constructor or the setters, before any method runs.
 */
package com.prirarix.u9.util;

import com.alibaba.fastjson.JSON;
import com.prirarix.u9.constants.AuthConstants;
import com.prirarix.u9.domain.vo.U9AuthResult;
import com.prirarix.u9.enums.U9UriEnum;
import com.prirarix.u9.properties.U9properties;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.RedisTemplate;

/**
 * @apiNote U9授权工具
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AuthUtil {
    private U9properties u9properties;
    private RedisTemplate redisTemplate;
    private static final Logger log = LoggerFactory.getLogger(AuthUtil.class);


    /**
     * Returns the authorize code that login needs, or null when U9 reports failure.
     */
    public String getAuthorizeCode() {
        Map<String, String> map = new HashMap<>();
        map.put("clientid", u9properties.getClientid());
        map.put("clientsecret", u9properties.getClientsecret());
        String response = HttpClientUtil.doGet(u9properties.getAuth() + U9UriEnum.GET_AUTHORIZECODE.getValue(), map);
        return checkResponse(response);
    }

    /**
     * 解析u9返回的json，data字段是结果
     */
    private String checkResponse(String response) {
        // An unparseable response body makes this throw; an empty body or a missing success flag
        // counts as failure.
        U9AuthResult u9AuthResult = JSON.parseObject(response, U9AuthResult.class);
        Boolean isSuccess = u9AuthResult == null ? null : u9AuthResult.getSuccess();
        if (Boolean.TRUE.equals(isSuccess)) return u9AuthResult.getData();
        log.error("U9接口调用失败");
        return null;
    }

    /**
     * 通过授权码登陆，获取token
     */
    public boolean login() {
        log.info("开始获取token并存入redis");
        String code = getAuthorizeCode();  //获取授权码

        // Stops before the second request, since login needs a code; isEmpty covers both null and
        // an empty string.
        if (StringUtils.isEmpty(code)) {
            log.error("获取U9授权码错误");
            return false;
        }

        Map<String, String> map = new HashMap<>();
        map.put("entCode", u9properties.getEntcode());
        map.put("userCode", u9properties.getUserCode());
        map.put("orgCode", u9properties.getOrgcode());
        map.put("code", code);
        String res = HttpClientUtil.doGet(u9properties.getAuth() + U9UriEnum.LOGIN.
                getValue(), map);
        // The token arrives in the same data field as the code did, so the same parser serves both
        // steps.
        String token = checkResponse(res);

        if (StringUtils.isEmpty(token)) {
            log.error("获取U9的token异常");
            return false;
        }

        log.info("获取U9的token成功");
        // No expiry is set, so the token stays until overwritten.
        redisTemplate.opsForValue().set(AuthConstants.AUTH_TOKEN_KEY, token);   //把token存入redis中
        return true;
    }

    public void refreshToken() {
        Map<String, String> map = new HashMap<>();
        Object cachedToken = redisTemplate.opsForValue().get(AuthConstants.AUTH_TOKEN_KEY); //获取缓存token
        // String.valueOf turns a missing key into the text "null", which is then sent as the
        // token; U9's reply decides whether the fallback login below runs.
        String token = String.valueOf(cachedToken);
        map.put("token", token);
        String response = HttpClientUtil.doGet(u9properties.getAuth() + U9UriEnum.REFRESH_TOKEN.getValue(), map);
        String newToken = checkResponse(response);
        if (StringUtils.isEmpty(newToken)) {
            log.error("刷新token失败,尝试循环通过授权码重新获取token");
            // Retries login a minute apart until it succeeds or the thread is interrupted, so this
            // scheduled task blocks and no further refresh runs meanwhile.
            do {
                boolean res = login();
                if (res) {
                    log.error("通过授权码重新获取token成功");
                    return;
                }
                log.error("通过授权码重新获取token失败");
                try {
                    TimeUnit.MINUTES.sleep(1);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            while (true);
        }
        // Reached only when refresh returned a token; the login branch returns earlier, having
        // already stored its own token.
        redisTemplate.opsForValue().set(AuthConstants.AUTH_TOKEN_KEY, newToken);
    }

    public String destroyToken(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // The raw response is returned without checkResponse, so callers must inspect it
        // themselves.
        return HttpClientUtil.doGet(u9properties.getAuth() + U9UriEnum.DESTROY_TOKEN.getValue(), map);
    }
}
