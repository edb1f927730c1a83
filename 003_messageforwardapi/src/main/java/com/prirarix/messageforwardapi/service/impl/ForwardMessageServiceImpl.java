/*
 * Implements the forward-message service on top of ForwardMessageMapper and MessageForwardClient.
 * Plain CRUD passes straight to the mapper, and insert and update first stamp the create or update
 * time. receiveMessage and receiveMessagePlus each build a ForwardMessage row from a
 * ReceiveMessageBo and insert it. Only then do they pass the message to MessageForwardClient, all
 * inside one Spring transaction. getMessage and the dictionary lookup are pass-throughs.
 */
package com.prirarix.messageforwardapi.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.utils.DateUtils;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.client.MessageForwardClient;
import com.prirarix.messageforwardapi.domain.ForwardMessage;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.mapper.ForwardMessageMapper;
import com.prirarix.messageforwardapi.service.IForwardMessageService;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ForwardMessageServiceImpl extends ServiceImpl<ForwardMessageMapper, ForwardMessage> implements IForwardMessageService {
    private static final Logger log = LoggerFactory.getLogger(ForwardMessageServiceImpl.class);

    @Autowired
    private ForwardMessageMapper forwardMessageMapper;

    @Resource
    private MessageForwardClient messageForwardClient;

    @Override
    public ForwardMessage selectForwardMessageById(Long id) {
        return forwardMessageMapper.selectForwardMessageById(id);
    }

    @Override
    public List<ForwardMessage> selectForwardMessageList(ForwardMessage forwardMessage) {
        return forwardMessageMapper.selectForwardMessageList(forwardMessage);
    }

    @Override
    public int insertForwardMessage(ForwardMessage forwardMessage) {
        // Overwrites any create time the caller set.
        forwardMessage.setCreateTime(DateUtils.getNowDate());
        return forwardMessageMapper.insertForwardMessage(forwardMessage);
    }

    @Override
    public int updateForwardMessage(ForwardMessage forwardMessage) {
        // Overwrites any update time the caller set.
        forwardMessage.setUpdateTime(DateUtils.getNowDate());
        return forwardMessageMapper.updateForwardMessage(forwardMessage);
    }

    @Override
    public int deleteForwardMessageByIds(Long[] ids) {
        return forwardMessageMapper.deleteForwardMessageByIds(ids);
    }

    @Override
    public int deleteForwardMessageById(Long id) {
        return forwardMessageMapper.deleteForwardMessageById(id);
    }

    @Override
    @Transactional
    public AjaxResult receiveMessage(ReceiveMessageBo bo) {
        ForwardMessage insertMessage = new ForwardMessage();
        // copyProperties only matches same-named properties, so the underscore-named platform
        // fields in the bo do not reach the camelCase entity fields and are copied by hand below.
        BeanUtils.copyProperties(bo, insertMessage);
        insertMessage.setSendPltName(bo.getSend_plt_name());
        insertMessage.setReceivePltName(bo.getReceive_plt_name());
        insertMessage.setUuid(bo.getUuid());
        // Both timestamps are set here, so a new row starts with create and update times equal to
        // the insertion moment.
        insertMessage.setCreateTime(new Date());
        insertMessage.setUpdateTime(new Date());
        // The row is inserted before forwarding. An unchecked exception from the forward
        // propagates out of this @Transactional method, so Spring rolls the insert back by
        // default.
        forwardMessageMapper.insertForwardMessage(insertMessage);
        // The client's AjaxResult is returned as is, so callers see the forwarding outcome, not
        // the insert count.
        return messageForwardClient.receiveMessage(bo);
    }

    @Override
    @Transactional
    public AjaxResult receiveMessagePlus(String path, String beanName) {
        try {
            // No request data is carried: the body is built from a constant empty string, so only
            // path and beanName differ between calls.
            String body = "";
            ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();

            receiveMessageBo.setBody(new Gson().toJson(body));
            receiveMessageBo.setPath(path);
            receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
            // Sender and receiver are fixed to WMS and U9_NanYang whatever path is given.
            receiveMessageBo.setReceive_plt_name(PlatFormEnums.U9_NanYang.getName());
            receiveMessageBo.setUuid(UUID.randomUUID().toString());
            receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());

            ForwardMessage insertMessage = new ForwardMessage();
            BeanUtils.copyProperties(receiveMessageBo, insertMessage);
            insertMessage.setSendPltName(receiveMessageBo.getSend_plt_name());
            insertMessage.setReceivePltName(receiveMessageBo.getReceive_plt_name());
            insertMessage.setUuid(receiveMessageBo.getUuid());
            insertMessage.setCreateTime(new Date());
            insertMessage.setUpdateTime(new Date());
            forwardMessageMapper.insertForwardMessage(insertMessage);
            // The client reports success as a boolean, and false is turned into an exception. Both
            // a false result and any thrown exception therefore end in the catch below.
            if (!messageForwardClient.receiveMessagePlus(receiveMessageBo, beanName)) {
                throw new RuntimeException("转发失败");
            }
        } catch (Exception e) {
            // The catch means no exception leaves the method, so Spring's default
            // rollback-on-exception does not apply to failures handled here. The stack trace goes
            // to standard error, not to the class logger.
            e.printStackTrace();
            return AjaxResult.error();
        }
        return AjaxResult.success();
    }

    @Override
    public AjaxResult getMessage(ReceiveMessageBo receiveMessageBo) {
        // Delegates entirely to the forwarding client, with no database access here.
        return messageForwardClient.getMessage(receiveMessageBo);
    }

    @Override
    public List<String> queryDictDataValueByDictType(String dictType) {
        return forwardMessageMapper.selectDictDataValueByDictType(dictType);
    }

}
