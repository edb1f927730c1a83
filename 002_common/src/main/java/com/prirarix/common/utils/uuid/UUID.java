/*
 * Immutable wrapper around a random java.util.UUID; toString gives the standard 36-character
 * hyphenated form.
 */
package com.prirarix.common.utils.uuid;

/**
 * 随机 UUID，toString 为带横线的标准形式
 */
public final class UUID
{
    private final java.util.UUID uuid;

    private UUID(java.util.UUID uuid)
    {
        this.uuid = uuid;
    }

    public static UUID randomUUID()
    {
        return new UUID(java.util.UUID.randomUUID());
    }

    @Override
    public String toString()
    {
        return uuid.toString();
    }
}
