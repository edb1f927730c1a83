/*
 * Data holder for a customer's number, name and address.
 */
package com.prirarix.common.jindie;

import lombok.Data;

/**
 * 向WMS下发的客户资料
 */
@Data
public class ReceiveCustomInfoBo {
    private String companyNo;
    private String companyName;
    private String address;
}
