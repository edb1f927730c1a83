/*
 * Incoming message to forward: uuid, sending and receiving platform names, path, type, body, state
 * and remark.
 */
package com.prirarix.messageforwardapi.bo;

import lombok.Data;

/**
 * 一条待转发的消息：发送方、接收方、路径（表单或接口）、类型（金蝶操作）与消息体
 */
@Data
public class ReceiveMessageBo {
    private String uuid;
    private String send_plt_name;
    private String receive_plt_name;
    private String path;
    private String type;
    private String body;
    private Integer state;
    private String remark;
}
