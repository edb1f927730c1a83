/*
 * Exposes POST endpoints under msg/nanYangPull, one per kind of U9 data: goods, customers,
 * suppliers, 采购入库单 and 生产领料单. None of them reads a request body or does any work of its own. Each
 * hands IForwardMessageService.receiveMessagePlus two strings: a path taken from U9PathEnum and
 * the simple class name of the handler for that data kind. The "All" variants reuse the same
 * handler as their single counterparts and differ only in the path. So one handler serves both the
 * partial and the full pull.
 */
package com.prirarix.messageforwardapi.u9.server.nanyang;

import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.u9.U9PathEnum;
import com.prirarix.messageforwardapi.jindie.server.PT.BaseK3CloudServer;
import com.prirarix.messageforwardapi.service.IForwardMessageService;
import com.prirarix.messageforwardapi.u9.datahandler.U9CGRKHandler;
import com.prirarix.messageforwardapi.u9.datahandler.U9CustomHandler;
import com.prirarix.messageforwardapi.u9.datahandler.U9GoodHandler;
import com.prirarix.messageforwardapi.u9.datahandler.U9SCLLHandler;
import com.prirarix.messageforwardapi.u9.datahandler.U9SupplierHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

//U9接收Server，响应U9请求的接口
@RestController("nanYangPull")
@RequestMapping("msg/nanYangPull")
public class PullServerNanYang extends BaseK3CloudServer {
    private static final Logger log = LoggerFactory.getLogger(PullServerNanYang.class);
    /**
     * The shared service that does the actual receiving and dispatch. Every endpoint here only
     * picks its arguments.
     */
    @Autowired
    private IForwardMessageService forwardMessageService;

    /**
     * 接收U9物料
     *
     * @return
     */
    @PostMapping("goods")
    public AjaxResult goods() {
        // The handler is identified by a string such as "U9GoodHandler". Renaming the handler
        // class therefore changes the value the service receives.
        return forwardMessageService.receiveMessagePlus(U9PathEnum.good.getPath(),U9GoodHandler.class.getSimpleName());
    }

    /**
     * 接收U9所有物料
     *
     * @return
     */
    @PostMapping("goodsAll")
    public AjaxResult goodsAll() {
        // Same handler as goods. Only the path changes, from good to goodAll.
        return forwardMessageService.receiveMessagePlus(U9PathEnum.goodAll.getPath(),U9GoodHandler.class.getSimpleName());
    }

    /**
     * 接收U9客户
     *
     * @return
     */
    @PostMapping("custom")
    public AjaxResult custom() {
        // Customer data goes to U9CustomHandler with the custom path.
        return forwardMessageService.receiveMessagePlus(U9PathEnum.custom.getPath(),U9CustomHandler.class.getSimpleName());
    }

    /**
     * 接收U9所有客户
     *
     * @return
     */
    @PostMapping("customAll")
    public AjaxResult customAll() {
        // Reuses U9CustomHandler, switching only to the customAll path.
        return forwardMessageService.receiveMessagePlus(U9PathEnum.customAll.getPath(),U9CustomHandler.class.getSimpleName());
    }

    /**
     * 接收U9供应商
     *
     * @return
     */
    @PostMapping("supplier")
    public AjaxResult supplier() {
        // Supplier data goes to U9SupplierHandler with the supplier path.
        return forwardMessageService.receiveMessagePlus(U9PathEnum.supplier.getPath(),U9SupplierHandler.class.getSimpleName());
    }

    /**
     * 接收U9所有供应商
     *
     * @return
     */
    @PostMapping("supplierAll")
    public AjaxResult supplierAll() {
        // Reuses U9SupplierHandler, switching only to the supplierAll path.
        return forwardMessageService.receiveMessagePlus(U9PathEnum.supplierAll.getPath(),U9SupplierHandler.class.getSimpleName());
    }

    /**
     * 接收U9采购入库单数据
     *
     * @return
     */
    @PostMapping("cgrk")
    public AjaxResult cgrk() {
        // Unlike the master-data endpoints, this document type has a single endpoint and a handler
        // of its own.
        return forwardMessageService.receiveMessagePlus(U9PathEnum.cgrk.getPath(), U9CGRKHandler.class.getSimpleName());
    }

    /**
     * 接收U9生产领料信息
     *
     * @return
     */
    @PostMapping("scll")
    public AjaxResult scll() {
        // Pairs the scll path with U9SCLLHandler. As with every endpoint here, the request content
        // is not read.
        return forwardMessageService.receiveMessagePlus(U9PathEnum.scll.getPath(), U9SCLLHandler.class.getSimpleName());
    }
}
