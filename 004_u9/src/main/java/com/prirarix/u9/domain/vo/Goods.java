/*
 * Table row for goods: each field maps to the spreadsheet column named in its Excel annotation.
 */
package com.prirarix.u9.domain.vo;

import com.prirarix.common.annotation.Excel;
import lombok.Data;

@Data
public class Goods {

    /**
     * 商品编号
     */
    @Excel(name = "产品编码")
    private String goodNo;

    /**
     * 商品名称
     */
    @Excel(name = "产品名称")
    private String goodName;

    /**
     * 规格
     */
    @Excel(name = "规格")
    private String specifications;

    public Goods(String goodNo, String goodName, String specifications) {
        this.goodNo = goodNo;
        this.goodName = goodName;
        this.specifications = specifications;
    }

    /**
     * Declaring the three-argument constructor removes Java's implicit default one, so this
     * no-argument form must stay.
     */
    public Goods() {
    }

}
