/*
 * Serializable data holder for one order payload. Header codes are wrapped in Fnumber1, and the
 * bill number, date, status and owner type are plain strings. It also carries one
 * FInStockFinEntity and a list of FInStockEntryEntity rows. Lombok supplies the accessors, equals,
 * hashCode and toString.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.in;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.FInStockEntryEntity;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.FInStockFinEntity;
import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.Fnumber1;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class SendCGRKOrderBo implements Serializable {
    private String FBillNo;
    private Fnumber1 FStockOrgId;
    private String FDate;
    private Fnumber1 FBillTypeID;
    private String FOwnerTypeIdHead;
    private Fnumber1 FOwnerIdHead;
    private Fnumber1 FPurchaseOrgId;
    private Fnumber1 FSupplierId;
    /**
     * When reading JSON, Jackson also accepts the key fStockerId for this field.
     */
    @JsonAlias("fStockerId")
    private Fnumber1 FStockerId;
    private String FDocumentStatus;
    private Fnumber1 FCreatorId;
    private Fnumber1 FSRCBILLTYPEID;
    private Fnumber1 FSRCBillNo;
    @JsonAlias("fid")
    private String fid;
    private FInStockFinEntity FInStockFin;
    private List<FInStockEntryEntity> FInStockEntry;

}
