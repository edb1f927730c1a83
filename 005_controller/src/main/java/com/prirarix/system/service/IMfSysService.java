/*
 * Service contract for mf_sys rows, with the same five operations as MfSysMapper; MfSysServiceImpl
 * passes each call straight to the mapper.
 */
package com.prirarix.system.service;

import com.prirarix.system.domain.MfSys;

import java.util.List;

public interface IMfSysService {
    MfSys selectMfSysById(Long id);

    List<MfSys> selectMfSysList(MfSys mfSys);

    int insertMfSys(MfSys mfSys);

    int updateMfSys(MfSys mfSys);

    int deleteMfSysByIds(Long[] ids);
}
