/*
 * Binds qrcode.host and qrcode.token from configuration into a Spring bean; unset properties stay
 * null.
 */
package com.prirarix.messageforwardapi.qrcode.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 追溯系统的地址与 appkey（qrcode.host、qrcode.token）
 */
@Data
@Component
@ConfigurationProperties(prefix = "qrcode")
public class QrCodeConfig {
    private String host;
    private String token;
}
