package com.prirarix.messageforwardapi.qrcode.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * WMS上传的追溯入库码信息
 */
@Data
public class ReceiveQrCodeInfoBo implements Serializable {
    /**
     * 入库单号
     */
    private String inBillCode;
    /**
     * 入库单日期
     */
    private String inBillDate;
    /**
     * 容器编号
     */
    private String containerCode;
    /**
     * 产品编号
     */
    private String productCode;
    /**
     * 追溯码列表
     */
    private List<QrCodeInfo> qrcodelist;
}
