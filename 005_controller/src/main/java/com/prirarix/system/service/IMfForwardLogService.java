/*
 * Service contract for forward log rows, with the same five operations as the mapper.
 * ForwardMessageImpl uses only the insert, once for each exchange it sends.
 */
package com.prirarix.system.service;

import com.prirarix.system.domain.MfForwardLog;

import java.util.List;

public interface IMfForwardLogService {
    MfForwardLog selectMfForwardLogById(Long id);

    List<MfForwardLog> selectMfForwardLogList(MfForwardLog mfForwardLog);

    int insertMfForwardLog(MfForwardLog mfForwardLog);

    int updateMfForwardLog(MfForwardLog mfForwardLog);

    int deleteMfForwardLogByIds(Long[] ids);
}
