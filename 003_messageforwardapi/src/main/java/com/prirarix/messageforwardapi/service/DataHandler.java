/*
 * Two-step handler contract: derive a data string from a message, then send it.
 */
package com.prirarix.messageforwardapi.service;

import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;

public interface DataHandler {
    String getData(ReceiveMessageBo msg);
    AjaxResult sendData(String data);
}
