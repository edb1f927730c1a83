/*
 * Authorization reply: a success flag and Data holding the code or token.
 */
package com.prirarix.u9.domain.vo;

import lombok.Data;

/**
 * U9授权接口的返回：Data 是授权码或 token
 */
@Data
public class U9AuthResult {

    private Boolean Success;
    private String Data;

}
