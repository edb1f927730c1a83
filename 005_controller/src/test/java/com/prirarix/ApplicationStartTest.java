/*
 * Checks that the context starts with its database, Redis and security in place. A seeded
 * dictionary value must exist, a Redis set-then-get round trip must work, and an anonymous call to
 * the mf_sys list must be refused.
 */
package com.prirarix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

class ApplicationStartTest extends StandInTest {
    @Autowired
    StringRedisTemplate redis;

    @Test
    void startsAgainstMariaDbAndRedis() {
        assertEquals(1, jdbc.queryForObject("select count(*) from sys_dict_data where dict_value = '177127'", Integer.class));
        redis.opsForValue().set("start-test", "ok");
        assertEquals("ok", redis.opsForValue().get("start-test"));
        // The plain client sends no credentials, unlike admin(), so a 401 shows that the list
        // route requires login.
        assertEquals(401, http.getForEntity("/system/mf_sys/list", String.class).getStatusCodeValue());
    }
}
