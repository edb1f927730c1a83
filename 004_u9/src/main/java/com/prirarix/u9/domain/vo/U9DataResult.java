/*
 * Audit reply with result code, message and a list of U9DataRec records.
 */
package com.prirarix.u9.domain.vo;

import java.util.List;

import lombok.Data;

/**
 * 采购入库单审核接口的返回
 */
@Data
public class U9DataResult {

    private Long ResCode;
    private String ResMsg;
    private List<U9DataRec> Data;

}
