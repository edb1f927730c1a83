package com.prirarix.messageforwardapi.jindie.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 单据内码 fid；子类的行按 fid 分组缓存在 Redis 中
 */
@Data
public class Fid implements Serializable {
    /**
     * Serializable because rows are kept in Redis with JDK serialization.
     */
    private String fid;
}
