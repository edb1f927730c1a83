/*
 * Returns a received message body unchanged from getData. sendData takes a body string, rejects it
 * when blank, logs it, and passes it to U9DataClient.auditSHD. It then converts the client's
 * untyped reply into an AjaxResult.
 */
package com.prirarix.messageforwardapi.u9.datahandler.send;

import com.alibaba.fastjson.JSON;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.jindie.server.K3Cloud;
import com.prirarix.u9.util.U9DataClient;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * The bean name is set explicitly, so renaming the class does not change the name Spring registers
 * it under.
 */
@Component("sendU9CGRKHandler")
public class SendU9CGRKHandler implements K3Cloud {
    private static final Logger log = LoggerFactory.getLogger(SendU9CGRKHandler.class);
    @Resource
    private U9DataClient u9DataClient;

    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        //获取数据
        return forwardMessage.getBody();
    }

    @Override
    public AjaxResult sendData(String body) {
        // Blank input gets an error result at once, and the client is never called for it.
        if (StringUtils.isBlank(body)){
            return AjaxResult.error("参数异常");
        }
        log.info("发送采购入库单审核数据参数-->" + body);
        Object ajaxResult = u9DataClient.auditSHD(body);
        // auditSHD returns a plain Object. Writing it to JSON with fastjson and parsing that back
        // copies its same-named properties onto an AjaxResult.
        return JSON.parseObject(JSON.toJSONString(ajaxResult),AjaxResult.class);
    }
}
