/*
 * Lombok-generated accessors over an order's FID, bill number, stocker id and its list of
 * FEntityQTCK entry rows.
 */
package com.prirarix.messageforwardapi.jindie.entity.outOrder.send;

import com.prirarix.messageforwardapi.jindie.server.PT.send.entity.FEntityQTCK;
import lombok.Data;
import lombok.ToString;

import java.util.List;

@Data
@ToString
public class SendOtherOutOrderBo {
    private String FID;
    private String FBillNo;
    private String FStockerId;
    private List<FEntityQTCK> FEntity;
}
