/*
 * Request body for an audit call, built by chaining the Lombok-generated setters;
 * initApiAuditForIds fills every field except Ids with blank or default values, leaving Ids null.
 */
package com.prirarix.messageforwardapi.jindie.entity.k3;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.ArrayList;
import java.util.List;

@Data
@Accessors(chain = true)
public class ApiAudit {
    private Integer CreateOrgId;
    private List<String> Numbers;
    private String Ids;
    private String InterationFlags;
    private String NetworkCtrl;
    private String IsVerifyProcInst;
    private String IgnoreInterationFlag;
    private String UseBatControlTimes;
    /**
     * UseBatControlTimes defaults to the string "false", not a boolean, and Numbers starts as an
     * empty mutable list so callers can add to it.
     */
    public static ApiAudit initApiAuditForIds(){
        return new ApiAudit()
                .setCreateOrgId(0)
                .setInterationFlags("")
                .setNetworkCtrl("")
                .setIsVerifyProcInst("")
                .setIgnoreInterationFlag("")
                .setUseBatControlTimes("false")
                .setNumbers(new ArrayList<>());
    }
}
