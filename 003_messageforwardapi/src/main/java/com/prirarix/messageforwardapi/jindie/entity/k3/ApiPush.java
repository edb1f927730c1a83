/*
 * Request body for pushing source bills into a target bill through a conversion rule; the factory
 * method pre-fills defaults, and callers then override fields through the chained setters.
 */
package com.prirarix.messageforwardapi.jindie.entity.k3;

import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethod;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.ArrayList;
import java.util.List;

@Data
@Accessors(chain = true)
public class ApiPush {

    //需要下推的单据编号列表
    private List<String> Numbers;

    //需要下推的单据内码;中英文逗号分隔;示例:"108076,108050"
    private String Ids;

    //需要下推的分录内码;中英文逗号分隔;示例:"108732,108772"
    private String EntryIds;

    //转换规则ID，比如销售出库到发货通知单的转换规则是：SaleOutStock_Delivery
    private String RuleId;

    //单据类型ID
    private String TargetBillTypeId;

    //目标单据的业务组织id
    private Long TargetOrgId;

    //目标单据的业务类型
    private String TargetFormId;

    //是否启用默认规则
    private String IsEnableDefaultRule;

    //保存失败时是否暂存
    private String IsDraftWhenSaveFail;

    /**
     * EntryIds is the only field left null; TargetFormId comes from the form id of
     * K3CloudMethod.STK_InStock, and both flag fields are the strings "true" rather than booleans.
     */
    public static ApiPush initApiPushForIds(){
        return new ApiPush()
                .setIds("")
                .setRuleId("")
                .setTargetBillTypeId("")
                .setTargetOrgId(0L)
                .setTargetFormId(K3CloudMethod.STK_InStock.getFormId())
                .setIsEnableDefaultRule("true")
                .setIsDraftWhenSaveFail("true")
                .setNumbers(new ArrayList<>());
    }

}
