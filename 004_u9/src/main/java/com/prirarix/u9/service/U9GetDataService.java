/*
 * Implements U9GetData by turning each U9DataClient query into a JSON string. Every method makes
 * one client call and serializes the returned list with fastjson. The client returns an empty list
 * when U9 reports failure, so callers then get "[]" rather than an error. @SneakyThrows lets the
 * client's checked IOException reach callers even though the interface methods declare none. The
 * paired methods for goods, customers and suppliers differ only in which U9SqlStringEnum constant
 * they pass to the client.
 */
package com.prirarix.u9.service;

import com.alibaba.fastjson.JSON;
import com.prirarix.common.u9.U9GetData;
import com.prirarix.u9.domain.bo.GetOtherOutOrderBo;
import com.prirarix.u9.domain.bo.GetPickingOutOrderBo;
import com.prirarix.u9.domain.bo.GetProcureInOrderBo;
import com.prirarix.u9.domain.bo.GetProduceInOrderBo;
import com.prirarix.u9.domain.vo.Consignor;
import com.prirarix.u9.domain.vo.Customer;
import com.prirarix.u9.domain.vo.Goods;
import com.prirarix.u9.enums.U9SqlStringEnum;
import com.prirarix.u9.util.U9DataClient;

import java.util.List;

import lombok.RequiredArgsConstructor;
import lombok.SneakyThrows;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @apiNote u9接口参数拼接服务
 */
@Component
@RequiredArgsConstructor(onConstructor = @__(@Autowired))
public class U9GetDataService implements U9GetData {
    private final U9DataClient u9DataClient;
    /**
     * 查询生产订单接口
     */
    @Override
    @SneakyThrows
    public String getSCDD() {
        // Uses the client's finished-product warehouse-bill query. Whatever U9 reports, this
        // method returns text: a JSON array, or "[]" on failure.
        List<GetProduceInOrderBo> getProduceInOrderBoList= u9DataClient.queryFinishedProductEnterWarehouseBill();
        return JSON.toJSONString(getProduceInOrderBoList);//通过阿里的json可以把对象转成字符串！；
    }

    /**
     * 查询采购订单接口
     */
    @Override
    @SneakyThrows
    public String getCGDD() {
        List<GetProcureInOrderBo> getProcureInOrderBoList=u9DataClient.queryReceiveOrder();
        return JSON.toJSONString(getProcureInOrderBoList);//通过阿里的json可以把对象转成字符串！；
    }

    /**
     * 查询销售出库接口
     */
    @Override
    @SneakyThrows
    public String getXSCK() {
        // The elements are GetOtherOutOrderBo records from the client's shipment query, serialized
        // as they are.
        List<GetOtherOutOrderBo> chukuList=u9DataClient.queryOutGoodsBill();
        return JSON.toJSONString(chukuList);
    }

    /**
     * 查询生产领料接口
     */
    @Override
    @SneakyThrows
    public String getSCLL() {
        List<GetPickingOutOrderBo> getPickingOutOrderBoList=u9DataClient.queryProGoodsBills();
        return JSON.toJSONString(getPickingOutOrderBoList);
    }

    /**
     * 获取物料
     */
    @Override
    @SneakyThrows
    public String getGoods() {
        List<Goods> goodList=u9DataClient.getGoods(U9SqlStringEnum.GOODS);
        return JSON.toJSONString(goodList);
    }

    /**
     * 获取物料
     */
    @Override
    @SneakyThrows
    public String getGoodsAll() {
        // Same as getGoods except for the GOODSTest constant, so the query text the client sends
        // is the only difference.
        List<Goods> goodList=u9DataClient.getGoods(U9SqlStringEnum.GOODSTest);
        return JSON.toJSONString(goodList);
    }

    /**
     * 获取客户
     */
    @Override
    @SneakyThrows
    public String getCustomer() {
        List<Customer> customerList=u9DataClient.getCustomer(U9SqlStringEnum.CUSTOMER);
        return JSON.toJSONString(customerList);
    }

    /**
     * 获取客户
     */
    @Override
    @SneakyThrows
    public String getCustomerAll() {
        // Differs from getCustomer only in passing CUSTOMERTest.
        List<Customer> customerList=u9DataClient.getCustomer(U9SqlStringEnum.CUSTOMERTest);
        return JSON.toJSONString(customerList);
    }

    /**
     * 获取供应商
     */
    @Override
    @SneakyThrows
    public String getConsignor() {
        List<Consignor> consignorList=u9DataClient.getConsignor(U9SqlStringEnum.CONSIGNOR);
        return JSON.toJSONString(consignorList);
    }

    /**
     * 获取供应商
     */
    @Override
    @SneakyThrows
    public String getConsignorAll() {
        // Differs from getConsignor only in passing CONSIGNORTest.
        List<Consignor> consignorList=u9DataClient.getConsignor(U9SqlStringEnum.CONSIGNORTest);
        return JSON.toJSONString(consignorList);
    }
}
