/*
 * Holds one order detail line as string fields, with Lombok's Data generating the accessors.
 */
package com.prirarix.messageforwardapi.jindie.entity.inOrder.send;

import com.alibaba.fastjson2.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import lombok.Data;

@Data
public class SendDetailEntityOrderBo {
    @JsonAlias("fMaterialId_fnumber")
    private String   FMaterialId_fnumber; // 货号
    private String   FMaterialName; // 产品名称
    private String   FMateriaModel; // 规格型号
    private String   fqty;
    private String   originalQty;
    private String   projectNo; // 项目号
    @NotGetJDField
    private String   entryId; // 订单分录id
    @NotGetJDField
    private String   unitId;
    @NotGetJDField
    private String orderNo;
    /**
     * The key FDetailEntity_FEntryID fills this field in both libraries. fastjson2 reads and
     * writes it through JSONField, and Jackson accepts it on input through JsonAlias.
     */
    @JsonAlias("FDetailEntity_FEntryID")
    @JSONField(name = "FDetailEntity_FEntryID")
    private String   FDetailEntity9FEntryID;
}
