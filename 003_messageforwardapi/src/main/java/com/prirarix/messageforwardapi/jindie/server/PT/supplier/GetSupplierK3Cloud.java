package com.prirarix.messageforwardapi.jindie.server.PT.supplier;

import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethod;
import com.prirarix.messageforwardapi.jindie.server.PT.WritePullFlag;
import com.prirarix.messageforwardapi.jindie.server.PT.custom.GetCustomK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.PT.custom.getbean.JDCustom;
import com.prirarix.messageforwardapi.qrcode.config.WMSMethod;

import org.springframework.stereotype.Component;

/**
 * Pulls supplier rows (FName, FNumber, FAddress, FSupplierId) from K3Cloud the way GetCustomK3Cloud
 * pulls customers, forwards them to WMS as suppliers and marks each forwarded supplier as pulled.
 */
@Component
public class GetSupplierK3Cloud extends GetCustomK3Cloud {

    @Override
    protected WMSMethod wmsMethod() {
        // Sends the pulled rows to the WMS supplier method instead of the customer one.
        return WMSMethod.PT_Supplier;
    }

    @Override
    protected void writePullFlag(JDCustom jdCustom) {
        // Only the form id and the record's fid are passed; the other arguments stay null.
        WritePullFlag.backWriteToJD(K3CloudMethod.BD_Supplier.getFormId(), null, null, null, jdCustom.getFid());
    }
}
