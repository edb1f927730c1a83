/*
 * Service contract for stored forward messages. It covers lookup, listing, insert, update and
 * delete by id or ids, plus the entry points that record a message and forward it. It also fetches
 * messages through the forwarding client and reads dictionary values by dictionary type.
 */
package com.prirarix.messageforwardapi.service;

import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.domain.ForwardMessage;

import java.util.List;

public interface IForwardMessageService {
	public ForwardMessage selectForwardMessageById(Long id);

	public List<ForwardMessage> selectForwardMessageList(ForwardMessage forwardMessage);

	public int insertForwardMessage(ForwardMessage forwardMessage);

	public int updateForwardMessage(ForwardMessage forwardMessage);

	public int deleteForwardMessageByIds(Long[] ids);

	public int deleteForwardMessageById(Long id);

	/**
	 * Records the message and then forwards it; the result is the forwarding client's outcome.
	 */
	public AjaxResult receiveMessage(ReceiveMessageBo bo);

	/**
	 * @description: 按 path 生成一条消息并记录，再交给 beanName 指定的处理器转发
	 */
    public AjaxResult receiveMessagePlus(String path,String beanName);

	/**
	 * @description: 按 receiveMessageBo 获取消息
	 */
	AjaxResult getMessage(ReceiveMessageBo receiveMessageBo);


	/**
	 * Returns the value strings of the dictionary entries with the given type.
	 */
	List<String> queryDictDataValueByDictType(String dictType);
}
