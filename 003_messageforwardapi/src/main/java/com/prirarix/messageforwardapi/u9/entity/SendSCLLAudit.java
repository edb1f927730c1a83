package com.prirarix.messageforwardapi.u9.entity;

import lombok.Data;

//生产领料单审核接口实体类
@Data
public class SendSCLLAudit {
    //单据号
    private String DocNo;
    //是否成功
    private boolean IsSucceed;
    //错误信息
    private String ErrorMsg;
    //操作类型
    private boolean OperateType;
    //其他编码
    private String OtherID;
    //是否非新事务
    private boolean IsNotNewTransaction;
    //是否自动提审
    private boolean IsAutoApp;



}
