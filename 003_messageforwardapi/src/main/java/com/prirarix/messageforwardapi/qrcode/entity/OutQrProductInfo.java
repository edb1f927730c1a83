package com.prirarix.messageforwardapi.qrcode.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * ERP下传的二维码内的产品信息
 */
@Data
public class OutQrProductInfo implements Serializable {
    /**
     * 产品编号
     */
    private String productCode;
    /**
     * 产品数量
     */
    private Integer planQuantity;
    /**
     * 二维码列表
     */
    private List<String> qrcodelist;

}
