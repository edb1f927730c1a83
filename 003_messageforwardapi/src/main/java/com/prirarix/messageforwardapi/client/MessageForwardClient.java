/*
 * Routes a received message to the platform named in its receive_plt_name. For WMS, QR and YM, the
 * body is posted through the matching Unirest client, and the JSON reply is converted to the
 * caller's requested type. For JD, JD_PT and U9_NanYang, the message's path (and for JD and JD_PT
 * its type) picks a handler class name; the bean with that name builds the payload and sends it.
 * receiveMessagePlus skips this routing, takes the bean name from its caller, and then writes
 * COMPLETE or FAIL onto the stored ForwardMessage with the same uuid. getMessage reads data only
 * for the JD platform.
 */
package com.prirarix.messageforwardapi.client;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.u9.U9PathEnum;
import com.prirarix.common.utils.spring.SpringUtils;
import com.prirarix.messageforwardapi.MessageForwardStateEnum;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.domain.ForwardMessage;
import com.prirarix.messageforwardapi.enums.PlatFormEnums;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethod;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudMethodTypeEnum;
import com.prirarix.messageforwardapi.jindie.server.K3Cloud;
import com.prirarix.messageforwardapi.jindie.server.PT.custom.GetCustomK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.PT.good.GetGoodK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.PT.in.GetCGRKDLBK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.PT.in.GetCGRKK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.PT.in.GetNewSCRKK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.PT.in.GetSCRKK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.PT.in.GetSCTLDK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.PT.in.GetSLTZDK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.PT.in.SendCGRKOrder;
import com.prirarix.messageforwardapi.jindie.server.PT.in.SendSCRKOrder;
import com.prirarix.messageforwardapi.jindie.server.PT.inventory.GetPDOrder;
import com.prirarix.messageforwardapi.jindie.server.PT.inventory.SendPDLossOrder;
import com.prirarix.messageforwardapi.jindie.server.PT.inventory.SendPDProOrder;
import com.prirarix.messageforwardapi.jindie.server.PT.out.GetCGTLDK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.PT.out.GetNewXSCKK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.PT.out.GetOtherOutK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.PT.out.GetSCYLQDK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.PT.out.GetXSCKK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.PT.out.SendOtherOutOrder;
import com.prirarix.messageforwardapi.jindie.server.PT.out.SendSCYLQDOrder;
import com.prirarix.messageforwardapi.jindie.server.PT.out.SendSLTZDOrder;
import com.prirarix.messageforwardapi.jindie.server.PT.out.SendXSCKOrder;
import com.prirarix.messageforwardapi.jindie.server.PT.retu.SendCGTLDOrder;
import com.prirarix.messageforwardapi.jindie.server.PT.retu.SendSCTLDOrder;
import com.prirarix.messageforwardapi.jindie.server.PT.supplier.GetSupplierK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.RS.BaseCustomK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.RS.BaseDirectTransferK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.RS.BaseDistributedTransferK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.RS.BaseGoodK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.RS.BaseProductionOrderK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.RS.BaseStockK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.RS.BaseTransferOrderK3Cloud;
import com.prirarix.messageforwardapi.jindie.server.RS.ProcureInOrderK3Cloud;
import com.prirarix.messageforwardapi.mapper.ForwardMessageMapper;
import com.prirarix.messageforwardapi.qrcode.unirest.QrCodeUnirestClient;
import com.prirarix.messageforwardapi.qrcode.unirest.WMSUnirestClient;
import com.prirarix.messageforwardapi.service.DataHandler;
import com.prirarix.messageforwardapi.service.IForwardMessageService;
import com.prirarix.messageforwardapi.u9.datahandler.send.SendU9CGRKHandler;
import com.prirarix.messageforwardapi.u9.datahandler.send.SendU9SCLLHandler;
import com.prirarix.messageforwardapi.yimo.YiMoUnirestClient;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * A Spring component whose fields are all injected collaborators, so it keeps no per-message state
 * between calls.
 */
@Component
public class MessageForwardClient {
    private static final Logger log = LoggerFactory.getLogger(MessageForwardClient.class);

    @Autowired
    private IForwardMessageService forwardMessageService;
    /**
     * Loads and updates ForwardMessage rows by uuid; receiveMessagePlus is its only user in this
     * class.
     */
    @Resource
    private ForwardMessageMapper forwardMessageMapper;
    /**
     * Posts to the QR platform; it is used only by the PlatFormEnums.QR branch of
     * handlerPostClient.
     */
    @Autowired
    private QrCodeUnirestClient qrCodeUnirestClient;
    /**
     * Posts to the WMS platform; it is used only by the PlatFormEnums.WMS branch of
     * handlerPostClient.
     */
    @Autowired
    private WMSUnirestClient wmsUnirestClient;
    /**
     * Posts to the YM platform; it is used only by the PlatFormEnums.YM branch of
     * handlerPostClient.
     */
    @Autowired
    private YiMoUnirestClient yiMoUnirestClient;

    /**
     * Unlike receiveMessagePlus, this writes no state back. The RuntimeException thrown for an
     * unmatched platform or path leaves this transactional method, which under Spring's default
     * rules marks the transaction for rollback.
     */
    @Transactional
    public AjaxResult receiveMessage(ReceiveMessageBo forwardMessage) {

        // AjaxResult.class only affects the WMS, QR and YM branches; the JD, JD_PT and U9 branches
        // return the handler's AjaxResult through a cast.
        return handlerPostClient(forwardMessage, AjaxResult.class);
    }
    /**
     * beanName may be given as a class simple name such as SendU9CGRKHandler, because
     * handlerMessageU9 lowercases its first letter. The method returns true only when the send
     * reports code 200, and in both outcomes the stored record's state is rewritten.
     */
    @Transactional
    public boolean receiveMessagePlus(ReceiveMessageBo forwardMessage, String beanName) {

        // The send runs before the record is loaded, so an exception thrown while sending
        // propagates out and no state is written.
        AjaxResult ajaxResult = handlerPostClientPlus(forwardMessage, beanName);
        // The record must already exist under the message's uuid, because the branches below
        // update it rather than insert it.
        ForwardMessage byUuid = forwardMessageMapper.getByUuid(forwardMessage.getUuid());
        // The code is compared through toString, so an Integer 200 and a String "200" both count
        // as success. Any other value, such as 500, takes the FAIL branch.
        if (ajaxResult.get("code").toString().equals("200")){
            // Both branches stamp the update time and store the new state.
            byUuid.setState(MessageForwardStateEnum.COMPLETE.getValue());
            byUuid.setUpdateTime(new Date());
            forwardMessageMapper.updateForwardMessage(byUuid);
            return true;
        }else {
            // FAIL stores code 4 and COMPLETE stores code 3, as given in MessageForwardStateEnum.
            byUuid.setState(MessageForwardStateEnum.FAIL.getValue());
            byUuid.setUpdateTime(new Date());
            forwardMessageMapper.updateForwardMessage(byUuid);
            return false;
        }

    }

    <T> T handlerPostClient(ReceiveMessageBo forwardMessage, Class<T> tClass) {
        // The platform name is compared with each PlatFormEnums name in turn, and the first match
        // wins. A null receive_plt_name, path or type throws NullPointerException, because equals
        // is called on the message's own values. Inside the JD and JD_PT branches a case needs
        // both the K3CloudMethod form id and the K3CloudMethodTypeEnum type to match. If none
        // does, control falls through to the exception at the end; for example, JD with the
        // BD_MATERIAL form id but type Save throws.
        if (forwardMessage.getReceive_plt_name().equals(PlatFormEnums.WMS.getName())) {
            JSONObject jsonObject = wmsUnirestClient.doPost(forwardMessage.getPath(), forwardMessage.getBody());
            // The JSONObject is round-tripped through a JSON string so fastjson2 can bind it to
            // tClass, for example AjaxResult when called from receiveMessage.
            return JSONObject.parseObject(JSON.toJSONString(jsonObject), tClass);
        } else if (forwardMessage.getReceive_plt_name().equals(PlatFormEnums.QR.getName())) {
            JSONObject jsonObject = qrCodeUnirestClient.doPost(forwardMessage.getPath(), forwardMessage.getBody());
            return JSONObject.parseObject(JSON.toJSONString(jsonObject), tClass);
        } else if (forwardMessage.getReceive_plt_name().equals(PlatFormEnums.JD.getName())) {
            // On JD every case requires ExecuteBillQuery, and each form id maps to one RS handler.
            if (forwardMessage.getPath().equals(K3CloudMethod.BD_MATERIAL.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                // The unchecked cast holds only when T can take an AjaxResult, as it does for
                // receiveMessage. Only the simple class name is passed, and handlerMessage turns
                // it into a bean name.
                return (T) handlerMessage(forwardMessage, BaseGoodK3Cloud.class.getSimpleName());
            } else if (forwardMessage.getPath().equals(K3CloudMethod.BD_CustContact.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                return (T) handlerMessage(forwardMessage, BaseCustomK3Cloud.class.getSimpleName());
            } else if (forwardMessage.getPath().equals(K3CloudMethod.STK_InStock.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                return (T) handlerMessage(forwardMessage, ProcureInOrderK3Cloud.class.getSimpleName());
            } else if (forwardMessage.getPath().equals(K3CloudMethod.PRD_MO.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                return (T) handlerMessage(forwardMessage, BaseProductionOrderK3Cloud.class.getSimpleName());
            } else if (forwardMessage.getPath().equals(K3CloudMethod.STK_TRANSFERIN.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                return (T) handlerMessage(forwardMessage, BaseTransferOrderK3Cloud.class.getSimpleName());
            } else if (forwardMessage.getPath().equals(K3CloudMethod.STK_TransferDirect.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                return (T) handlerMessage(forwardMessage, BaseDirectTransferK3Cloud.class.getSimpleName());
            } else if (forwardMessage.getPath().equals(K3CloudMethod.STK_TRANSFEROUT.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                return (T) handlerMessage(forwardMessage, BaseDistributedTransferK3Cloud.class.getSimpleName());
            }
        } else if (forwardMessage.getReceive_plt_name().equals(PlatFormEnums.YM.getName())) {
            // YM has no path checks, like WMS and QR, so any path is posted as given.
            JSONObject jsonObject = yiMoUnirestClient.doPost(forwardMessage.getPath(), forwardMessage.getBody());
            return JSONObject.parseObject(JSON.toJSONString(jsonObject), tClass);

        } else if (forwardMessage.getReceive_plt_name().equals(PlatFormEnums.JD_PT.getName())) {
            // On JD_PT, query form ids lead to Get handlers and the SAVE-style form ids to Send
            // handlers. The required type differs by case: ExecuteBillQuery for the queries, Save
            // for most sends, Submit for PRD_ReturnMtrlSAVE, Audit for PUR_MRBSAVE and Push for
            // PUR_ReceiveBillSave.
            if (forwardMessage.getPath().equals(K3CloudMethod.BD_MATERIAL.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                return (T) handlerMessage(forwardMessage, GetGoodK3Cloud.class.getSimpleName());
            } else if (forwardMessage.getPath().equals(K3CloudMethod.BD_Customer.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                return (T) handlerMessage(forwardMessage, GetCustomK3Cloud.class.getSimpleName());
            } else if (forwardMessage.getPath().equals(K3CloudMethod.BD_Supplier.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                return (T) handlerMessage(forwardMessage, GetSupplierK3Cloud.class.getSimpleName());
            } else if (forwardMessage.getPath().equals(K3CloudMethod.PRD_MO.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                // The same PRD_MO form id goes to BaseProductionOrderK3Cloud on JD but to
                // GetSCRKK3Cloud here, so the platform name, not the path alone, chooses the
                // handler.
                return (T) handlerMessage(forwardMessage, GetSCRKK3Cloud.class.getSimpleName());
            } else if (forwardMessage.getPath().equals(K3CloudMethod.PUR_PurchaseOrder.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                return (T) handlerMessage(forwardMessage, GetCGRKK3Cloud.class.getSimpleName());
            } else if (forwardMessage.getPath().equals(K3CloudMethod.PRD_PickMtrlQUERY.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                return (T) handlerMessage(forwardMessage, GetSCYLQDK3Cloud.class.getSimpleName());
            } else if (forwardMessage.getPath().equals(K3CloudMethod.SAL_SaleOrder.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                return (T) handlerMessage(forwardMessage, GetXSCKK3Cloud.class.getSimpleName());
            } else if (forwardMessage.getPath().equals(K3CloudMethod.STK_MisDelivery.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                return (T) handlerMessage(forwardMessage, GetOtherOutK3Cloud.class.getSimpleName());
            } else if (forwardMessage.getPath().equals(K3CloudMethod.STK_StockCountInput.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                return (T) handlerMessage(forwardMessage, GetPDOrder.class.getSimpleName());
            } else if (forwardMessage.getPath().equals(K3CloudMethod.PRD_ReturnMtrl.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                return (T) handlerMessage(forwardMessage, GetSCTLDK3Cloud.class.getSimpleName());
            } else if (forwardMessage.getPath().equals(K3CloudMethod.PUR_MRB.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                return (T) handlerMessage(forwardMessage, GetCGTLDK3Cloud.class.getSimpleName());
            } else if (forwardMessage.getPath().equals(K3CloudMethod.STK_InStock.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                // STK_InStock maps to ProcureInOrderK3Cloud on JD but to GetCGRKDLBK3Cloud on
                // JD_PT.
                return (T) handlerMessage(forwardMessage, GetCGRKDLBK3Cloud.class.getSimpleName());
            }
            else if (forwardMessage.getPath().equals(K3CloudMethod.PRD_INSTOCK.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                return (T) handlerMessage(forwardMessage, GetNewSCRKK3Cloud.class.getSimpleName());
            } else if (forwardMessage.getPath().equals(K3CloudMethod.SAL_OUTSTOCK.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                return (T) handlerMessage(forwardMessage, GetNewXSCKK3Cloud.class.getSimpleName());
            }
            else if (forwardMessage.getPath().equals(K3CloudMethod.PUR_ReceiveBill.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.ExecuteBillQuery.getType())) {
                return (T) handlerMessage(forwardMessage, GetSLTZDK3Cloud.class.getSimpleName());
            }
            else if (forwardMessage.getPath().equals(K3CloudMethod.PRD_INSTOCKSAVE.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.Save.getType())) {
                return (T) handlerMessage(forwardMessage, SendSCRKOrder.class.getSimpleName());
            }
            else if (forwardMessage.getPath().equals(K3CloudMethod.STK_InStockSAVE.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.Save.getType())) {
                return (T) handlerMessage(forwardMessage, SendCGRKOrder.class.getSimpleName());
            }
            else if (forwardMessage.getPath().equals(K3CloudMethod.SAL_OUTSTOCKSAVE.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.Save.getType())) {
                return (T) handlerMessage(forwardMessage, SendXSCKOrder.class.getSimpleName());
            }
            else if (forwardMessage.getPath().equals(K3CloudMethod.PRD_PickMtrlSAVE.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.Save.getType())) {
                return (T) handlerMessage(forwardMessage, SendSCYLQDOrder.class.getSimpleName());
            }
            else if (forwardMessage.getPath().equals(K3CloudMethod.STK_MisDeliverySAVE.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.Save.getType())) {
                return (T) handlerMessage(forwardMessage, SendOtherOutOrder.class.getSimpleName());
            }
            else if (forwardMessage.getPath().equals(K3CloudMethod.STK_StockCountGainSAVE.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.Save.getType())) {
                return (T) handlerMessage(forwardMessage, SendPDProOrder.class.getSimpleName());
            }
            else if (forwardMessage.getPath().equals(K3CloudMethod.STK_StockCountLossSAVE.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.Save.getType())) {
                return (T) handlerMessage(forwardMessage, SendPDLossOrder.class.getSimpleName());
            }
            else if (forwardMessage.getPath().equals(K3CloudMethod.PRD_ReturnMtrlSAVE.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.Submit.getType())) {
                // This case matches only with type Submit; the same form id with Save falls
                // through to the exception.
                return (T) handlerMessage(forwardMessage, SendSCTLDOrder.class.getSimpleName());
            }
            else if (forwardMessage.getPath().equals(K3CloudMethod.PUR_MRBSAVE.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.Audit.getType())) {
                // This case matches only with type Audit.
                return (T) handlerMessage(forwardMessage, SendCGTLDOrder.class.getSimpleName());
            }
            else if (forwardMessage.getPath().equals(K3CloudMethod.PUR_ReceiveBillSave.getFormId())
                    && forwardMessage.getType().equals(K3CloudMethodTypeEnum.Push.getType())) {
                // This case matches only with type Push.
                return (T) handlerMessage(forwardMessage, SendSLTZDOrder.class.getSimpleName());
            }
        }else if (forwardMessage.getReceive_plt_name().equals(PlatFormEnums.U9_NanYang.getName())) {
            // U9_NanYang matches the path against U9PathEnum paths only; the message type is not
            // checked here.
            if (forwardMessage.getPath().equals(U9PathEnum.cgrkAudit.getPath())) {
                return (T) handlerMessage(forwardMessage, SendU9CGRKHandler.class.getSimpleName());
            } else if (forwardMessage.getPath().equals(U9PathEnum.scllAudit.getPath())){
                return (T) handlerMessage(forwardMessage, SendU9SCLLHandler.class.getSimpleName());
            }

        }
        // Reached for an unknown platform, or for a JD, JD_PT or U9_NanYang message whose path and
        // type match no case. WMS, QR and YM never get here, because they return for any path.
        throw new RuntimeException("接收端信息异常");
    }

    <T> T handlerPostClientPlus(ReceiveMessageBo forwardMessage, String name) {
        // No routing happens here; the caller's name goes straight to handlerMessageU9, which
        // resolves it as a DataHandler rather than a K3Cloud.
        return (T) handlerMessageU9(forwardMessage, name);
    }

    /**
     * Resolves the handler bean and has it first build the payload with getData, then send it with
     * sendData. The result is returned unchanged, and no record state is written here.
     */
    private AjaxResult handlerMessage(ReceiveMessageBo forwardMessage, String className) {

        // The bean name is the class name with its first letter lowercased; for example,
        // BaseGoodK3Cloud becomes baseGoodK3Cloud. A bean must be registered under that name and
        // must implement K3Cloud.
        K3Cloud cloud = SpringUtils.getBean(
                className.toLowerCase().charAt(0) +
                        className.substring(1)
        );


        // The handler builds the outgoing payload from the message; a null one (BaseStockK3Cloud
        // with nothing found) goes to sendData like an empty one.
        String message = cloud.getData(forwardMessage);
        // The null check comes first because isEmpty on null would throw. Logging is skipped for
        // null or empty payloads, but they still reach sendData.
        if (message != null && !message.isEmpty()) {
            log.info("调用转发接口：" + forwardMessage.getPath() +
                    ",传入参数：" + message);
        }

        return cloud.sendData(message);
    }

    /**
     * Resolves the bean name by the same first-letter rule as handlerMessage, but expects a
     * DataHandler. The payload from getData is passed straight to sendData without logging.
     */
    private AjaxResult handlerMessageU9(ReceiveMessageBo forwardMessage, String className) {
        DataHandler data = SpringUtils.getBean(
                className.toLowerCase().charAt(0) +
                        className.substring(1)
        );
        return data.sendData(data.getData(forwardMessage));
    }


    /**
     * 按平台获取数据，目前仅支持金蝶
     */
    public AjaxResult getMessage(ReceiveMessageBo receiveMessageBo) {
        // Only the JD platform is served; its data comes from the BaseStockK3Cloud bean through
        // handlerMessage. A null platform name throws NullPointerException.
        if (receiveMessageBo.getReceive_plt_name().equals(PlatFormEnums.JD.getName())) {

            return handlerMessage(receiveMessageBo, BaseStockK3Cloud.class.getSimpleName());

        } else {
            // Any other platform gets an error result without any handler being resolved or
            // called.
            return AjaxResult.error("No PlatForm");
        }

    }
}
