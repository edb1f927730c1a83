/*
 * U9 supplier reduced to name, number and address.
 */
package com.prirarix.u9.domain.vo;

import lombok.Data;

/**
 * U9供应商
 */
@Data
public class Consignor {

    private String name;

    private String number;

    private String address;

}
