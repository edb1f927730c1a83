/*
 * One mf_sys row: an id, plus a system code and a system name that carry @Excel column titles.
 */
package com.prirarix.system.domain;

import com.prirarix.common.annotation.Excel;

import lombok.Data;

/**
 * 转发的系统名 mf_sys：请求可转发到的系统
 */
@Data
public class MfSys {
    private Long id;

    @Excel(name = "系统编码")
    private String sysCode;

    @Excel(name = "系统名称")
    private String sysName;
}
