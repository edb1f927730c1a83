/*
 * Holds the data for turning a delivery notice into a sale outbound order; Lombok's @Data
 * generates its getters, setters, equals, hashCode and toString, and Serializable lets instances
 * be serialized.
 */
package com.prirarix.messageforwardapi.jindie.entity.outOrder.send;

import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.Fnumber1;
import lombok.Data;

import java.io.Serializable;

/***
* 发货通知单转销售出库
*/
@Data
public class SendSaleOutOrderBo implements Serializable {

    /**
     * Only this field uses the Fnumber1 type; every other field is a String.
     */
    @NotGetJDField
    private Fnumber1 FSaleOrgId_Fnumber;//销售组织
    @NotGetJDField
    private String FDate;//日期
    @NotGetJDField
    private String FStockOrgId_Fnumber;//发货组织
    @NotGetJDField
    private String FBillTypeID_Fnumber;//单据类型编码
    @NotGetJDField
    private String FSettleOrgID_Fnumber;//结算组织编码
    /**
     * These five fields and the last two have no NotGetJDField mark, unlike the other seven.
     */
    private String FSettleCurrId_Fnumber;//结算币别编码
    private String FMaterialID;//物料编码
    private String FUnitID_Fnumber;//单位 编码
    private String FOwnerTypeID;//货主类型
    private String FOwnerID_Fnumber;//货主编码
    @NotGetJDField
    private String FCarryBillNo;//要货单号
    @NotGetJDField
    private String FCarryBillNoType;//要货单号类型

    private String fid;//单据编号
    private String FStockId_Fnumber;// 下推仓库

}
