/*
 * Reads U9 data by sending SQL text, and submits U9 audits. Both kinds of call are authenticated
 * with the token that AuthUtil keeps in Redis under AUTH_TOKEN_KEY. Each query method passes a
 * U9SqlStringEnum value to getU9Data, checks the reply's success flag, and turns its Data array
 * into a typed list, returning an empty list when U9 reports failure. The two audit methods post a
 * body to the auth base plus a U9UriEnum path. Each maps U9's reply to an AjaxResult through one
 * of two checkers, whose reply shapes differ in field names. The token is read from Redis on every
 * call, so a refreshed token is used on the next request.
 */
package com.prirarix.u9.util;

import com.alibaba.fastjson.JSONObject;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.u9.constants.AuthConstants;
import com.prirarix.u9.domain.bo.GetOtherOutOrderBo;
import com.prirarix.u9.domain.bo.GetPickingOutOrderBo;
import com.prirarix.u9.domain.bo.GetProcureInOrderBo;
import com.prirarix.u9.domain.bo.GetProduceInOrderBo;
import com.prirarix.u9.domain.vo.Consignor;
import com.prirarix.u9.domain.vo.Customer;
import com.prirarix.u9.domain.vo.Goods;
import com.prirarix.u9.domain.vo.U9DataRec;
import com.prirarix.u9.domain.vo.U9DataRecM;
import com.prirarix.u9.domain.vo.U9DataResult;
import com.prirarix.u9.domain.vo.U9DataResultM;
import com.prirarix.u9.domain.vo.U9SqlString;
import com.prirarix.u9.enums.U9SqlStringEnum;
import com.prirarix.u9.enums.U9UriEnum;
import com.prirarix.u9.properties.U9properties;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * U9单据工具
 */
@Component
@RequiredArgsConstructor(onConstructor = @__(@Autowired))
public class U9DataClient {
    private static final Logger log = LoggerFactory.getLogger(U9DataClient.class);
    private final StringRedisTemplate redisTemplate;
    private final U9properties u9properties;

    /**
     * 获取生产领料单
     *
     * @return List<GetPickingOutOrderBo>
     */
    public List<GetPickingOutOrderBo> queryProGoodsBills() throws IOException {
        String response = getU9Data(U9SqlStringEnum.SHENG_CHAN_LING_LIAO_DAN.getValue());  //根据字符串获取U9数据,生产领料单
        // The reply is parsed twice: first into U9SqlString only to read its success flag, then
        // below as a generic object to pull out Data.
        U9SqlString u9SqlString = JSONObject.parseObject(response, U9SqlString.class);
        if (!u9SqlString.getSuccess()) {
            log.error("查询生产领料单接口调用失败");
            // A new empty ArrayList, so callers see no records rather than an exception when U9
            // refuses the query.
            return new ArrayList<>();
        }
        JSONObject jsonObject = JSONObject.parseObject(response);
        // Data is written back to text and parsed as an array of GetPickingOutOrderBo; the other
        // query methods follow the same three steps with their own element type.
        return JSONObject.parseArray(jsonObject.get("Data").toString(), GetPickingOutOrderBo.class);//转成对象
    }

    /**
     * 获取完工报告单
     */
    public List<GetProduceInOrderBo> queryFinishedProductEnterWarehouseBill() throws IOException {
        String response = getU9Data(U9SqlStringEnum.WAN_GONG_BAO_GAO_DAN.getValue());
        U9SqlString u9SqlString = JSONObject.parseObject(response, U9SqlString.class);
        if (!u9SqlString.getSuccess()) {
            log.error("完工报告单获取失败");
            return new ArrayList<>();
        }
        JSONObject jsonObject = JSONObject.parseObject(response);
        return JSONObject.parseArray(jsonObject.get("Data").toString(), GetProduceInOrderBo.class);
    }

    /**
     * 查询销售出库
     */
    public List<GetOtherOutOrderBo> queryOutGoodsBill() throws IOException {
        String response = getU9Data(U9SqlStringEnum.CHU_HUO_DAN.getValue());
        U9SqlString u9SqlString = JSONObject.parseObject(response, U9SqlString.class);
        if (!u9SqlString.getSuccess()) {
            log.error("查询出货单失败");
            return new ArrayList<>();
        }
        JSONObject jsonObject = JSONObject.parseObject(response);
        return JSONObject.parseArray(jsonObject.get("Data").toString(), GetOtherOutOrderBo.class);
    }

    /**
     * 查询采购收货
     */
    public List<GetProcureInOrderBo> queryReceiveOrder() throws IOException {
        String response = getU9Data(U9SqlStringEnum.SHOU_HUO_DAN.getValue());
        U9SqlString u9SqlString = JSONObject.parseObject(response, U9SqlString.class);
        if (!u9SqlString.getSuccess()) {
            log.error("查询收货单失败");
            return new ArrayList<>();
        }
        JSONObject jsonObject = JSONObject.parseObject(response);
        return JSONObject.parseArray(jsonObject.get("Data").toString(), GetProcureInOrderBo.class);
    }

    /**
     * u9返回数据
     */
    public String getU9Data(String sqlString) throws IOException {
        // Read fresh on each call rather than held in a field, so a token stored by login or
        // refresh is used at once.
        String token = redisTemplate.opsForValue().get(AuthConstants.AUTH_TOKEN_KEY);
        Map<String, String> map = new HashMap<>();
        map.put("SqlString", sqlString);
        // Queries go to the ip property, while audits go to the auth base plus a path; the SQL
        // text travels as the SqlString entry of the parameter map.
        return HttpClientUtil.doPostWithToken(u9properties.getIp(), map, token);
    }


    /**
     * 获取物品
     */
    public List<Goods> getGoods(U9SqlStringEnum u9SqlStringEnum) throws IOException {
        // The query text comes from the constant the caller passes, so one method serves several
        // goods queries; getCustomer and getConsignor work the same way.
        String response = getU9Data(u9SqlStringEnum.getValue());
        U9SqlString u9SqlString = JSONObject.parseObject(response, U9SqlString.class);
        if (!u9SqlString.getSuccess()) {
            log.error("查询物料失败");
            return new ArrayList<>();
        }
        JSONObject jsonObject = JSONObject.parseObject(response);
        return JSONObject.parseArray(jsonObject.get("Data").toString(), Goods.class);
    }

    /**
     * 获取客户
     */
    public List<Customer> getCustomer(U9SqlStringEnum u9SqlStringEnum) throws IOException {
        String response = getU9Data(u9SqlStringEnum.getValue());
        U9SqlString u9SqlString = JSONObject.parseObject(response, U9SqlString.class);
        if (!u9SqlString.getSuccess()) {
            log.error("查询客户失败");
            return new ArrayList<>();
        }
        JSONObject jsonObject = JSONObject.parseObject(response);
        return JSONObject.parseArray(jsonObject.get("Data").toString(), Customer.class);
    }

    /**
     * 获取供应商
     */
    public List<Consignor> getConsignor(U9SqlStringEnum u9SqlStringEnum) throws IOException {
        String response = getU9Data(u9SqlStringEnum.getValue());
        U9SqlString u9SqlString = JSONObject.parseObject(response, U9SqlString.class);
        if (!u9SqlString.getSuccess()) {
            log.error("查询供应商失败");
            return new ArrayList<>();
        }
        JSONObject jsonObject = JSONObject.parseObject(response);
        return JSONObject.parseArray(jsonObject.get("Data").toString(), Consignor.class);
    }


    /**
     * 生产领料单审核
     */
    public AjaxResult auditSCLLD(String body) {
        // Any exception thrown in this block ends in the 连接异常 error below after its stack trace is
        // printed. That includes exceptions from parsing or reading the reply inside the checker.
        try {
            String response = HttpClientUtil.doPostList(u9properties.getAuth() + U9UriEnum.AUDIT_SCLLD.
                    getValue(), body, redisTemplate.opsForValue().get(AuthConstants.AUTH_TOKEN_KEY));
            return checkApproveResponseForM(response);  //分析返回的json
        } catch (Exception e) {
            e.printStackTrace();
        }
        return AjaxResult.error("连接异常");
    }

    /**
     * 解析生产领料单的审核返回json
     */
    private AjaxResult checkApproveResponseForM(String response) {
        // Expected reply: ResCode, ResMsg and a Data list whose records carry m_isSucess and
        // m_errorMsg.
        U9DataResultM u9DataResult = JSONObject.parseObject(response, U9DataResultM.class);
        Long resCode = u9DataResult.getResCode();
        // Comparing from the constant side makes a missing ResCode count as failure: ResCode 0
        // continues, while 1 or null returns ResMsg as the error.
        if (!Long.valueOf(0L).equals(resCode)) {
            log.error("u9审核接口调用失败");
            return AjaxResult.error(u9DataResult.getResMsg());
        }
        // Only the first record decides the business result; any further records are not read.
        U9DataRecM u9DataRec = u9DataResult.getData().get(0);
        Boolean mIsSucess = u9DataRec.getM_isSucess();
        if (!mIsSucess) {
            log.error("u9审核业务失败");
            return AjaxResult.error(u9DataRec.getM_errorMsg());
        }
        return AjaxResult.success(u9DataResult.getResMsg());
    }

    /**
     * 解析采购入库单的审核返回json
     */
    private AjaxResult checkApproveResponse(String response) {
        // Same steps as checkApproveResponseForM, but the record's flag and message are read
        // through getIsSucess and getErrorMsg.
        U9DataResult u9DataResult = JSONObject.parseObject(response, U9DataResult.class);
        Long resCode = u9DataResult.getResCode();
        if (!Long.valueOf(0L).equals(resCode)) {
            log.error("u9审核接口调用失败");
            return AjaxResult.error(u9DataResult.getResMsg());
        }
        U9DataRec u9DataRec = u9DataResult.getData().get(0);
        Boolean isSucess = u9DataRec.getIsSucess();
        if (!isSucess) {
            log.error("u9审核业务失败");
            return AjaxResult.error(u9DataRec.getErrorMsg());
        }
        return AjaxResult.success(u9DataResult.getResMsg());
    }

    /**
     * 审核采购入库单
     */
    public AjaxResult auditSHD(String body) {
        try {
            // Posts to the AUDIT_CGRKD path and checks the reply with checkApproveResponse, not
            // the M variant.
            String response = HttpClientUtil.doPostList(u9properties.getAuth() + U9UriEnum.AUDIT_CGRKD.
                    getValue(), body, redisTemplate.opsForValue().get(AuthConstants.AUTH_TOKEN_KEY));
            return checkApproveResponse(response);  //分析返回的json
        } catch (Exception e) {
            e.printStackTrace();
        }
        return AjaxResult.error("连接异常");
    }
}
