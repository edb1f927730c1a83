/*
 * Binds yimo.host and yimo.token from configuration into a Spring bean; unset properties stay
 * null.
 */
package com.prirarix.messageforwardapi.yimo;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 益模的地址与令牌（yimo.host、yimo.token）
 */
@Data
@Component
@ConfigurationProperties(prefix = "yimo")
public class YiMoConfig {
    private String host;
    private String token;
}
