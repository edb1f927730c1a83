package com.prirarix.messageforwardapi.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.prirarix.messageforwardapi.domain.ForwardMessage;

import java.util.List;

/**
 * 转发队列Mapper接口
 *
 */
 public interface ForwardMessageMapper extends BaseMapper<ForwardMessage>
{
  /**
     * 查询转发队列
     *
     * @param id 转发队列主键
     * @return 转发队列
     */
    public ForwardMessage selectForwardMessageById(Long id);

    /**
     * 查询转发队列列表
     *
     * @param forwardMessage 转发队列
     * @return 转发队列集合
     */
    public List<ForwardMessage> selectForwardMessageList(ForwardMessage forwardMessage);

    /**
     * 新增转发队列
     *
     * @param forwardMessage 转发队列
     * @return 结果
     */
    public int insertForwardMessage(ForwardMessage forwardMessage);
    /**
     * 修改转发队列
     *
     * @param forwardMessage 转发队列
     * @return 结果
     */
    public int updateForwardMessage(ForwardMessage forwardMessage);

    /**
     * 删除转发队列
     *
     * @param id 转发队列主键
     * @return 结果
     */
    public int deleteForwardMessageById(Long id);

    /**
     * 批量删除转发队列
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteForwardMessageByIds(Long[] ids);
    /**
     * Looks up one queued forward message by its uuid rather than its numeric id. The return type
     * is a single entity, so each uuid is expected to match at most one row.
     */
    public ForwardMessage getByUuid(String uuid);

    /**
     * Returns only the value column of the dictionary entries for the given dictType. It does not
     * read from the forward message table.
     */
    public List<String> selectDictDataValueByDictType(String dictType);
}
