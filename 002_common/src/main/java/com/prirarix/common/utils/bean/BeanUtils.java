package com.prirarix.common.utils.bean;

/**
 * Bean 工具类：copyProperties(源, 目标)
 */
public class BeanUtils extends org.springframework.beans.BeanUtils
{
}
