/*
 * Declares a client that returns data for a received message as a string and sends a JSON string,
 * returning an AjaxResult.
 */
package com.prirarix.messageforwardapi.jindie.server;

import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;

public interface K3Cloud {

    /**
     * 获取数据
     * @param bo
     */
    String  getData(ReceiveMessageBo bo);

    /**
     * 发送数据
     * @param json
     */
    AjaxResult sendData(String json);
}
