/*
 * Thin wrapper over the injected RedisTemplate that stores and reads whole Redis lists and sets
 * under a key.
 */
package com.prirarix.common.core.redis;

import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/**
 * spring redis 工具类；值按 JDK 序列化存取，取回的仍是存入时的类
 */
@Component
@SuppressWarnings(value = { "unchecked", "rawtypes" })
public class RedisCache
{
    @Autowired
    public RedisTemplate redisTemplate;

    /**
     * 缓存List数据
     *
     * @return 缓存后的条数
     */
    public <T> long setCacheList(final String key, final List<T> dataList)
    {
        Long count = redisTemplate.opsForList().rightPushAll(key, dataList);
        // rightPushAll appends to the tail of any existing list and returns the new length; a null
        // result, as inside a pipeline or transaction, becomes 0.
        return count == null ? 0 : count;
    }

    public <T> List<T> getCacheList(final String key)
    {
        // The range 0 to -1 reads the whole list from first to last element.
        return redisTemplate.opsForList().range(key, 0, -1);
    }

    public <T> Object setCacheSet(final String key, final Set<T> dataSet)
    {
        // All elements go in one SADD; the result counts only newly added members, so ones already
        // present are not counted.
        return redisTemplate.opsForSet().add(key, dataSet.toArray());
    }

    public <T> Set<T> getCacheSet(final String key)
    {
        return redisTemplate.opsForSet().members(key);
    }
}
