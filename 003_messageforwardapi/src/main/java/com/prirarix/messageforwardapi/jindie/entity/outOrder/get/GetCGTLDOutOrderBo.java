/*
 * Data bean, extending Fid, that holds one bill line entirely as strings: bill number, creator and
 * modifier, dates, material, lot, returned quantity and entry id.
 */
package com.prirarix.messageforwardapi.jindie.entity.outOrder.get;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import com.prirarix.messageforwardapi.jindie.entity.Fid;
import com.prirarix.messageforwardapi.jindie.server.PT.K3CloudPullServer_PT;
import lombok.Data;

@Data
public class GetCGTLDOutOrderBo extends Fid {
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

    //物料内码 -- 物料名称
    private String FMaterialId;

    //批号编码
    private String FLot_fname;

    //累计实退数量
    @JsonAlias("FRMREALQTY")
    private String FRMREALQTY;

    //订单编号
    @NotGetJDField
    private String orderNo;
    //明细内码
    @JsonAlias("FPURMRBENTRY_FEntryID")
    private String FPURMRBENTRY9FEntryID;

    /**
     * Standalone entry point that only passes this class object to
     * K3CloudPullServer_PT.BeanToJDQueryStr and discards any return value.
     */
    public static void main(String[] args){
        K3CloudPullServer_PT.BeanToJDQueryStr(GetCGTLDOutOrderBo.class);
    }
}
