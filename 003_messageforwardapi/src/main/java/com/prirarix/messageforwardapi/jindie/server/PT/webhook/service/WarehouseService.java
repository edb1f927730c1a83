package com.prirarix.messageforwardapi.jindie.server.PT.webhook.service;

import com.prirarix.common.core.domain.AjaxResult;

/**
 * 仓库入库、出库、盘点回传
 *
 **/
public interface WarehouseService {

    /**
     * 入库回传
     *
     * @param json
     * @return
     */
    AjaxResult reciveInWHBackBO(String json);

    /**
     * 出库回传
     *
     * @param json
     * @return
     */
    AjaxResult reciveOutWHBackBO(String json);

    /**
     * 盘点回传
     *
     * @param json
     * @return
     */
    AjaxResult reciveCheckBackBO(String json);


}
