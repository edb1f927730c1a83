/*
 * Holds one sale outbound order row as read back, adding bill number, creator and modifier names,
 * dates, material, lot, quantity, customer and entry fields to those inherited from
 * SendSaleOutOrderBo; Lombok generates the accessors.
 */
package com.prirarix.messageforwardapi.jindie.entity.outOrder.get;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import com.prirarix.messageforwardapi.jindie.entity.outOrder.send.SendSaleOutOrderBo;
import com.prirarix.messageforwardapi.jindie.server.PT.K3CloudPullServer_PT;
import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class GetSaleOutOrderBo extends SendSaleOutOrderBo{
    private String FBillNo;
    private String FCreatorId_fname;
    private String FModifierId_fname;
    private String FCreateDate;
    private String FModifyDate;
    /**
     * Jackson also binds the key fMaterialId_fnumber to this field when deserializing.
     */
    @JsonAlias("fMaterialId_fnumber")
    private String FMaterialId_fnumber;
    private String FLot_fname;
    // 同时接受小写开头的 fQty
    @JsonAlias("fQty")
    private String FQty;
    private String FCustId_fnumber;
    private String F9HDC9XMBH;
    private String FSaleOrderEntry9FEntryID;
    /**
     * These three fields carry the NotGetJDField marker, unlike the fields above.
     */
    @NotGetJDField
    private String entryId;
    @NotGetJDField
    private String orderNo;
    @NotGetJDField
    private String erpBranchType;

    /**
     * Passes this class to K3CloudPullServer_PT.BeanToJDQueryStr and does not use any result.
     */
    public static void main(String[] args){
        // 测试
        K3CloudPullServer_PT.BeanToJDQueryStr(GetSaleOutOrderBo.class);
    }


}
