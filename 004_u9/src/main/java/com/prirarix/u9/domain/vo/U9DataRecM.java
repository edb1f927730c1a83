/*
 * Same seven result fields as U9DataRec, but with m_ prefixed names. The all-arguments constructor
 * follows field order, so reordering fields changes which argument fills which field.
 */
package com.prirarix.u9.domain.vo;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class U9DataRecM {
    /**
     * 是否成功
     */
    private Boolean m_isSucess;

    /**
     * 是否调用成功
     */
    private Boolean m_Success;

    /**
     * 其他ID
     */
    private String m_otherID;

    /**
     * ID
     */
    private Long m_iD;

    /**
     * 编码
     */
    private String m_code;

    /**
     * 错误信息
     */
    private String m_errorMsg;

    /**
     * 数据
     */
    private Long m_datas;
}
