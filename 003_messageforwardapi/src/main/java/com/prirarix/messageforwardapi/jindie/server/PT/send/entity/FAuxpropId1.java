/*
 * Reference to an auxiliary property by its FNumber code.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.send.entity;

import lombok.Data;

/**
 * 辅助属性，按编码 FNumber 引用
 */
@Data
public class FAuxpropId1 {

    private String FNumber;

}
