/*
 * Implements the shared U9GetData interface by passing each call unchanged to a U9GetDataService
 * bean and returning its String result as is. The delegate is looked up through SpringUtils when
 * the instance is constructed rather than injected by Spring, so that bean must already be
 * resolvable at that moment.
 */
package com.prirarix.messageforwardapi.u9.service;

import com.prirarix.common.u9.U9GetData;
import com.prirarix.common.utils.spring.SpringUtils;
import com.prirarix.u9.service.U9GetDataService;

import org.springframework.stereotype.Component;

/**
 * U9
 */
@Component
public class DataService implements U9GetData{

    /**
     * Resolved once per instance, during construction, through the static lookup; every method
     * below reuses this same delegate.
     */
    private final U9GetDataService u9GetDataService = SpringUtils.getBean(U9GetDataService.class);

    @Override
    public String getGoods() {
        return u9GetDataService.getGoods();
    }

    @Override
    public String getGoodsAll() {
        return u9GetDataService.getGoodsAll();
    }

    @Override
    public String getCustomer() {
        return u9GetDataService.getCustomer();
    }



    @Override
    public String getCustomerAll() {
        return u9GetDataService.getCustomerAll();
    }

    @Override
    public String getConsignor() {
        return u9GetDataService.getConsignor();
    }

    @Override
    public String getConsignorAll() {
        return u9GetDataService.getConsignorAll();
    }

    @Override
    public String getSCDD() {
        return u9GetDataService.getSCDD();
    }

    @Override
    public String getCGDD() {
        return u9GetDataService.getCGDD();
    }

    @Override
    public String getXSCK() {
        return u9GetDataService.getXSCK();
    }

    @Override
    public String getSCLL() {
        return u9GetDataService.getSCLL();
    }
}
