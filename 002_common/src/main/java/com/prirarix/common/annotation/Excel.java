/*
 * Runtime field annotation marking an exported spreadsheet column; ExcelUtil writes its name as
 * the header cell.
 */
package com.prirarix.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 导出Excel的列；name 是表头，ExcelUtil 按反射读取
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Excel
{
    String name() default "";
}
