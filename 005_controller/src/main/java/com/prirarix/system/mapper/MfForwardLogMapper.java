/*
 * Reads and writes forward log rows: one row by id, a list matched against an example object,
 * insert, update, and a batch delete by ids. ForwardMessageImpl inserts one row through the
 * service for each exchange it sends.
 */
package com.prirarix.system.mapper;

import com.prirarix.system.domain.MfForwardLog;

import java.util.List;

/**
 * MfForwardLog Mapper，语句在 mapper/system/MfForwardLogMapper.xml
 */
public interface MfForwardLogMapper {
    MfForwardLog selectMfForwardLogById(Long id);

    List<MfForwardLog> selectMfForwardLogList(MfForwardLog mfForwardLog);

    int insertMfForwardLog(MfForwardLog mfForwardLog);

    int updateMfForwardLog(MfForwardLog mfForwardLog);

    int deleteMfForwardLogByIds(Long[] ids);
}
