package com.prirarix.u9.task;

import com.prirarix.u9.util.AuthUtil;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import lombok.RequiredArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

@Component
@RequiredArgsConstructor
public class U9Task {
    private final AuthUtil authUtil;

    private static final Logger log = LoggerFactory.getLogger(U9Task.class);

    /**
     * Runs once the program has started, off the start thread, so a U9 that can't be reached does
     * not stop the start.
     */
    @EventListener(ApplicationReadyEvent.class)
    public void start() {
        new Thread(this::run, "u9-token").start();
    }

    public void run() {
        // Login must finish before scheduling, because refreshToken reads the token that login
        // stores in Redis.
        authUtil.login();  //第一次登录获取token
        ScheduledThreadPoolExecutor getTokenExecutor = new ScheduledThreadPoolExecutor(2);
        log.info("开始每三小时自动刷新缓存");
        // Initial delay 0 means a refresh runs right after login; later runs start three hours
        // after the previous one ends, so a slow refresh pushes the next one back. A failed
        // refresh (U9 unreachable) is logged, since an escaped exception would cancel all later runs.
        getTokenExecutor.scheduleWithFixedDelay(() -> {
            try {
                authUtil.refreshToken();
            } catch (RuntimeException e) {
                log.error("刷新U9 token失败", e);
            }
        }, 0, 3, TimeUnit.HOURS);
    }
}
