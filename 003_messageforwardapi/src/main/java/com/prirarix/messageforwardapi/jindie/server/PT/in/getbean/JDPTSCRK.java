/*
 * Serializable Lombok data type that declares no fields of its own.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.in.getbean;

import java.io.Serializable;

import lombok.Data;

@Data
public class JDPTSCRK implements Serializable {

}
