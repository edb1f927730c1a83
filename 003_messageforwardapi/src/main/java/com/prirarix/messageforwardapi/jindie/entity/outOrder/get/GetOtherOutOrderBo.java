/*
 * Holds one outbound order entry as plain string fields (bill number, creator and modifier, dates,
 * material, lot, quantity, destination, project number and entry ID). Lombok generates the
 * accessors and value equality, and Jackson aliases let deserialization accept an extra key
 * spelling for some fields; main only passes the class to K3CloudPullServer_PT.BeanToJDQueryStr.
 */
package com.prirarix.messageforwardapi.jindie.entity.outOrder.get;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import com.prirarix.messageforwardapi.jindie.entity.Fid;
import com.prirarix.messageforwardapi.jindie.server.PT.K3CloudPullServer_PT;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hash code cover the fields inherited from Fid as well as those declared here.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class GetOtherOutOrderBo  extends Fid  {



  private  String FBillNo; //单号
  private  String FCreatorId_fname; //M 制单人
  private  String FModifierId_fname; //修改人
  private  String FCreateDate; //M 单据日期
  private  String FModifyDate; // 修改日期
  @JsonAlias("fMaterialId_fnumber")
  private String FMaterialId_fnumber; // 物料编码
  private String FMaterialId;  //物料名称
  private  String FLot_fname; //批号
  @JsonAlias("fQty")
  private String FQty; //数量
  private  String FCustId_fnumber; //M 发往地
  private  String F9HDC9XMBH; // 贡献项目编号
  /**
   * Deserialization also accepts the key FEntity_FEntryID for this field.
   */
  @JsonAlias("FEntity_FEntryID")
  private String FEntity9FEntryID; //M 分录ID


  @NotGetJDField
  private String orderNo; //唯一编码
  public static void main(String[] args) {
    K3CloudPullServer_PT.BeanToJDQueryStr(GetOtherOutOrderBo.class);

  }



}
