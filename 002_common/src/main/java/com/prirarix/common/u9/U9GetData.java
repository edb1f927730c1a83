/*
 * Dubbo SPI extension point whose implementations return U9 goods, customers and consignors,
 * incremental or full, plus several document types, as strings.
 */
package com.prirarix.common.u9;

import org.apache.dubbo.common.extension.SPI;

/**
 * U9 数据获取扩展点，各方法返回 JSON 数组字符串
 */
@SPI
public interface U9GetData
{
    String getGoods();

    String getGoodsAll();

    String getCustomer();

    String getCustomerAll();

    String getConsignor();

    String getConsignorAll();

    String getSCDD();

    String getCGDD();

    String getXSCK();

    String getSCLL();
}
