package com.prirarix.messageforwardapi.jindie.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记不向金蝶查询的字段：BeanToJDQueryStr 与 getAllFields 按反射跳过它
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NotGetJDField {
}
