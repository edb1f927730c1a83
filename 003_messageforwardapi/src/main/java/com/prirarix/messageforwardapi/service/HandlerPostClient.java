package com.prirarix.messageforwardapi.service;

import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;

import org.apache.poi.ss.formula.functions.T;

/**
 * T here is the type imported from the spreadsheet formula package, not a generic type parameter.
 */
public interface HandlerPostClient {
    T handler(ReceiveMessageBo bo, Class<T> clazz);
}
