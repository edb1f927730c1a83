/*
 * Registers the injected TokenInterceptor with Spring MVC so that it runs only on request paths
 * under /msg/. Requests on any other path never pass through it, because this is the only pattern
 * added.
 */
package com.prirarix.messageforwardapi;

import javax.annotation.Resource;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class TokenInterceptorConfigurer implements WebMvcConfigurer
{

    @Resource
    private TokenInterceptor tokenInterceptor;

    /**
     * 添加令牌拦截器
     */
    @Override
    public void addInterceptors(InterceptorRegistry registry)
    {
        registry.addInterceptor(tokenInterceptor)
                .addPathPatterns("/msg/**")
        ;
    }
}
