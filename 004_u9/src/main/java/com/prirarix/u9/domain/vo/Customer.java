/*
 * U9 customer reduced to number, name and address.
 */
package com.prirarix.u9.domain.vo;

import lombok.Data;

/**
 * U9客户
 */
@Data
public class Customer {

    private String number;

    private String name;

    private String address;

}
