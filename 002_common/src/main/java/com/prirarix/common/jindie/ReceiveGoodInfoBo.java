/*
 * Holds six string fields for a good; Lombok @Data generates accessors and equality.
 */
package com.prirarix.common.jindie;

import lombok.Data;

@Data
public class ReceiveGoodInfoBo {
    private String goodNo;
    private String goodName;
    private String specifications;
    private String mnemonic;
    private String classify;
    private String fmaterialid;
}
