package com.prirarix.messageforwardapi.qrcode.entity;

import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

/**
 * ERP下传的二维码信息
 *
 */
//ERP下传的出库码
@Data
public class SendQrCodeInfoBo implements Serializable {
    /**
     * 出库单号码
     */
    private String outBillCode;
    /**
     * 购货单位编号
     */
    private String dealerCode;
    /**
     * 购货单位名称
     */
    private String dealerName;
    /**
     * 出库仓库编号
     */
    private String fromWarehouseCode;
    /**
     * 出库仓库名称
     */
    private String fromWarehouseName;
    /**
     * 出库单日期
     */
    private LocalDateTime outBillDate;
    /**
     * 二维码相关信息
     */
    private List<OutQrProductInfo> list;
}
