/*
 * Contract that turns a message into a result of the caller-chosen type.
 */
package com.prirarix.messageforwardapi.service;

import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;

public interface HandlerPostClient {
    <T> T handler(ReceiveMessageBo bo, Class<T> clazz);
}
