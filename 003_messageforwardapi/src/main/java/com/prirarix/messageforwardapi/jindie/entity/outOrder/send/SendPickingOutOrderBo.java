/*
 * Holds the header values of a picking out-order as plain strings, plus an id that Jackson can
 * fill from JSON. Every field starts null and is set through Lombok-generated setters.
 */
package com.prirarix.messageforwardapi.jindie.entity.outOrder.send;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.prirarix.messageforwardapi.jindie.server.PT.K3CloudPullServer_PT;
import lombok.Data;

import java.io.Serializable;

@Data
public class SendPickingOutOrderBo implements Serializable {
    private String FPrdOrgId_Fnumber; // 生产组织
    private String FStockOrgId_Fnumber ;// 领料部门
    private String FBillType ;// 单据类型
    private String FStockId_Fnumber ;// 源仓库
    private String FStockStatusId_Fnumber ;// 源仓状态
    private String FMoBillNo ;// 生产令号
    private String FOwnerTypeId ;// 货主类型
    private String FUnitID_Fnumber ;// 基本单位
    private String FBaseUnitId_Fnumber ;// 基本计量单位
    private String FStockUnitId_Fnumber ;// 辅助单位
    private String FKeeperTypeId ;// 保管者类型
    private String FKeeperId_Fnumber ;// 保管者
    private String FOwnerId_Fnumber ;// 货主
    private String FParentOwnerTypeId ;// 货主类型
    private String FParentOwnerId_Fnumber ;// 货主
    private String FIsAppInspect ;// 是否允许app检验
    /**
     * Jackson reads the JSON key fid into this field.
     */
    @JsonAlias("fid")
    private String fid;
    /**
     * Passes this class object to BeanToJDQueryStr and discards any result.
     */
    public static void main(String[] args) {
        K3CloudPullServer_PT.BeanToJDQueryStr(SendPickingOutOrderBo.class);
    }
}
