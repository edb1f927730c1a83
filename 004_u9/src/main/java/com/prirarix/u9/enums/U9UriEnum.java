/*
 * Relative web API paths, each beginning with a slash, paired with a descriptive label. Six are
 * OAuth2 token operations and two approve documents. Each value holds only the path, so a host
 * must be placed in front of it.
 */
package com.prirarix.u9.enums;

public enum U9UriEnum {

    GET_SALT("/webapi/OAuth2/GetSalt","根据userCode获取盐值"),

    GET_AUTHORIZECODE("/webapi/OAuth2/GetAuthorizeCode","获取授权码"),

    LOGIN("/webapi/OAuth2/Login","登录获取token"),

    AUTH_LOGIN("/webapi/OAuth2/AuthLogin","登录获取token"),

    REFRESH_TOKEN("/webapi/OAuth2/RefreshToken","刷新token"),

    DESTROY_TOKEN("/webapi/OAuth2/DestroyToken","销毁token"),

    AUDIT_SCLLD("/webapi/IssueDoc/Approve","审核生产领料单"),

    AUDIT_CGRKD("/webapi/Receivement/Approve","审核收货单")

    ;

    U9UriEnum(String value,String desc){
        this.value = value;
        this.desc = desc;
    }

    private String value;
    private String desc;


    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
