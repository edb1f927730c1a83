/*
 * Adds an order number, an id, a material code and a list of detail entries to the base
 * receive-bill type, and callSuper makes equals and hashCode include the parent's fields.
 */
package com.prirarix.messageforwardapi.jindie.entity.inOrder.send;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.BaseReceiveBillOrderBo;

import java.util.List;

@lombok.Data
@lombok.EqualsAndHashCode(callSuper = true)
public class SendReceiveBillOrderBo extends BaseReceiveBillOrderBo {
    private String orderNo;

    private String fid;

    @JsonAlias({"fMaterialId_fnumber"})
    private String FMaterialId_fnumber;

    private List<SendDetailEntityOrderBo> entityOrderBos;

}
