/*
 * Lombok-generated bean with getters, setters, equals and both constructors, holding a code,
 * success flag, message and an untyped List.
 */
package com.prirarix.u9.domain.vo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class U9SqlString {

    private Integer ResCode;
    private Boolean Success;
    private String ResMsg;
    private List Data;

}
