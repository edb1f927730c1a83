/*
 * Maps four storage areas to a stock id and a short stock code, and finds an entry by its stock
 * id.
 */
package com.prirarix.messageforwardapi.jindie.enums;

import org.apache.commons.lang3.StringUtils;

public enum K3CloudStockIdConveyorEnum {
    //立库1 177127
    FlexSave("立库1","177127","PTLK1"),
    //立库2 177128
    SendMsg("立库2","177128","PTLK2"),
    //平库 177129
    Push("平库","177129","PTPK"),
    //钢平台 177132
    GroupSave("钢平台","177132","PTGPT"),


    ;



    /**
     * Scans values() in declaration order and returns the first entry whose stockId equals id,
     * else null; StringUtils.equals accepts null, so a null id returns null instead of throwing.
     * Example: 177128 gives SendMsg with code PTLK2.
     */
    public static K3CloudStockIdConveyorEnum getCodeById(String id) {
        K3CloudStockIdConveyorEnum[] values = values();
        for (K3CloudStockIdConveyorEnum value : values) {
            if (StringUtils.equals(id, value.getStockId())) {
                return value;
            }
        }
        return null;
    }

    private final String stockName;
    private final String stockId;
    private final String stockCode;

    K3CloudStockIdConveyorEnum(String stockName, String stockId, String stockCode) {
        this.stockName = stockName;
        this.stockId = stockId;
        this.stockCode = stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getStockId() {
        return stockId;
    }

    public String getStockCode() {
        return stockCode;
    }
}
