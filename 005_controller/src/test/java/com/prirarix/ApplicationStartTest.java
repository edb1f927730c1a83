package com.prirarix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ApplicationStartTest {
    @Autowired
    TestRestTemplate http;
    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    StringRedisTemplate redis;

    @Test
    void startsAgainstMariaDbAndRedis() {
        assertEquals(1, jdbc.queryForObject("select 1", Integer.class));
        redis.opsForValue().set("start-test", "ok");
        assertEquals("ok", redis.opsForValue().get("start-test"));
        assertEquals(401, http.getForEntity("/system/mf_sys/list", String.class).getStatusCodeValue());
    }
}
