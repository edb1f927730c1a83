/*
 * Keeps the bean factory in a static field so code outside Spring injection can look up beans by
 * name or type; postProcessBeanFactory runs during context startup, and getBean called before that
 * throws NullPointerException.
 */
package com.prirarix.common.utils.spring;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.stereotype.Component;

/**
 * spring工具类 方便在非spring管理环境中获取bean；作为 BeanFactoryPostProcessor，
 * 它在其它 bean 创建之前就拿到了 bean 工厂
 */
@Component
public final class SpringUtils implements BeanFactoryPostProcessor
{
    private static ConfigurableListableBeanFactory beanFactory;

    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException
    {
        SpringUtils.beanFactory = beanFactory;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getBean(String name) throws BeansException
    {
        // Unchecked cast: a mismatched target type surfaces as ClassCastException at the caller.
        return (T) beanFactory.getBean(name);
    }

    public static <T> T getBean(Class<T> clz) throws BeansException
    {
        return beanFactory.getBean(clz);
    }
}
