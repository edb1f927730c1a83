/*
 * Bean named ss for @PreAuthorize expressions; it scans the current authentication's authorities
 * for the requested permission or the wildcard *:*:*.
 */
package com.prirarix.framework.web;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;

/**
 * 权限判断，@PreAuthorize("@ss.hasPermi('...')") 使用
 */
@Service("ss")
public class PermissionService {
    public static final String ALL_PERMISSION = "*:*:*";

    /**
     * 当前用户持有该权限或 *:*:* 时为 true
     */
    public boolean hasPermi(String permission) {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        // No authentication gives false; matching is exact, so a:b:* does not cover a:b:c.
        return authentication != null && authentication.getAuthorities().stream()
                .map(GrantedAuthority::getAuthority)
                .anyMatch(a -> a.equals(permission) || a.equals(ALL_PERMISSION));
    }
}
