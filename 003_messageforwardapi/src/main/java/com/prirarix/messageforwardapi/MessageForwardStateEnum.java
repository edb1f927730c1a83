/*
 * Lists the states of a forwarded-message record, each as an integer code and a description.
 * MessageForwardClient stores the getValue code of COMPLETE or FAIL after a send.
 */
package com.prirarix.messageforwardapi;

public enum MessageForwardStateEnum {
    SEND(1,"已发送"),
    CANCEL(2,"已取消"),
    COMPLETE(3,"已完成"),
    FAIL(4,"发送失败");

    private final int value;
    private final String desc;

    public int getValue(){
        return value;
    }
    public String getDesc(){
        return desc;
    }
    MessageForwardStateEnum(int value,String desc){
        this.value=value;
        this.desc=desc;
    }
}
