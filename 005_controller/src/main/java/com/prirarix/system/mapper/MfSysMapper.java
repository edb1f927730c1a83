/*
 * Reads and writes mf_sys rows: one by id, a list by example object, insert, update, and deletion
 * of a batch of ids. MfSysServiceImpl delegates to it.
 */
package com.prirarix.system.mapper;

import com.prirarix.system.domain.MfSys;

import java.util.List;

/**
 * MfSys Mapper，语句在 mapper/system/MfSysMapper.xml
 */
public interface MfSysMapper {
    MfSys selectMfSysById(Long id);

    List<MfSys> selectMfSysList(MfSys mfSys);

    int insertMfSys(MfSys mfSys);

    int updateMfSys(MfSys mfSys);

    int deleteMfSysByIds(Long[] ids);
}
