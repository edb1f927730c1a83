/*
 * Maps each kind of U9 message to a relative path and a Chinese description: goods, customers and
 * suppliers each with an All variant, plus purchase receipt, production picking and the audits of
 * both.
 */
package com.prirarix.common.u9;

/**
 * U9 消息的路径
 */
public enum U9PathEnum
{
    good("u9/good", "物料"),
    goodAll("u9/goodAll", "全部物料"),
    custom("u9/custom", "客户"),
    customAll("u9/customAll", "全部客户"),
    supplier("u9/supplier", "供应商"),
    supplierAll("u9/supplierAll", "全部供应商"),
    cgrk("u9/cgrk", "采购入库"),
    scll("u9/scll", "生产领料"),
    cgrkAudit("u9/cgrkAudit", "采购入库单审核"),
    scllAudit("u9/scllAudit", "生产领料单审核");

    private final String path;
    private final String desc;

    U9PathEnum(String path, String desc)
    {
        this.path = path;
        this.desc = desc;
    }

    public String getPath()
    {
        return path;
    }

    public String getDesc()
    {
        return desc;
    }
}
