/*
 * Holds one stock-in order entry with its source-document link fields (rule, source table, source
 * bill and source entry ids) as strings, with Lombok generating the accessors.
 */
package com.prirarix.messageforwardapi.jindie.entity.inOrder.get;

import com.fasterxml.jackson.annotation.JsonAlias;
import lombok.Data;

/**
 * 入库单查询实体类，包含源单关联字段
 */
@Data
public class GetStockInOrderBySLTZDBo {

    private String FBillNo;

    @JsonAlias("fMaterialId_fnumber")
    private String FMaterialId_fnumber;

    private String FMaterialName;

    @JsonAlias("FInStockEntry_FEntryID")
    private String FInStockEntry9FEntryID;

    @JsonAlias("FInStockEntry_Link_FRuleId")
    private String FInStockEntry9Link9FRuleId;

    @JsonAlias("FInStockEntry_Link_FSTableName")
    private String FInStockEntry9Link9FSTableName;

    @JsonAlias("FInStockEntry_Link_FSBillId")
    private String FInStockEntry9Link9FSBillId;

    @JsonAlias("FInStockEntry_Link_FSId")
    private String FInStockEntry9Link9FSId;

    private String fid;
}
