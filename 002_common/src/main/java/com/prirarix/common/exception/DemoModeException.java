/*
 * Unchecked exception that adds only a serial version to RuntimeException.
 */
package com.prirarix.common.exception;

/**
 * 演示模式异常
 * 
 */
public class DemoModeException extends RuntimeException
{
    private static final long serialVersionUID = 1L;
}
