/*
 * Spring service that passes each forward log operation straight to MfForwardLogMapper and returns
 * the mapper's results unchanged. It adds no checks, caching or transaction handling of its own.
 */
package com.prirarix.system.service.impl;

import com.prirarix.system.domain.MfForwardLog;
import com.prirarix.system.mapper.MfForwardLogMapper;
import com.prirarix.system.service.IMfForwardLogService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MfForwardLogServiceImpl implements IMfForwardLogService {
    @Autowired
    private MfForwardLogMapper mfForwardLogMapper;

    @Override
    public MfForwardLog selectMfForwardLogById(Long id) {
        return mfForwardLogMapper.selectMfForwardLogById(id);
    }

    @Override
    public List<MfForwardLog> selectMfForwardLogList(MfForwardLog mfForwardLog) {
        return mfForwardLogMapper.selectMfForwardLogList(mfForwardLog);
    }

    @Override
    public int insertMfForwardLog(MfForwardLog mfForwardLog) {
        // ForwardMessageImpl calls this once for each exchange it sends and ignores the returned
        // int.
        return mfForwardLogMapper.insertMfForwardLog(mfForwardLog);
    }

    @Override
    public int updateMfForwardLog(MfForwardLog mfForwardLog) {
        return mfForwardLogMapper.updateMfForwardLog(mfForwardLog);
    }

    @Override
    public int deleteMfForwardLogByIds(Long[] ids) {
        return mfForwardLogMapper.deleteMfForwardLogByIds(ids);
    }
}
