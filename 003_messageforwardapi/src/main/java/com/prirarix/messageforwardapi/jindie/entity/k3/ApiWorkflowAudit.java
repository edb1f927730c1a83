/*
 * Request body that starts a workflow audit, serialized with fastjson2 under the key names fixed
 * by each JSONField annotation. Three constructors cover the cases: one takes every field, and two
 * shorter ones fill the user, approval and post fields with defaults, the user being 0 with the
 * name "WMS" and approval type 1.
 */
package com.prirarix.messageforwardapi.jindie.entity.k3;

import com.alibaba.fastjson2.annotation.JSONField;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.ArrayList;
import java.util.List;

//发起工作流审核实体
@Data
@Accessors(chain = true)
public class ApiWorkflowAudit {

    /**
     * Each JSONField pins the JSON key to the capitalized name, so the output keys do not depend
     * on how fastjson2 would name the Lombok getters.
     */
    @JSONField(name = "FormId")
    private String FormId;//单据标识

    @JSONField(name = "Numbers")
    private List<String> Numbers;//单据编码集合

    @JSONField(name = "Ids")
    private List<String> Ids;//单据内码

    @JSONField(name = "UserId")
    private Long UserId;//用户Id

    /**
     * 用户名，默认WMS
     */
    @JSONField(name = "UserName")
    private String UserName;

    /**
     * -1-悬挂，1-审核；默认1
     */
    @JSONField(name = "ApprovalType")
    private Integer ApprovalType;

    @JSONField(name = "ActionResultId")
    private String ActionResultId;//操作结果ID

    @JSONField(name = "PostId")
    private Integer PostId;//岗位ID

    @JSONField(name = "PostNumber")
    private String PostNumber;//岗位编码

    @JSONField(name = "Disposition")
    private String Disposition;//审核意见

    /**
     * Stores each argument as given, the list references included, with no defaults, so any
     * argument left null stays null.
     */
    public ApiWorkflowAudit(String formId, List<String> numbers, List<String> ids, Long userId, String userName,
                            Integer approvalType, String actionResultId, Integer postId, String postNumber, String disposition) {
        FormId = formId;
        Numbers = numbers;
        Ids = ids;
        UserId = userId;
        UserName = userName;
        ApprovalType = approvalType;
        ActionResultId = actionResultId;
        PostId = postId;
        PostNumber = postNumber;
        Disposition = disposition;
    }

    /**
     * Ids becomes a new empty list rather than null, so the serialized request carries an empty
     * array.
     */
    public ApiWorkflowAudit(String formId, List<String> numbers) {
        FormId = formId;
        Numbers = numbers;
        Ids = new ArrayList<>();
        UserId = 0L;
        UserName = "WMS";
        ApprovalType = 1;
        ActionResultId = "";
        PostId = 0;
        PostNumber = "";
        Disposition = "";
    }


    /**
     * Uses the same defaults as the two-argument constructor, except that the caller supplies the
     * ids list.
     */
    public ApiWorkflowAudit(String formId, List<String> numbers, List<String> ids) {
        FormId = formId;
        Numbers = numbers;
        Ids = ids;
        UserId = 0L;
        UserName = "WMS";
        ApprovalType = 1;
        ActionResultId = "";
        PostId = 0;
        PostNumber = "";
        Disposition = "";
    }
}
