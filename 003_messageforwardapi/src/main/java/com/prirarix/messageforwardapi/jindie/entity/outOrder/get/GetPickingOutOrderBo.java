/*
 * Holds one outbound entry as string fields, including issued quantity, actual stock quantity,
 * stock unit and project number. Lombok generates the accessors and equality, Jackson aliases add
 * accepted JSON keys, and main only hands the class to BeanToJDQueryStr.
 */
package com.prirarix.messageforwardapi.jindie.entity.outOrder.get;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import com.prirarix.messageforwardapi.jindie.entity.Fid;
import com.prirarix.messageforwardapi.jindie.server.PT.K3CloudPullServer_PT;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Unlike GetOtherOutOrderBo, fields inherited from Fid are left out of equals and hashCode, so two
 * entries that differ only in those inherited fields compare equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class GetPickingOutOrderBo  extends Fid  {


  private String FBillNo; //单号
  private String FCreatorId_fname; //M 制单人
  private String FModifierId_fname; //修改人
  private String FCreateDate; //M 单据日期
  private String FModifyDate; // 修改日期
  @JsonAlias("fMaterialId_fnumber")
  private String FMaterialId_fnumber; // 物料编码
  private String FMaterialId;  //物料名称
  private String FLot_fname; //批号
  private String  FAppQty;//	发料数量
  private String FProjectNO;//	工程项目编号
  private String FStockUnitId;//	库存单位
  @JsonAlias("FStockActualQty")
  private String FStockActualQty;//	实发数量（库存）
  @JsonAlias("FEntity9FEntryID")
  private String FEntity9FEntryID;//	分录ID


  @NotGetJDField
  private  String entryId; //spb分录号




  public static void main(String[] args) {
    K3CloudPullServer_PT.BeanToJDQueryStr(GetPickingOutOrderBo.class);

  }


}
