/*
 * Date helpers giving the current time as a Date or as a yyyy-MM-dd string in the default time
 * zone.
 */
package com.prirarix.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具类
 */
public class DateUtils
{
    public static final String YYYY_MM_DD = "yyyy-MM-dd";

    public static Date getNowDate()
    {
        return new Date();
    }

    /**
     * 当前日期, 格式为 yyyy-MM-dd
     */
    public static String getDate()
    {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat(YYYY_MM_DD).format(new Date());
    }
}
