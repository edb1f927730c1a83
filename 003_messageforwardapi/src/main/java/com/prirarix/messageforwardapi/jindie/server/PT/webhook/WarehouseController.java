/*
 * REST endpoints under msg/webhook that take the raw body of an inbound, outbound or stock-count
 * callback and hand it unchanged to the matching WarehouseService method, returning its AjaxResult
 * as the reply.
 */
package com.prirarix.messageforwardapi.jindie.server.PT.webhook;

import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.messageforwardapi.jindie.server.PT.webhook.service.WarehouseService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 仓库入库、出库、盘点回传：原样交给 WarehouseService 转发到WMS
 */
@RestController("warehouseWebhook")
@RequestMapping("msg/webhook")
public class WarehouseController {

    @Resource
    private WarehouseService warehouseService;

    /**
     * Binding the body to String keeps the JSON unparsed, so parsing and validation are left to
     * the service.
     */
    @PostMapping("receiveInWH")
    public AjaxResult receiveInWH(@RequestBody String json) {
        return warehouseService.reciveInWHBackBO(json);
    }

    @PostMapping("receiveOutWH")
    public AjaxResult receiveOutWH(@RequestBody String json) {
        return warehouseService.reciveOutWHBackBO(json);
    }

    @PostMapping("receiveCheck")
    public AjaxResult receiveCheck(@RequestBody String json) {
        return warehouseService.reciveCheckBackBO(json);
    }
}
