/*
 * Reads and writes mf_uri rows. When selectMfUriList is given an example that holds only sysCode,
 * forwarding uses it to find a system's address.
 */
package com.prirarix.system.mapper;

import com.prirarix.system.domain.MfUri;

import java.util.List;

/**
 * MfUri Mapper，语句在 mapper/system/MfUriMapper.xml
 */
public interface MfUriMapper {
    MfUri selectMfUriById(Long id);

    List<MfUri> selectMfUriList(MfUri mfUri);

    int insertMfUri(MfUri mfUri);

    int updateMfUri(MfUri mfUri);

    int deleteMfUriByIds(Long[] ids);
}
