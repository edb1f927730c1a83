/*
 * Spring Boot binds the keys under the u9 prefix to these fields through the setters Lombok
 * generates, for example u9.clientid.
 */
package com.prirarix.u9.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "u9")
@Data
public class U9properties {

    private String auth;

    private String ip;

    private String clientid;

    private String clientsecret;

    private String entcode;

    private String userCode;

    private String orgcode;


}
