/*
 * Answers a stock-balance request by building an inventory query from the optional criteria in the
 * request body and passing it to the forwarding service. Each non-blank criterion becomes an
 * equality clause, and those clauses come before a fixed condition that limits results to non-zero
 * quantity, one stock location and four named stocks. The query is serialised with Gson and placed
 * in a ReceiveMessageBo marked WMS to JD, type ExecuteBillQuery. Its result is returned through
 * getMessage, not receiveMessage.
 */
package com.prirarix.messageforwardapi.jindie.server.RS;

import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.jindie.ErpStockParamBo;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.jindie.ExecuteViewParamBo;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethod;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethodTypeEnum;
import com.prirarix.messageforwardapi.service.IForwardMessageService;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController("k3CloudStock")
@RequestMapping("msg/k3CloudStock")
public class K3CloudStockServer {

    private static final Logger log = LoggerFactory.getLogger(K3CloudStockServer.class);

    @Autowired
    private IForwardMessageService forwardMessageService;

    /**
     * Exposed as POST msg/k3CloudStock/stock; the request body is bound to ErpStockParamBo.
     */
    @PostMapping("stock")
    public AjaxResult getErpStock(@RequestBody ErpStockParamBo erpStockBo) {
        ExecuteViewParamBo bo = new ExecuteViewParamBo();
        bo.setFormId(K3CloudMethod.STK_Inventory.getFormId());

        // Each optional clause ends with " and", so whichever clauses appear, the fixed condition
        // appended later completes the expression; with no criteria, the filter is just that fixed
        // part.
        StringBuilder stringBuilder = new StringBuilder();

        // 根据传入条件拼接过滤语句，单引号转义
        if (StringUtils.isNotBlank(erpStockBo.getProductName())) {
            // Single quotes are doubled before they go inside the quoted literal. For example, a
            // name A'B becomes FMaterialName = 'A''B', so the literal stays closed.
            stringBuilder.append(" FMaterialName = '").append(erpStockBo.getProductName().replace("'", "''")).append("'")
                    .append(" and");
        }
        if (StringUtils.isNotBlank(erpStockBo.getProductCode())) {
            stringBuilder.append(" FMaterialId.Fnumber = '").append(erpStockBo.getProductCode().replace("'", "''")).append("'")
                    .append(" and");
        }
        if (StringUtils.isNotBlank(erpStockBo.getClassify())) {
            stringBuilder.append(" F_Tjrs_WLPX = '").append(erpStockBo.getClassify().replace("'", "''")).append("'")
                    .append(" and");
        }
        if (StringUtils.isNotBlank(erpStockBo.getSpecifications())) {
            stringBuilder.append(" FModel = '").append(erpStockBo.getSpecifications().replace("'", "''")).append("'")
                    .append(" and");
        }
        if (StringUtils.isNotBlank(erpStockBo.getBatch())) {
            stringBuilder.append(" FLot.Fname = '").append(erpStockBo.getBatch().replace("'", "''")).append("'")
                    .append(" and");
        }

        // Appended after every criterion, whether or not any were supplied. The OR group over the
        // four stock names is wrapped in parentheses, so it binds as a single AND term.
        String paramBody = stringBuilder + " fbaseqty != '0' and FStockLocId = '107779' and (FStockName='成品库' or FStockName='包装不合格品库' or FStockName='油品不合格品库' or FStockName='成品复验仓库')";

        log.info("Param-->"+paramBody);

        bo.setFilterString(paramBody);
        bo.setFieldOrderStringKeys("");
        // The last comma-separated key, FStockName, lets each returned row show which of the four
        // allowed stocks it came from.
        bo.setFieldKeys("FMaterialName,F_Tjrs_WLPX,FModel,FMaterialId.Fnumber,FLot.Fname,fbaseqty,FStockName");

        /*
        FMaterialId.Fnumber:物料编码
        FModel:物料型号
        F_Tjrs_WLPX:物料品项
         */

        ReceiveMessageBo receiveMessageBo = new ReceiveMessageBo();
        receiveMessageBo.setBody(new Gson().toJson(bo));
        receiveMessageBo.setPath(K3CloudMethod.STK_Inventory.getFormId());
        receiveMessageBo.setSend_plt_name(PlatFormEnums.WMS.getName());
        receiveMessageBo.setReceive_plt_name(PlatFormEnums.JD.getName());
        receiveMessageBo.setUuid(UUID.randomUUID().toString());
        receiveMessageBo.setState(MessageForwardStateEnum.SEND.getValue());
        receiveMessageBo.setType(K3CloudMethodTypeEnum.ExecuteBillQuery.getType());

        // Unlike the builders in K3CloudServer, this one returns the result of getMessage.
        return forwardMessageService.getMessage(receiveMessageBo);
    }

}
