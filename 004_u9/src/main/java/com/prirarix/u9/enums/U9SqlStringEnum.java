/*
 * Fixed SQL Server query texts, each paired with a label, that read document and master data by
 * joining header, line and item or site tables. The column aliases set the key each value is
 * returned under. Each constant whose name does not end in Test keeps only rows whose ModifiedOn
 * falls within the last five minutes of the database server's clock. Each Test variant drops that
 * window, so it returns every matching row, and some Test variants add an organisation filter
 * instead.
 */
package com.prirarix.u9.enums;

public enum U9SqlStringEnum {

    /**
     * One row per report, joined to the item master on the item id to add its code, name and
     * specs.
     */
    WAN_GONG_BAO_GAO_DAN("select cr.Org 'FPrdOrgId_fname',cr.DocNo 'FBillNo',im.Code 'FMaterialId_fnumber'," +
            "im.Name 'FMaterialName',cr.Createdby 'FCreatorId_fname',cr.ModifiedBy 'FModifierId_fname'," +
            "cr.Remark 'FDescription',cr.CompleteQty 'FQty',cr.ProductLotNo 'FLot_fname',im.SPECS 'FSpecification'," +
            "cr.Project 'F9HDC9XMBH' from MO_CompleteRpt cr join CBO_ItemMaster im " +
            "on cr.item = im.id where cr.ModifiedOn > DATEADD(minute,-5,GETDATE())","完工报告单"),
    /**
     * Joins header to lines, so a shipment with three lines gives three rows that repeat the
     * header columns. Only the header's ModifiedOn is tested, so an edit to a line alone is not
     * picked up.
     */
    CHU_HUO_DAN("select sp.DocNo 'FBillNo',sp.Createdby 'FCreatorId_fname',sp.ModifiedBy 'FModifierId_fname',sp.CreatedOn 'FCreateDate'," +
            "sp.ModifiedOn 'FModifyDate',im.code 'FMaterialId_fnumber',sl.LotInfo_LotCode 'FLot_fname',sl.ShipQtyTUAmount 'FQty',sp.Payer_Code 'FCustId_fnumber',sl.Project 'F9HDC9XMBH' " +
            "from SM_Ship sp join SM_ShipLine sl on sp.id=sl.Ship join CBO_ItemMaster im on sl.ItemInfo_ItemID = im.id where sp.ModifiedOn > DATEADD(minute,-5,GETDATE())","出货单"),
    /**
     * Returns both the header id and the line id, so each row can be traced back to a single line
     * of its document.
     */
    SHENG_CHAN_LING_LIAO_DAN("select idc.DocNo 'FBillNo',idc.Createdby 'FCreatorId_fname',idc.ModifiedBy 'FModifierId_fname'," +
            "idc.CreatedOn 'FCreateDate',idc.ModifiedOn 'FModifyDate',im.code 'FMaterialId_fnumber',idl.LotNo 'FLot_fname'," +
            "idl.IssuedQty 'FAppQty',idl.Project 'FProjectNO' ,idc.id as 'fid',idl.id as 'FEntity9FEntryID' from MO_IssueDoc idc join MO_IssueDocLine idl on idl.IssueDoc = idc.id " +
            "join CBO_ItemMaster im on idl.item = im.id where idc.ModifiedOn > DATEADD(minute,-5,GETDATE())","生产领料单"),
    /**
     * Same select as the windowed query above, but with no WHERE clause, so every issue document
     * line is returned.
     */
    SHENG_CHAN_LING_LIAO_DANTest("select idc.DocNo 'FBillNo',idc.Createdby 'FCreatorId_fname',idc.ModifiedBy 'FModifierId_fname'," +
            "idc.CreatedOn 'FCreateDate',idc.ModifiedOn 'FModifyDate',im.code 'FMaterialId_fnumber',idl.LotNo 'FLot_fname'," +
            "idl.IssuedQty 'FAppQty',idl.Project 'FProjectNO' ,idc.id as 'fid',idl.id as 'FEntity9FEntryID' from MO_IssueDoc idc join MO_IssueDocLine idl on idl.IssueDoc = idc.id " +
            "join CBO_ItemMaster im on idl.item = im.id ","生产领料单"),
    /**
     * One row per receipt line, carrying the header id and the line id. Quantity is taken from
     * ArriveQtyCU.
     */
    SHOU_HUO_DAN("select rm.Payer_ShortName 'FSupplierId_Fnumber',rm.DocNo 'FBillNo',im.code 'FMaterialId_fnumber',im.name 'FMaterialName'," +
            "rm.Createdby 'FCreatorId_fname',rm.ModifiedBy 'FModifierId_fname',rl.ArriveQtyCU 'FQty',rl.RcvLotCode 'FLot_fname'," +
            "rl.Project 'F9HDC9XMH',rm.id as 'fid',rl.id 'FPOOrderEntry9FEntryID' " +
            "from PM_Receivement rm join PM_RcvLine rl on rm.id = rl.Receivement join CBO_ItemMaster im on rl.ItemInfo_ItemID = im.id where rm.ModifiedOn > DATEADD(minute,-5,GETDATE())","收货单"),
    /**
     * Unfiltered copy of the receipt query above.
     */
    SHOU_HUO_DANTest("select rm.Payer_ShortName 'FSupplierId_Fnumber',rm.DocNo 'FBillNo',im.code 'FMaterialId_fnumber',im.name 'FMaterialName'," +
            "rm.Createdby 'FCreatorId_fname',rm.ModifiedBy 'FModifierId_fname',rl.ArriveQtyCU 'FQty',rl.RcvLotCode 'FLot_fname'," +
            "rl.Project 'F9HDC9XMH',rm.id as 'fid',rl.id 'FPOOrderEntry9FEntryID' " +
            "from PM_Receivement rm join PM_RcvLine rl on rm.id = rl.Receivement join CBO_ItemMaster im on rl.ItemInfo_ItemID = im.id","收货单"),
    /**
     * Limits items to the organisation whose code is '001' as well as to the five-minute window.
     */
    GOODS("select a.code 'goodNo',a.name 'goodName',a.SPECS 'specifications' from CBO_ItemMaster a join Base_Organization b on a.org = b.id where b.code = '001' and a.ModifiedOn > DATEADD(minute,-5,GETDATE())","物料"),
    /**
     * No join and no filter, so it reads the whole item master across all organisations.
     */
    GOODSTest("select code 'goodNo',name 'goodName',SPECS 'specifications' from CBO_ItemMaster","物料"),
    /**
     * Joins each customer to its sites, so a customer with two sites gives two rows, one per
     * address. The _trl tables are joined on the same id as their base rows.
     */
    CUSTOMER("Select a.code 'number',b.name 'name',cst.Name 'address' from cbo_customer a join cbo_customer_trl b on a.id=b.id join CBO_CustomerSite cs on a.id = cs.Customer join CBO_CustomerSite_trl cst on cs.id = cst.id where a.ModifiedOn > DATEADD(minute,-5,GETDATE())","客户"),
    /**
     * No time window, but restricted to customers of organisation '001'.
     */
    CUSTOMERTest("Select a.code 'number',b.name 'name',cst.Name 'address' from cbo_customer a join cbo_customer_trl b on a.id=b.id join CBO_CustomerSite cs on a.id = cs.Customer join CBO_CustomerSite_trl cst on cs.id = cst.id join Base_Organization bo on a.org = bo.id where bo.code = '001'","客户"),
    /**
     * One row per supplier site, which again may repeat a supplier.
     */
    CONSIGNOR("Select slt.name 'name',sl.code 'number',slst.Name 'address' from CBO_Supplier sl join CBO_Supplier_trl slt on sl.id = slt.id join CBO_SupplierSite sls on sl.id = sls.Supplier join CBO_SupplierSite_trl slst on sls.id = slst.id where sl.ModifiedOn > DATEADD(minute,-5,GETDATE())","供应商"),
    CONSIGNORTest("Select slt.name 'name',sl.code 'number',slst.Name 'address' from CBO_Supplier sl join CBO_Supplier_trl slt on sl.id = slt.id join CBO_SupplierSite sls on sl.id = sls.Supplier join CBO_SupplierSite_trl slst on sls.id = slst.id join Base_Organization bo on sl.org = bo.id where bo.code = '001'","供应商")

    ;

    U9SqlStringEnum(String value, String desc){
        this.value = value;
        this.desc = desc;
    }

    /**
     * Held unchanged and returned as-is by getValue, with nothing added to it.
     */
    private String value;
    private String desc;

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
