/*
 * Lists sixteen operation names as constants, each with a type string and a Chinese description
 * that are fixed at construction and read through the getters.
 */
package com.prirarix.messageforwardapi.jindie.enums;

/**
 * 方法枚举，用于传入java进行匹配
 */
public enum K3CloudMethodTypeEnum {
    //保存
    Save("Save", "保存"),
    //批量保存
    BatchSave("BatchSave", "批量保存"),
    //批量保存（轮询方式）
    BatchSaveQuery("BatchSaveQuery", "批量保存（轮询方式）"),
    //审核
    Audit("Audit", "审核"),
    //删除
    Delete("Delete", "删除"),
    //反审核
    UnAudit("UnAudit", "反审核"),
    //提交
    Submit("Submit", "提交"),
    //查看
    View("View", "查看"),
    //单据查询
    ExecuteBillQuery("ExecuteBillQuery", "单据查询"),
    //暂存
    Draft("Draft", "暂存"),
    //操作接口
    ExecuteOperation("ExecuteOperation", "操作接口"),
    //弹性域保存
    FlexSave("FlexSave", "弹性域保存"),
    //发送消息
    SendMsg("SendMsg", "发送消息"),
    //下推
    Push("Push", "下推"),
    //分组保存
    GroupSave("GroupSave", "分组保存"),
    //工作流审批
    WorkflowAudit("WorkflowAudit", "工作流审批")

            ;

    /**
     * Every type string here equals its constant's name, so name() and getType() give the same
     * text; View is capitalized, unlike the lowercase view used in K3CloudMethod.
     */
    private final String type;
    private final String desc;

    K3CloudMethodTypeEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
