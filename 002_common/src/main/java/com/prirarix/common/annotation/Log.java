/*
 * Runtime method annotation for operation logging that carries a title and a BusinessType; omitted
 * attributes fall back to an empty title and BusinessType.OTHER.
 */
package com.prirarix.common.annotation;

import com.prirarix.common.enums.BusinessType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 操作日志记录注解
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Log
{
    String title() default "";

    BusinessType businessType() default BusinessType.OTHER;
}
