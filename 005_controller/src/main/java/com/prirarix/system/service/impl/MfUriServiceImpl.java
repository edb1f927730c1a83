/*
 * Spring service that passes each mf_uri operation straight to MfUriMapper and returns its results
 * unchanged, adding no logic of its own.
 */
package com.prirarix.system.service.impl;

import com.prirarix.system.domain.MfUri;
import com.prirarix.system.mapper.MfUriMapper;
import com.prirarix.system.service.IMfUriService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MfUriServiceImpl implements IMfUriService {
    @Autowired
    private MfUriMapper mfUriMapper;

    @Override
    public MfUri selectMfUriById(Long id) {
        return mfUriMapper.selectMfUriById(id);
    }

    @Override
    public List<MfUri> selectMfUriList(MfUri mfUri) {
        // ForwardMessageImpl relies on this call to turn a sysCode into addresses, and it uses
        // only the first row returned.
        return mfUriMapper.selectMfUriList(mfUri);
    }

    @Override
    public int insertMfUri(MfUri mfUri) {
        return mfUriMapper.insertMfUri(mfUri);
    }

    @Override
    public int updateMfUri(MfUri mfUri) {
        return mfUriMapper.updateMfUri(mfUri);
    }

    @Override
    public int deleteMfUriByIds(Long[] ids) {
        return mfUriMapper.deleteMfUriByIds(ids);
    }
}
