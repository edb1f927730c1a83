/*
 * Turns a K3Cloud stock query result into a JSON list of ErpStock records. getData fetches the raw
 * result through K3CloudUtil using the message's path, body and type, then normalizes slashes. It
 * parses the result as a table of string rows and maps each row by column position. sendData just
 * wraps the body it is given in a success result.
 */
package com.prirarix.messageforwardapi.jindie.server.RS;

import com.alibaba.fastjson2.JSON;
import com.google.gson.Gson;
import com.prirarix.common.core.domain.AjaxResult;
import com.prirarix.common.jindie.ErpStock;
import com.prirarix.common.utils.StringUtils;
import com.prirarix.messageforwardapi.bo.ReceiveMessageBo;
import com.prirarix.messageforwardapi.jindie.enums.K3CloudStockWCSConveyorEnum;
import com.prirarix.messageforwardapi.jindie.server.K3Cloud;
import com.prirarix.messageforwardapi.jindie.util.K3CloudUtil;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/** 基础库存 数据更新
 */
@Component
public class BaseStockK3Cloud implements K3Cloud {
    @Override
    public String getData(ReceiveMessageBo forwardMessage) {
        String forK3Cloud = K3CloudUtil.getStringForK3Cloud(forwardMessage.getPath(), forwardMessage.getBody(), forwardMessage.getType());
        if(forK3Cloud.equals("[]")) return null;
        if (!StringUtils.isNotBlank(forK3Cloud)) return null;
        String parsed = K3CloudUtil.parseOfString(forK3Cloud);
        // Order matters here: forward slashes become dashes first, then backslashes become forward
        // slashes, so "a/b\c" ends as "a-b/c"; swapping the two calls would turn the converted
        // backslashes into dashes too.
        String normalized = parsed.replaceAll("/", "-").replaceAll("\\\\", "/");
        String[][] parse = JSON.parseObject(normalized, String[][].class);
        List<ErpStock> erpStocks = new ArrayList<>();
        for (String[] row : parse) {
            ErpStock erpStock = new ErpStock();
            erpStock.setProductName(row[0]);
            erpStock.setClassify(row[1]);
            erpStock.setSpecifications(row[2]);
            erpStock.setProductCode(row[3]);
            erpStock.setBatch(row[4]);
            // Quantity may arrive as text with a fraction, and the cast truncates toward zero, so
            // "12.7" is stored as 12.
            erpStock.setQty((long)Double.parseDouble(row[5]));
            erpStock.setState(String.valueOf(K3CloudStockWCSConveyorEnum.getByType(row[6]).getWmsStatusValue()));
            erpStocks.add(erpStock);
        }
        return new Gson().toJson(erpStocks);
    }

    @Override
    public AjaxResult sendData(String body) {
        // A blank body still counts as success, just with no data attached.
        if(StringUtils.isBlank(body))return AjaxResult.success();
        return AjaxResult.success("操作成功", body);
    }
}
