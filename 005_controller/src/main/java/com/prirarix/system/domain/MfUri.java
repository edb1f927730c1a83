/*
 * One mf_uri row, which ties a system code to a base address; ForwardMessageImpl forwards to the
 * uri of the first row it finds for a code.
 */
package com.prirarix.system.domain;

import com.prirarix.common.annotation.Excel;

import lombok.Data;

/**
 * 转发地址 mf_uri：系统的地址
 */
@Data
public class MfUri {
    private Long id;

    @Excel(name = "系统编码")
    private String sysCode;

    @Excel(name = "地址")
    private String uri;
}
