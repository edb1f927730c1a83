/*
 * Result record with success flags, ids, code and error message. Lombok builds one constructor
 * taking all seven fields in declaration order. It declares no no-argument constructor.
 */
package com.prirarix.u9.domain.vo;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class U9DataRec {
    /**
     * 是否成功
     */
    private Boolean isSucess;

    /**
     * 是否调用成功
     */
    private Boolean Success;

    /**
     * 其他ID
     */
    private String otherID;

    /**
     * ID
     */
    private Long iD;

    /**
     * 编码
     */
    private String code;

    /**
     * 错误信息
     */
    private String errorMsg;

    /**
     * 数据
     */
    private Long datas;
}
