/*
 * Field annotation kept at runtime that puts several Excel annotations on one field.
 */
package com.prirarix.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Excels
{
    /**
     * Reflection returns these entries in the order written.
     */
    Excel[] value();
}
