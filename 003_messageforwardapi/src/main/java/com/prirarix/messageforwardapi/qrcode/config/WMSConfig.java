/*
 * Binds wms.host and wms.token from configuration into a Spring bean; unset properties stay null.
 */
package com.prirarix.messageforwardapi.qrcode.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * WMS 的地址与令牌（wms.host、wms.token）
 */
@Data
@Component
@ConfigurationProperties(prefix = "wms")
public class WMSConfig {
    private String host;
    private String token;
}
