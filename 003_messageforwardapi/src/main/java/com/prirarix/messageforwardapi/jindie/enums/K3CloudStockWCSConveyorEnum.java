/*
 * Pairs four stock names with a status text and a numeric status value, and looks an entry up by
 * stock name.
 */
package com.prirarix.messageforwardapi.jindie.enums;

public enum K3CloudStockWCSConveyorEnum {
    FlexSave("成品库","合格品",8),
    SendMsg("包装不合格品库","包装不合格",4),
    Push("油品不合格品库","油品不合格",9),
    GroupSave("成品复验仓库","-",0),
    ;




    /**
     * Returns the first entry whose stockName equals the argument, or null if none does; equals is
     * called on the argument itself, so a null stockName throws NullPointerException. Example: 成品库
     * gives FlexSave with status value 8.
     */
    public static K3CloudStockWCSConveyorEnum getByType(String stockName) {
        K3CloudStockWCSConveyorEnum[] values = values();
        for (K3CloudStockWCSConveyorEnum value : values) {
            if (stockName.equals(value.getStockName())) {
                return value;
            }
        }
        return null;
    }

    private final String stockName;

    private final String wmsStatus;

    private final int wmsStatusValue;

    K3CloudStockWCSConveyorEnum(String stockName, String wmsStatus, int wmsStatusValue) {
        this.stockName = stockName;
        this.wmsStatus = wmsStatus;
        this.wmsStatusValue = wmsStatusValue;
    }

    public String getStockName() {
        return stockName;
    }

    public String getWmsStatus() {
        return wmsStatus;
    }

    public int getWmsStatusValue() {
        return wmsStatusValue;
    }
}
