/*
 * MyBatis-Plus entity for the forward_message table: one queued message with sender, receiver,
 * path, type, body, state, remark and timestamps.
 */
package com.prirarix.messageforwardapi.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

import lombok.Data;

/**
 * 转发队列 forward_message：每条消息转发前先存在这里
 */
@Data
@TableName("forward_message")
public class ForwardMessage {
    /**
     * The database generates id on insert and MyBatis-Plus writes it back here.
     */
    @TableId(type = IdType.AUTO)
    private Long id;
    private String uuid;
    private String sendPltName;
    private String receivePltName;
    private String path;
    private String type;
    private String body;
    private Integer state;
    private String remark;
    private Date createTime;
    private Date updateTime;
}
