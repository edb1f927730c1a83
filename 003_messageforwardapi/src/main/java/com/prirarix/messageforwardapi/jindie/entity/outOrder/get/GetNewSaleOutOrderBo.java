/*
 * Data bean, extending SendSaleOutOrderBo, that adds string fields for one sales out-stock line:
 * bill number, creator and modifier, dates, material, lot, several quantities, customer codes and
 * entry ids. Jackson aliases such as fQty and FSALUNITQTY also fill their fields during
 * deserialization. Five fields carry @NotGetJDField and the rest do not.
 */
package com.prirarix.messageforwardapi.jindie.entity.outOrder.get;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import com.prirarix.messageforwardapi.jindie.entity.outOrder.send.SendSaleOutOrderBo;
import com.prirarix.messageforwardapi.jindie.server.PT.K3CloudPullServer_PT;
import lombok.Data;

@Data
public class GetNewSaleOutOrderBo extends SendSaleOutOrderBo {
    //单据编号
    private String FBillNo;

    //创建人内码 -- 创建人
    private String FCreatorId_fname;

    //修改人键值 -- 修改人
    private String FModifierId_fname;

    //创建日期
    private String FCreateDate;

    //修改日期
    private String FModifyDate;

    //物料编码
    @JsonAlias("fMaterialId_fnumber")
    private String FMaterialId_fnumber;

    //批号编码
    private String FLot_fname;

    //出库数量
    @JsonAlias("fQty")
    @NotGetJDField
    private String FQty;

    //出库数量
    private String FRealQty;

    //默认数量
    private String FMustQty;

    //销售订单数量
    @JsonAlias("FSALUNITQTY")
    private String FSALUNITQTY;

    //客户 -- 编码
    @NotGetJDField
    private String FCustId_fnumber;
    //客户代码
    private String FCustomerID_fnumber;

    //销售出库的明细内码
    private String FEntity9FEntryID;

    //当前条目单号
    @NotGetJDField
    private String entryId;

    //订单编号
    @NotGetJDField
    private String orderNo;

    //判断是否新零售
    @NotGetJDField
    private String erpBranchType;

    /**
     * Standalone entry point that only hands this class object to
     * K3CloudPullServer_PT.BeanToJDQueryStr and discards any return value.
     */
    public static void main(String[] args){
        K3CloudPullServer_PT.BeanToJDQueryStr(GetNewSaleOutOrderBo.class);
    }
}
