/*
 * Reference holding one FID; the all-args constructor builds it from that id.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 业务流程，按内码 FID 引用：new FBFLowId1(id)
 */
@Data
@AllArgsConstructor
public class FBFLowId1 {

    private String FID;

}
