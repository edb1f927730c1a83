/*
 * Service contract for mf_uri rows. ForwardMessageImpl calls selectMfUriList with an example that
 * sets only sysCode to find a target address.
 */
package com.prirarix.system.service;

import com.prirarix.system.domain.MfUri;

import java.util.List;

public interface IMfUriService {
    MfUri selectMfUriById(Long id);

    List<MfUri> selectMfUriList(MfUri mfUri);

    int insertMfUri(MfUri mfUri);

    int updateMfUri(MfUri mfUri);

    int deleteMfUriByIds(Long[] ids);
}
