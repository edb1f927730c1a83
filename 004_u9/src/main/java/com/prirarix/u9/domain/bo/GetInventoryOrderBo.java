/*
 * Receives one record read from JSON with capitalized keys, keeping bill number, user names,
 * dates, material and lot values as strings.
 */
package com.prirarix.u9.domain.bo;

import com.fasterxml.jackson.annotation.JsonAlias;

import java.io.Serializable;

import lombok.Data;

@Data
public class GetInventoryOrderBo implements Serializable {

    /**
     * JsonAlias only affects reading, so each listed key is accepted on input while output names
     * still come from the Lombok getters.
     */
    @JsonAlias(value = "FBillNo")
    private String FBillNo;

    @JsonAlias(value = "FCreatorId_fname")
    private String FCreatorId_fname;

    @JsonAlias(value = "FModifierId_fname")
    private String FModifierId_fname;

    @JsonAlias(value = "FCreateDate")
    private String FCreateDate;

    @JsonAlias(value = "FModifyDate")
    private String FModifyDate;

    @JsonAlias(value = "FMaterialId_fnumber")
    private String FMaterialId_fnumber;

    @JsonAlias(value = "FMaterialId")
    private String FMaterialId;

    @JsonAlias(value = "FLot_fname")
    private String FLot_fname;

    /**
     * Unlike the other keys, this one is lowercase in the input.
     */
    @JsonAlias(value = "fid")
    private String fid;

}
