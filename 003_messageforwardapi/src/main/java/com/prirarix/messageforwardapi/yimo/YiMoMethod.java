/*
 * Lists YiMo endpoints, each with a path, a description and a type. Its single constant supplies
 * the path that YiMoServer stamps on forwarded messages.
 */
package com.prirarix.messageforwardapi.yimo;

public enum YiMoMethod {

    rece("/yimo/receiveTaskInfo", "接收益模任务信息", "view");


    private final String path;
    private final String desc;
    private final String type;

    YiMoMethod(String path, String desc, String type) {
        this.path = path;
        this.desc = desc;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }


}
