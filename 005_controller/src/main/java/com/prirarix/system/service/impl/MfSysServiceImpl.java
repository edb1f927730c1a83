/*
 * Spring service that passes each mf_sys operation straight to MfSysMapper and returns its results
 * unchanged. It does no validation, caching or transaction handling here.
 */
package com.prirarix.system.service.impl;

import com.prirarix.system.domain.MfSys;
import com.prirarix.system.mapper.MfSysMapper;
import com.prirarix.system.service.IMfSysService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MfSysServiceImpl implements IMfSysService {
    @Autowired
    private MfSysMapper mfSysMapper;

    @Override
    public MfSys selectMfSysById(Long id) {
        return mfSysMapper.selectMfSysById(id);
    }

    @Override
    public List<MfSys> selectMfSysList(MfSys mfSys) {
        // The argument serves as a filter example; the mapper's SQL decides which of its fields
        // are compared.
        return mfSysMapper.selectMfSysList(mfSys);
    }

    @Override
    public int insertMfSys(MfSys mfSys) {
        return mfSysMapper.insertMfSys(mfSys);
    }

    @Override
    public int updateMfSys(MfSys mfSys) {
        return mfSysMapper.updateMfSys(mfSys);
    }

    @Override
    public int deleteMfSysByIds(Long[] ids) {
        return mfSysMapper.deleteMfSysByIds(ids);
    }
}
