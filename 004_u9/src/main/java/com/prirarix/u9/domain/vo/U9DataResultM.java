/*
 * Audit reply with result code, message and a list of U9DataRecM records.
 */
package com.prirarix.u9.domain.vo;

import java.util.List;

import lombok.Data;

/**
 * 生产领料单审核接口的返回
 */
@Data
public class U9DataResultM {

    private Long ResCode;
    private String ResMsg;
    private List<U9DataRecM> Data;

}
