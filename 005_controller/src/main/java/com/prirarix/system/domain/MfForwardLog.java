/*
 * One forward log entry; the six @Excel fields become export columns headed by their names, while
 * the unannotated id is left out.
 */
package com.prirarix.system.domain;

import com.prirarix.common.annotation.Excel;

import java.util.Date;

import lombok.Data;

/**
 * 转发日志 mf_forward_log：一次转发
 */
@Data
public class MfForwardLog {
    private Long id;

    @Excel(name = "系统编码")
    private String sysCode;

    @Excel(name = "请求方式")
    private String method;

    @Excel(name = "调用地址")
    private String uri;

    @Excel(name = "请求体")
    private String requestBody;

    @Excel(name = "应答")
    private String responseBody;

    @Excel(name = "时间")
    private Date createTime;
}
