/*
 * Registers U9properties as a configuration-properties bean and builds an AuthUtil from those
 * properties and a StringRedisTemplate.
 */
package com.prirarix.u9.config;

import com.prirarix.u9.properties.U9properties;
import com.prirarix.u9.util.AuthUtil;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.data.redis.core.StringRedisTemplate;

@EnableConfigurationProperties(U9properties.class)
public class U9AutoConfiguration {

    /**
     * The token goes through the StringRedisTemplate that U9DataClient reads it with.
     */
    @Bean
    public AuthUtil authUtil(U9properties u9properties, StringRedisTemplate redisTemplate){
        // Both setters run before the instance is returned, so this bean is never handed out
        // without its settings or Redis template.
        AuthUtil authUtil = new AuthUtil();
        authUtil.setU9properties(u9properties);
        authUtil.setRedisTemplate(redisTemplate);
        return authUtil;
    }
}
