/*
 * Serializable Lombok bean for one material row built by getData; @Excel gives the annotated
 * fields display names.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.good.getbean;

import com.prirarix.common.annotation.Excel;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;


@Getter
@Setter
@ToString
@EqualsAndHashCode
public class JDPTBaseGOOD implements Serializable{


    private String FStoreUnitID;

    //产品编码
    @Excel(name = "产品编码")
    private String goodNo;

    //产品名称
    @Excel(name = "产品名称")
    private String goodName;

    //规格
    @Excel(name = "规格")
    private String specifications;


    //基本单位

    @Excel(name = "物料基本单位")
    private String FBaseUnitId;


    /**
     * Filled from column 1; its value is passed to the material pull-flag write-back.
     */
    @Excel(name = "erpId")
    private String fid;
}
