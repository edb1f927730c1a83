package com.prirarix.messageforwardapi.u9.entity;

import lombok.Data;

//采购入库单审核接口实体类
@Data
public class SendCGRKAudit {
    //收货单ID
    private Long RcvID;
    //收货单号
    private String RcvDocNo;
    //组织编码
    private String OrgCode;
    //其他编码
    private String OtherID;

}
