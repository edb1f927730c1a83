/*
 * A mutable data holder for one row of a stock-in document: a flat set of String values,
 * references to the helper types Fnumber1, FAuxpropId1, FSerialSubEntity1 and FBFLowId1, and two
 * lists of link objects. Callers fill it through the setters and read it through the getters; no
 * method reads or changes another field, so the order of calls does not matter. One field carries
 * a fastjson2 annotation that fixes its JSON key, which marks the object as a JSON payload. The
 * class does no validation, parsing, defaulting or copying. toString lists the fields through
 * their getters.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.entity;

import com.alibaba.fastjson2.annotation.JSONField;
import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import lombok.Data;

import java.util.List;

@Data
public class FInStockEntryEntity {
    /**
     * Every field starts as null and nothing in the class fills a default. An entry built with the
     * no-argument constructor and never set reports null from each getter, and toString prints the
     * word null.
     */
    private String FInStockType;  /*入库类型*/
    /**
     * Flags like this one are kept as String, not boolean. Whatever text a caller sets is held and
     * passed on unchanged, without any check that it is a recognised value.
     */
    private String FIsNew;
    private String FProductType;/*产品类型*/
    /**
     * The order ids and the sequence number below are text, so no numeric range or overflow
     * applies. An entry sequence of 3 is stored as the string 3, and comparing two sequences needs
     * parsing by the caller.
     */
    private String FMoId;/*生产订单id*/
    private String FMoEntryId;/*生产订单分录id*/
    private String FMOMAINENTRYID;/*生产订单主产品id*/
    private String FMoEntrySeq;/*生产订单分录行号*/
    /**
     * The FSrc fields are separate strings. Nothing here checks that they are set together or that
     * they agree with the FMo fields above.
     */
    private String FSrcEntryId;
    private String FSrcBillType;
    private String FSrcInterId;
    private String FSrcBillNo;
    private String FSrcEntrySeq;

    /**
     * FMaterialID further down differs from this name only in letter case. The two are separate
     * fields with separate getters and setters, so setting one leaves the other unchanged, and a
     * caller must choose which spelling to fill.
     */
    private Fnumber1 FMaterialId;
    private Fnumber1 FUnitID;
    private Fnumber1 FBaseUnitId;/*基本单位*/
    /**
     * Quantities are strings, so this class does no arithmetic, rounding or unit conversion. A
     * value such as 12.5 is held exactly as the text it was given, and checking that the real
     * quantity does not exceed the must quantity is left to the caller.
     */
    private String FMustQty;/*应收数量*/
    private String FRealQty;/*实收数量*/
    /**
     * The trailing 1 is part of the field name, so the accessors are getFWorkShopId1 and
     * setFWorkShopId1.
     */
    private Fnumber1 FWorkShopId1; /*部门*/
    /**
     * FOWNERTYPEID and FOWNERID further down are case-only twins of this field and the next. Each
     * pair is two independent fields, and the class never copies a value from one spelling to the
     * other.
     */
    private String FOwnerTypeId;/*货主类型*/
    private Fnumber1 FOwnerId; /*货主*/
    private Fnumber1 FStockId; /*仓库*/
    private String FMoBillNo;/*生产订单编号*/

    private Fnumber1 FStockStatusId;/*库存状态*/
    /**
     * A keeper type held as plain text is paired with an Fnumber1 reference, the same shape as the
     * owner pair above. The two are set separately and never checked against each other.
     */
    private String FKeeperTypeId;
    private Fnumber1 FKeeperId;
    private String FReturnType;
    /**
     * FAppQty further down differs from this name only in letter case and is a separate field. A
     * value set through setFAPPQty lands only here.
     */
    private String FAPPQty;
    private String FQty;
    private Fnumber1 FCarryUnitId; /*携带单位*/
    /**
     * Unlike most reference fields here, which use Fnumber1, this one uses FAuxpropId1.
     */
    private FAuxpropId1 FAuxpropId; /*辅助属性*/
    private String FBaseMustQty;
    private String FBasePrdRealQty;
    private String FBaseRealQty;
    private String FBaseSelReStkQty;
    private Fnumber1 FBomId;/*BOM版本*/
    private String FCheckProduct;
    private String FCostRate;
    private String FEntryID;
    /**
     * Dates are strings and no format is enforced. The text that is set is the same text that
     * getFExpiryDate and getFProduceDate return.
     */
    private String FExpiryDate;/*到期日期*/
    private String FISBACKFLUSH;
    private String FIsFinished;/*是否产品完工*/
    private String FIsOverLegalOrg;
    /**
     * FLINEID and FLot hold Fnumber1 references rather than plain strings, so they are nested
     * objects when the entry is turned to text or JSON.
     */
    private Fnumber1 FLINEID;
    private Fnumber1 FLot;/*批号*/
    private String FMemo;/*备注*/
    private String FMtoNo;/*计划跟踪号*/
    private String FProduceDate;/*生产日期*/
    private String FProjectNo;/*项目号*/
    private String FSecRealQty;/*实收数量(辅)*/
    private Fnumber1 FSecUnitId;/*辅单位*/
    private String FSelReStkQty;
    private String FSendRowId;

    /**
     * A single FSerialSubEntity1 object, not a list. Holding several serial rows would depend on
     * what that type contains.
     */
    private FSerialSubEntity1 FSerialSubEntity;/*序列号子单据体*/
    private Fnumber1 FShiftGroupId;
    private String FSrcBusinessType;
    private Fnumber1 FStockLocId;/*仓位*/
    private String FStockRealQty;
    /**
     * Case-only twin of FMaterialId near the top. It is read and written only through
     * getFMaterialID and setFMaterialID.
     */
    private Fnumber1 FMaterialID;
    private Fnumber1 FParentMaterialId;
    private Fnumber1 FPriceUnitID;
    private String FBaseUnitQty;
    /**
     * Three fields carry the NotGetJDField marker. Any effect it has comes from code that inspects
     * the annotation; within this class these fields have ordinary getters and setters and appear
     * in toString like the rest.
     */
    @NotGetJDField
    private String FOWNERTYPEID;
    @NotGetJDField
    private Fnumber1 FOWNERID;
    @NotGetJDField
    private Fnumber1 FRemainInStockUnitId;
    /**
     * The four quantity kinds Acct, Count, Gain and Loss repeat under the Base and Sec prefixes,
     * with further Ext variants below. Each is an independent string, and no value such as count
     * minus book quantity is computed from the others here.
     */
    private String FAcctQty;
    private String FCountQty;
    private String FGainQty;
    private String FLossQty;
    private String FBaseAcctQty;
    private String FBaseCountQty;
    private String FBaseGainQty;
    private String FBaseLossQty;
    private String FSecAcctQty;
    private String FSecCountQty;
    private String FSecLossQty;
    private String FSecGainQty;
    private String FExtAuxUnitQty;
    private String FExtSecAcctQty;
    private String FExtSecLOSSQty;
    private String FExtGainQty;
    private String FPPBomBillNo;
    private String FAppQty;
    private String FActualQty;/*实际数量*/
    private Fnumber1 FStockUnitId;/*库存单位*/
    private String FParentOwnerTypeId;/*父项货主类型*/
    private Fnumber1 FParentOwnerId;/*父项货主*/
    //自定义
    @JSONField(name = "F_HDC_Assistant")
    private Fnumber1 F_HDC_Assistant;/*辅助资料*/
    /**
     * These custom fields are plain strings with no format rules. F_HDC_Decimal is kept as text
     * even though its name suggests a number.
     */
    private String F_HDC_Decimal;
    private String FF100001;
    private String F_HDC_JTHW;
    /**
     * The class never creates or copies either link list. Until a setter runs, the list is null
     * rather than empty, and afterwards it is the caller's own list object.
     */
    private List<FInStockEntry_Link1> FInStockEntry_Link;
    private List<FEntry_Link1> FEntity_Link;
    private FBFLowId1 FBFLowId; /*业务流程*/


    /**
     * The owner accessors for the mixed-case fields come first. The upper-case twins follow, and
     * each pair touches only its own field.
     */
    public String getFOwnerTypeId() {
        return FOwnerTypeId;
    }

    /**
     * Stores the given text as is, including null. The most recent call wins.
     */
    public void setFOwnerTypeId(String FOwnerTypeId) {
        this.FOwnerTypeId = FOwnerTypeId;
    }

    public Fnumber1 getFOwnerId() {
        return FOwnerId;
    }

    public void setFOwnerId(Fnumber1 FOwnerId) {
        this.FOwnerId = FOwnerId;
    }

    /**
     * Reads only the upper-case field. It never falls back to FOwnerTypeId when this one is null.
     */
    public String getFOWNERTYPEID() {
        return FOWNERTYPEID;
    }

    public void setFOWNERTYPEID(String FOWNERTYPEID) {
        this.FOWNERTYPEID = FOWNERTYPEID;
    }

    /**
     * Returns the Fnumber1 reference held in FOWNERID, not a copy, and never consults FOwnerId.
     */
    public Fnumber1 getFOWNERID() {
        return FOWNERID;
    }

    public void setFOWNERID(Fnumber1 FOWNERID) {
        this.FOWNERID = FOWNERID;
    }

    /**
     * Reads the mixed-case FMaterialId only. If a caller filled FMaterialID instead, this returns
     * null.
     */
    public Fnumber1 getFMaterialId() {
        return FMaterialId;
    }

    public void setFMaterialId(Fnumber1 FMaterialId) {
        this.FMaterialId = FMaterialId;
    }

    /**
     * Reads the upper-case FMaterialID only. It is independent of getFMaterialId above.
     */
    public Fnumber1 getFMaterialID() {
        return FMaterialID;
    }

    public void setFMaterialID(Fnumber1 FMaterialID) {
        this.FMaterialID = FMaterialID;
    }

    /**
     * Getters from here on return the stored field directly. Strings and nested objects are handed
     * back by reference, not copied, and anything never set comes back as null.
     */
    public String getFInStockType() {
        return FInStockType;
    }

    public String getFIsNew() {
        return FIsNew;
    }

    public String getFProductType() {
        return FProductType;
    }

    public String getFMoId() {
        return FMoId;
    }

    public String getFMoEntryId() {
        return FMoEntryId;
    }

    public String getFMOMAINENTRYID() {
        return FMOMAINENTRYID;
    }

    public String getFMoEntrySeq() {
        return FMoEntrySeq;
    }

    public String getFSrcEntryId() {
        return FSrcEntryId;
    }

    public String getFSrcBillType() {
        return FSrcBillType;
    }

    public String getFSrcInterId() {
        return FSrcInterId;
    }

    public String getFSrcBillNo() {
        return FSrcBillNo;
    }

    public String getFSrcEntrySeq() {
        return FSrcEntrySeq;
    }

    public Fnumber1 getFUnitID() {
        return FUnitID;
    }

    public Fnumber1 getFBaseUnitId() {
        return FBaseUnitId;
    }

    /**
     * Returns the text unchanged. A caller comparing it with getFRealQty must parse both, and a
     * value set as 5.0 is not turned into 5.
     */
    public String getFMustQty() {
        return FMustQty;
    }

    public String getFRealQty() {
        return FRealQty;
    }

    /**
     * The only getter whose name keeps the trailing digit of its field.
     */
    public Fnumber1 getFWorkShopId1() {
        return FWorkShopId1;
    }
    public Fnumber1 getFStockId() {
        return FStockId;
    }

    public String getFMoBillNo() {
        return FMoBillNo;
    }

    public Fnumber1 getFStockStatusId() {
        return FStockStatusId;
    }

    public String getFKeeperTypeId() {
        return FKeeperTypeId;
    }

    public Fnumber1 getFKeeperId() {
        return FKeeperId;
    }

    public String getFReturnType() {
        return FReturnType;
    }

    /**
     * Reads only the upper-case FAPPQty field, not the case-only twin FAppQty.
     */
    public String getFAPPQty() {
        return FAPPQty;
    }

    public String getFQty() {
        return FQty;
    }

    public Fnumber1 getFCarryUnitId() {
        return FCarryUnitId;
    }

    public FAuxpropId1 getFAuxpropId() {
        return FAuxpropId;
    }

    public String getFBaseMustQty() {
        return FBaseMustQty;
    }

    public String getFBasePrdRealQty() {
        return FBasePrdRealQty;
    }

    public String getFBaseRealQty() {
        return FBaseRealQty;
    }

    public String getFBaseSelReStkQty() {
        return FBaseSelReStkQty;
    }

    public Fnumber1 getFBomId() {
        return FBomId;
    }

    public String getFCheckProduct() {
        return FCheckProduct;
    }

    public String getFCostRate() {
        return FCostRate;
    }

    public String getFEntryID() {
        return FEntryID;
    }

    public String getFExpiryDate() {
        return FExpiryDate;
    }

    /**
     * Returns the flag text as stored. An unset flag gives null, not false.
     */
    public String getFISBACKFLUSH() {
        return FISBACKFLUSH;
    }

    public String getFIsFinished() {
        return FIsFinished;
    }

    public String getFIsOverLegalOrg() {
        return FIsOverLegalOrg;
    }

    public Fnumber1 getFLINEID() {
        return FLINEID;
    }

    public Fnumber1 getFLot() {
        return FLot;
    }

    public String getFMemo() {
        return FMemo;
    }

    public String getFMtoNo() {
        return FMtoNo;
    }

    public String getFProduceDate() {
        return FProduceDate;
    }

    public String getFProjectNo() {
        return FProjectNo;
    }

    public String getFSecRealQty() {
        return FSecRealQty;
    }

    public Fnumber1 getFSecUnitId() {
        return FSecUnitId;
    }

    public String getFSelReStkQty() {
        return FSelReStkQty;
    }

    public String getFSendRowId() {
        return FSendRowId;
    }

    public FSerialSubEntity1 getFSerialSubEntity() {
        return FSerialSubEntity;
    }

    public Fnumber1 getFShiftGroupId() {
        return FShiftGroupId;
    }

    public String getFSrcBusinessType() {
        return FSrcBusinessType;
    }

    public Fnumber1 getFStockLocId() {
        return FStockLocId;
    }

    public String getFStockRealQty() {
        return FStockRealQty;
    }

    public Fnumber1 getFParentMaterialId() {
        return FParentMaterialId;
    }

    public Fnumber1 getFPriceUnitID() {
        return FPriceUnitID;
    }

    public String getFBaseUnitQty() {
        return FBaseUnitQty;
    }

    /**
     * This field carries the NotGetJDField marker, but the getter itself is plain and returns the
     * reference as held.
     */
    public Fnumber1 getFRemainInStockUnitId() {
        return FRemainInStockUnitId;
    }

    public String getFAcctQty() {
        return FAcctQty;
    }

    public String getFCountQty() {
        return FCountQty;
    }
    /**
     * Gain and loss quantities come back as independent strings. Nothing derives one from the
     * count and book quantities.
     */
    public String getFGainQty() {
        return FGainQty;
    }

    public String getFLossQty() {
        return FLossQty;
    }

    public String getFBaseAcctQty() {
        return FBaseAcctQty;
    }

    public String getFBaseCountQty() {
        return FBaseCountQty;
    }

    public String getFBaseGainQty() {
        return FBaseGainQty;
    }

    public String getFBaseLossQty() {
        return FBaseLossQty;
    }

    public String getFSecAcctQty() {
        return FSecAcctQty;
    }

    public String getFSecCountQty() {
        return FSecCountQty;
    }

    public String getFSecLossQty() {
        return FSecLossQty;
    }

    public String getFSecGainQty() {
        return FSecGainQty;
    }

    public String getFExtAuxUnitQty() {
        return FExtAuxUnitQty;
    }

    public String getFExtSecAcctQty() {
        return FExtSecAcctQty;
    }

    public String getFExtSecLOSSQty() {
        return FExtSecLOSSQty;
    }

    public String getFExtGainQty() {
        return FExtGainQty;
    }

    public String getFPPBomBillNo() {
        return FPPBomBillNo;
    }

    /**
     * Returns the text set for the actual quantity, unchanged and possibly null.
     */
    public String getFActualQty() {
        return FActualQty;
    }

    public Fnumber1 getFStockUnitId() {
        return FStockUnitId;
    }

    public String getFParentOwnerTypeId() {
        return FParentOwnerTypeId;
    }

    public Fnumber1 getFParentOwnerId() {
        return FParentOwnerId;
    }

    /**
     * The JSON key for this value is fixed by the field annotation, not by this getter's name.
     */
    public Fnumber1 getF_HDC_Assistant() {
        return F_HDC_Assistant;
    }

    public String getF_HDC_Decimal() {
        return F_HDC_Decimal;
    }

    public String getFF100001() {
        return FF100001;
    }

    public String getF_HDC_JTHW() {
        return F_HDC_JTHW;
    }

    /**
     * Returns the held list itself, so adding or removing items through it changes this entity. It
     * is null until setFInStockEntry_Link is called.
     */
    public List<FInStockEntry_Link1> getFInStockEntry_Link() {
        return FInStockEntry_Link;
    }

    /**
     * The property is named FEntity_Link while its items are FEntry_Link1. It returns the stored
     * list reference, or null.
     */
    public List<FEntry_Link1> getFEntity_Link() {
        return FEntity_Link;
    }

    /**
     * Returns the FBFLowId1 reference as held.
     */
    public FBFLowId1 getFBFLowId() {
        return FBFLowId;
    }

    /**
     * Setters from here on assign the argument directly. They do no validation, trimming or
     * copying, accept null, and repeated calls keep only the last value.
     */
    public void setFInStockType(String FInStockType) {
        this.FInStockType = FInStockType;
    }

    public void setFIsNew(String FIsNew) {
        this.FIsNew = FIsNew;
    }

    public void setFProductType(String FProductType) {
        this.FProductType = FProductType;
    }

    public void setFMoId(String FMoId) {
        this.FMoId = FMoId;
    }

    public void setFMoEntryId(String FMoEntryId) {
        this.FMoEntryId = FMoEntryId;
    }

    /**
     * Sets only the upper-case FMOMAINENTRYID. The other FMo fields are left as they are.
     */
    public void setFMOMAINENTRYID(String FMOMAINENTRYID) {
        this.FMOMAINENTRYID = FMOMAINENTRYID;
    }

    public void setFMoEntrySeq(String FMoEntrySeq) {
        this.FMoEntrySeq = FMoEntrySeq;
    }

    public void setFSrcEntryId(String FSrcEntryId) {
        this.FSrcEntryId = FSrcEntryId;
    }

    public void setFSrcBillType(String FSrcBillType) {
        this.FSrcBillType = FSrcBillType;
    }

    public void setFSrcInterId(String FSrcInterId) {
        this.FSrcInterId = FSrcInterId;
    }

    public void setFSrcBillNo(String FSrcBillNo) {
        this.FSrcBillNo = FSrcBillNo;
    }

    public void setFSrcEntrySeq(String FSrcEntrySeq) {
        this.FSrcEntrySeq = FSrcEntrySeq;
    }

    /**
     * The unit reference is stored alone. FBaseUnitId, FSecUnitId and the other unit fields are
     * not updated to match.
     */
    public void setFUnitID(Fnumber1 FUnitID) {
        this.FUnitID = FUnitID;
    }

    public void setFBaseUnitId(Fnumber1 FBaseUnitId) {
        this.FBaseUnitId = FBaseUnitId;
    }

    /**
     * Accepts any text, even text that is not a number. The quantity is not parsed or
     * range-checked here.
     */
    public void setFMustQty(String FMustQty) {
        this.FMustQty = FMustQty;
    }

    public void setFRealQty(String FRealQty) {
        this.FRealQty = FRealQty;
    }

    public void setFWorkShopId1(Fnumber1 FWorkShopId1) {
        this.FWorkShopId1 = FWorkShopId1;
    }
    public void setFStockId(Fnumber1 FStockId) {
        this.FStockId = FStockId;
    }

    public void setFMoBillNo(String FMoBillNo) {
        this.FMoBillNo = FMoBillNo;
    }

    public void setFStockStatusId(Fnumber1 FStockStatusId) {
        this.FStockStatusId = FStockStatusId;
    }

    public void setFKeeperTypeId(String FKeeperTypeId) {
        this.FKeeperTypeId = FKeeperTypeId;
    }

    public void setFKeeperId(Fnumber1 FKeeperId) {
        this.FKeeperId = FKeeperId;
    }

    public void setFReturnType(String FReturnType) {
        this.FReturnType = FReturnType;
    }

    /**
     * Writes only FAPPQty. FAppQty keeps whatever it held before.
     */
    public void setFAPPQty(String FAPPQty) {
        this.FAPPQty = FAPPQty;
    }

    public void setFQty(String FQty) {
        this.FQty = FQty;
    }

    public void setFCarryUnitId(Fnumber1 FCarryUnitId) {
        this.FCarryUnitId = FCarryUnitId;
    }

    public void setFAuxpropId(FAuxpropId1 FAuxpropId) {
        this.FAuxpropId = FAuxpropId;
    }

    public void setFBaseMustQty(String FBaseMustQty) {
        this.FBaseMustQty = FBaseMustQty;
    }

    public void setFBasePrdRealQty(String FBasePrdRealQty) {
        this.FBasePrdRealQty = FBasePrdRealQty;
    }

    public void setFBaseRealQty(String FBaseRealQty) {
        this.FBaseRealQty = FBaseRealQty;
    }

    public void setFBaseSelReStkQty(String FBaseSelReStkQty) {
        this.FBaseSelReStkQty = FBaseSelReStkQty;
    }

    public void setFBomId(Fnumber1 FBomId) {
        this.FBomId = FBomId;
    }

    public void setFCheckProduct(String FCheckProduct) {
        this.FCheckProduct = FCheckProduct;
    }

    public void setFCostRate(String FCostRate) {
        this.FCostRate = FCostRate;
    }

    /**
     * The entry id is kept as text, so leading zeros or an empty string are stored unchanged.
     */
    public void setFEntryID(String FEntryID) {
        this.FEntryID = FEntryID;
    }

    public void setFExpiryDate(String FExpiryDate) {
        this.FExpiryDate = FExpiryDate;
    }

    public void setFISBACKFLUSH(String FISBACKFLUSH) {
        this.FISBACKFLUSH = FISBACKFLUSH;
    }

    public void setFIsFinished(String FIsFinished) {
        this.FIsFinished = FIsFinished;
    }

    public void setFIsOverLegalOrg(String FIsOverLegalOrg) {
        this.FIsOverLegalOrg = FIsOverLegalOrg;
    }

    public void setFLINEID(Fnumber1 FLINEID) {
        this.FLINEID = FLINEID;
    }

    public void setFLot(Fnumber1 FLot) {
        this.FLot = FLot;
    }

    public void setFMemo(String FMemo) {
        this.FMemo = FMemo;
    }

    public void setFMtoNo(String FMtoNo) {
        this.FMtoNo = FMtoNo;
    }

    public void setFProduceDate(String FProduceDate) {
        this.FProduceDate = FProduceDate;
    }

    public void setFProjectNo(String FProjectNo) {
        this.FProjectNo = FProjectNo;
    }

    public void setFSecRealQty(String FSecRealQty) {
        this.FSecRealQty = FSecRealQty;
    }

    public void setFSecUnitId(Fnumber1 FSecUnitId) {
        this.FSecUnitId = FSecUnitId;
    }

    public void setFSelReStkQty(String FSelReStkQty) {
        this.FSelReStkQty = FSelReStkQty;
    }

    public void setFSendRowId(String FSendRowId) {
        this.FSendRowId = FSendRowId;
    }

    /**
     * Replaces the whole serial sub-entity reference. The previous object is not merged into the
     * new one.
     */
    public void setFSerialSubEntity(FSerialSubEntity1 FSerialSubEntity) {
        this.FSerialSubEntity = FSerialSubEntity;
    }

    public void setFShiftGroupId(Fnumber1 FShiftGroupId) {
        this.FShiftGroupId = FShiftGroupId;
    }

    public void setFSrcBusinessType(String FSrcBusinessType) {
        this.FSrcBusinessType = FSrcBusinessType;
    }

    public void setFStockLocId(Fnumber1 FStockLocId) {
        this.FStockLocId = FStockLocId;
    }

    public void setFStockRealQty(String FStockRealQty) {
        this.FStockRealQty = FStockRealQty;
    }

    public void setFParentMaterialId(Fnumber1 FParentMaterialId) {
        this.FParentMaterialId = FParentMaterialId;
    }

    public void setFPriceUnitID(Fnumber1 FPriceUnitID) {
        this.FPriceUnitID = FPriceUnitID;
    }

    public void setFBaseUnitQty(String FBaseUnitQty) {
        this.FBaseUnitQty = FBaseUnitQty;
    }

    /**
     * One of the marked fields, but the setter works the same as the others.
     */
    public void setFRemainInStockUnitId(Fnumber1 FRemainInStockUnitId) {
        this.FRemainInStockUnitId = FRemainInStockUnitId;
    }

    public void setFAcctQty(String FAcctQty) {
        this.FAcctQty = FAcctQty;
    }

    public void setFCountQty(String FCountQty) {
        this.FCountQty = FCountQty;
    }
    /**
     * Gain and loss are written independently. Setting one does not clear or adjust the other.
     */
    public void setFGainQty(String FGainQty) {
        this.FGainQty = FGainQty;
    }

    public void setFLossQty(String FLossQty) {
        this.FLossQty = FLossQty;
    }

    public void setFBaseAcctQty(String FBaseAcctQty) {
        this.FBaseAcctQty = FBaseAcctQty;
    }

    public void setFBaseCountQty(String FBaseCountQty) {
        this.FBaseCountQty = FBaseCountQty;
    }

    public void setFBaseGainQty(String FBaseGainQty) {
        this.FBaseGainQty = FBaseGainQty;
    }

    public void setFBaseLossQty(String FBaseLossQty) {
        this.FBaseLossQty = FBaseLossQty;
    }

    public void setFSecAcctQty(String FSecAcctQty) {
        this.FSecAcctQty = FSecAcctQty;
    }

    public void setFSecCountQty(String FSecCountQty) {
        this.FSecCountQty = FSecCountQty;
    }

    public void setFSecLossQty(String FSecLossQty) {
        this.FSecLossQty = FSecLossQty;
    }

    public void setFSecGainQty(String FSecGainQty) {
        this.FSecGainQty = FSecGainQty;
    }

    public void setFExtAuxUnitQty(String FExtAuxUnitQty) {
        this.FExtAuxUnitQty = FExtAuxUnitQty;
    }

    public void setFExtSecAcctQty(String FExtSecAcctQty) {
        this.FExtSecAcctQty = FExtSecAcctQty;
    }

    public void setFExtSecLOSSQty(String FExtSecLOSSQty) {
        this.FExtSecLOSSQty = FExtSecLOSSQty;
    }

    public void setFExtGainQty(String FExtGainQty) {
        this.FExtGainQty = FExtGainQty;
    }

    /**
     * Stores the text for FPPBomBillNo as given. It is not checked against FBomId.
     */
    public void setFPPBomBillNo(String FPPBomBillNo) {
        this.FPPBomBillNo = FPPBomBillNo;
    }

    public void setFActualQty(String FActualQty) {
        this.FActualQty = FActualQty;
    }

    public void setFStockUnitId(Fnumber1 FStockUnitId) {
        this.FStockUnitId = FStockUnitId;
    }

    public void setFParentOwnerTypeId(String FParentOwnerTypeId) {
        this.FParentOwnerTypeId = FParentOwnerTypeId;
    }

    public void setFParentOwnerId(Fnumber1 FParentOwnerId) {
        this.FParentOwnerId = FParentOwnerId;
    }

    /**
     * Stores the Fnumber1 reference that is serialized under the fixed key F_HDC_Assistant.
     */
    public void setF_HDC_Assistant(Fnumber1 F_HDC_Assistant) {
        this.F_HDC_Assistant = F_HDC_Assistant;
    }

    public void setF_HDC_Decimal(String F_HDC_Decimal) {
        this.F_HDC_Decimal = F_HDC_Decimal;
    }

    public void setFF100001(String FF100001) {
        this.FF100001 = FF100001;
    }

    public void setF_HDC_JTHW(String F_HDC_JTHW) {
        this.F_HDC_JTHW = F_HDC_JTHW;
    }

    /**
     * Keeps the caller's list object. Later changes the caller makes to that list show through
     * getFInStockEntry_Link.
     */
    public void setFInStockEntry_Link(List<FInStockEntry_Link1> FInStockEntry_Link) {
        this.FInStockEntry_Link = FInStockEntry_Link;
    }

    /**
     * Like the setter above, stores the list reference without copying. Null is allowed.
     */
    public void setFEntity_Link(List<FEntry_Link1> FEntity_Link) {
        this.FEntity_Link = FEntity_Link;
    }

    /**
     * Replaces the FBFLowId1 reference. Null clears it.
     */
    public void setFBFLowId(FBFLowId1 FBFLowId) {
        this.FBFLowId = FBFLowId;
    }

    @Override
    public String toString() {
        // Builds one string by concatenating each field through its getter, in a fixed order. Null
        // values print as null, nested objects use their own toString, and lists print in the
        // standard List form. Case-only twins are listed separately: with only FMaterialID set,
        // the output shows FMaterialId=null first and FMaterialID with its value later.
        return "FInStockEntryEntity(" +
                "FInStockType=" + getFInStockType() +
                ", FIsNew=" + getFIsNew() +
                ", FProductType=" + getFProductType() +
                ", FMoId=" + getFMoId() +
                ", FMoEntryId=" + getFMoEntryId() +
                ", FMOMAINENTRYID=" + getFMOMAINENTRYID() +
                ", FMoEntrySeq=" + getFMoEntrySeq() +
                ", FSrcEntryId=" + getFSrcEntryId() +
                ", FSrcBillType=" + getFSrcBillType() +
                ", FSrcInterId=" + getFSrcInterId() +
                ", FSrcBillNo=" + getFSrcBillNo() +
                ", FSrcEntrySeq=" + getFSrcEntrySeq() +
                ", FMaterialId=" + getFMaterialId() +
                ", FUnitID=" + getFUnitID() +
                ", FBaseUnitId=" + getFBaseUnitId() +
                ", FMustQty=" + getFMustQty() +
                ", FRealQty=" + getFRealQty() +
                ", FWorkShopId1=" + getFWorkShopId1() +
                ", FOwnerTypeId=" + getFOwnerTypeId() +
                ", FOwnerId=" + getFOwnerId() +
                ", FStockId=" + getFStockId() +
                ", FMoBillNo=" + getFMoBillNo() +
                ", FStockStatusId=" + getFStockStatusId() +
                ", FKeeperTypeId=" + getFKeeperTypeId() +
                ", FKeeperId=" + getFKeeperId() +
                ", FReturnType=" + getFReturnType() +
                ", FAPPQty=" + getFAPPQty() +
                ", FQty=" + getFQty() +
                ", FCarryUnitId=" + getFCarryUnitId() +
                ", FAuxpropId=" + getFAuxpropId() +
                ", FBaseMustQty=" + getFBaseMustQty() +
                ", FBasePrdRealQty=" + getFBasePrdRealQty() +
                ", FBaseRealQty=" + getFBaseRealQty() +
                ", FBaseSelReStkQty=" + getFBaseSelReStkQty() +
                ", FBomId=" + getFBomId() +
                ", FCheckProduct=" + getFCheckProduct() +
                ", FCostRate=" + getFCostRate() +
                ", FEntryID=" + getFEntryID() +
                ", FExpiryDate=" + getFExpiryDate() +
                ", FISBACKFLUSH=" + getFISBACKFLUSH() +
                ", FIsFinished=" + getFIsFinished() +
                ", FIsOverLegalOrg=" + getFIsOverLegalOrg() +
                ", FLINEID=" + getFLINEID() +
                ", FLot=" + getFLot() +
                ", FMemo=" + getFMemo() +
                ", FMtoNo=" + getFMtoNo() +
                ", FProduceDate=" + getFProduceDate() +
                ", FProjectNo=" + getFProjectNo() +
                ", FSecRealQty=" + getFSecRealQty() +
                ", FSecUnitId=" + getFSecUnitId() +
                ", FSelReStkQty=" + getFSelReStkQty() +
                ", FSendRowId=" + getFSendRowId() +
                ", FSerialSubEntity=" + getFSerialSubEntity() +
                ", FShiftGroupId=" + getFShiftGroupId() +
                ", FSrcBusinessType=" + getFSrcBusinessType() +
                ", FStockLocId=" + getFStockLocId() +
                ", FStockRealQty=" + getFStockRealQty() +
                ", FMaterialID=" + getFMaterialID() +
                ", FParentMaterialId=" + getFParentMaterialId() +
                ", FPriceUnitID=" + getFPriceUnitID() +
                ", FBaseUnitQty=" + getFBaseUnitQty() +
                ", FOWNERTYPEID=" + getFOWNERTYPEID() +
                ", FOWNERID=" + getFOWNERID() +
                ", FRemainInStockUnitId=" + getFRemainInStockUnitId() +
                ", FAcctQty=" + getFAcctQty() +
                ", FCountQty=" + getFCountQty() +
                ", FGainQty=" + getFGainQty() +
                ", FLossQty=" + getFLossQty() +
                ", FBaseAcctQty=" + getFBaseAcctQty() +
                ", FBaseCountQty=" + getFBaseCountQty() +
                ", FBaseGainQty=" + getFBaseGainQty() +
                ", FBaseLossQty=" + getFBaseLossQty() +
                ", FSecAcctQty=" + getFSecAcctQty() +
                ", FSecCountQty=" + getFSecCountQty() +
                ", FSecLossQty=" + getFSecLossQty() +
                ", FSecGainQty=" + getFSecGainQty() +
                ", FExtAuxUnitQty=" + getFExtAuxUnitQty() +
                ", FExtSecAcctQty=" + getFExtSecAcctQty() +
                ", FExtSecLOSSQty=" + getFExtSecLOSSQty() +
                ", FExtGainQty=" + getFExtGainQty() +
                ", FPPBomBillNo=" + getFPPBomBillNo() +
                ", FAppQty=" + getFAPPQty() +
                ", FActualQty=" + getFActualQty() +
                ", FStockUnitId=" + getFStockUnitId() +
                ", FParentOwnerTypeId=" + getFParentOwnerTypeId() +
                ", FParentOwnerId=" + getFParentOwnerId() +
                ", F_HDC_Assistant=" + getF_HDC_Assistant() +
                ", F_HDC_Decimal=" + getF_HDC_Decimal() +
                ", FF100001=" + getFF100001() +
                ", F_HDC_JTHW=" + getF_HDC_JTHW() +
                ", FInStockEntry_Link=" + getFInStockEntry_Link() +
                ", FEntity_Link=" + getFEntity_Link() +
                ", FBFLowId=" + getFBFLowId() +
                ")";
    }
}
