/*
 * Configures Spring Security with HTTP Basic: paths under /system need a logged-in user, all
 * others are open at this layer, and @PreAuthorize checks are enabled. The only user is an
 * in-memory admin whose name and password come from admin.username and admin.password.
 */
package com.prirarix.framework.config;

import com.prirarix.framework.web.PermissionService;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.provisioning.InMemoryUserDetailsManager;
import org.springframework.security.web.SecurityFilterChain;

/**
 * HTTP Basic；/system/** 需要登录，@PreAuthorize 由 ss.hasPermi 判断。网关前缀与 /msg/** 不需要登录
 * （/msg/** 由 TokenInterceptor 校验令牌）
 */
@Configuration
@EnableGlobalMethodSecurity(prePostEnabled = true)
public class SecurityConfig {

    @Bean
    public SecurityFilterChain filterChain(HttpSecurity http) throws Exception {
        http.csrf().disable()
                .authorizeRequests().antMatchers("/system/**").authenticated().anyRequest().permitAll()
                .and().httpBasic();
        return http.build();
    }

    /**
     * 唯一的管理员，拥有全部权限 *:*:*
     */
    @Bean
    public InMemoryUserDetailsManager userDetailsService(@Value("${admin.username}") String username,
                                                         @Value("${admin.password}") String password) {
        // The {noop} prefix tells the delegating encoder the password is stored as plain text; the
        // single *:*:* authority makes every hasPermi check pass.
        return new InMemoryUserDetailsManager(User.withUsername(username).password("{noop}" + password)
                .authorities(PermissionService.ALL_PERMISSION).build());
    }
}
