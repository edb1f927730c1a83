/*
 * Detail line with entry id, project, actual received quantity and original quantity, all as
 * strings.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.retu;

import lombok.Data;

/**
 * 收料通知单明细：分录内码、项目、实收数量与原数量
 */
@Data
public class FDetailEntity {
    private String FEntryID;
    private String project;
    private String FActReceiveQty;
    private String originalQty;
}
