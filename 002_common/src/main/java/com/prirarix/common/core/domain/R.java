package com.prirarix.common.core.domain;

import java.io.Serializable;

/**
 * 响应信息主体
 */
public class R<T> implements Serializable
{
    private static final long serialVersionUID = 1L;

    private int code;

    private String msg;

    private T data;

    public static <T> R<T> fail(String msg)
    {
        R<T> r = new R<>();
        r.code = 500;
        r.msg = msg;
        return r;
    }
}
