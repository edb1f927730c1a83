/*
 * Builds JSON save requests that write one quantity back onto a single entry line of three kinds
 * of outbound order, then sends each through K3CloudUtil.getStringForK3Cloud with the "Save"
 * operation. Each public write method calls a body builder, which wraps the bill id and one entry
 * object in a nested model. The builder also lists the updated field names under NeedUpDateFields.
 * The service reply is only logged, and every write method returns true.
 */
package com.prirarix.messageforwardapi.jindie.server.PT;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.prirarix.messageforwardapi.jindie.util.K3CloudUtil;
import lombok.AllArgsConstructor;
import lombok.Data;

import java.util.logging.Logger;

public class WritePullOutOrderQty {
    private static final Logger log= Logger.getLogger(WritePullOutOrderQty.class.getName());

    /**
     * 拉制单数量反写
     */
    public static boolean writeToJDQTCKOutOrder(String fromId,String fid,String entryId,String qty){
        String body=genBackWriteBodyQTCK(fid,entryId,qty,"FQty");
        String stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(fromId, body, "Save");
        log.info("fromId："+fromId+";body:"+body+";反写结果:"+stringForK3Cloud);
        // The reply string is not inspected, so the caller cannot tell from the return value
        // whether the save took effect.
        return true;
    }

    /**
     * 生产领料单数量反写
     */
    public static boolean writeToJDSCLLOutOrder(String fromId,String fid,String entryId,String qty){
        // Two field names are passed, and the SCLL entry receives qty in both FAppQty and
        // FActualQty.
        String body=genBackWriteBodySCLL(fid,entryId,qty,"FAppQty","FActualQty");
        String stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(fromId, body, "Save");
        log.info("fromId："+fromId+";body:"+body+";反写结果:"+stringForK3Cloud);
        return true;
    }

    /**
     * 受注出库单数量反写
     */
    public static boolean writeToJDXSCKOutOrder(String fromId,String fid,String entryId,String qty){
        // Three field names are passed, and the builder puts qty into all three, so qty "5" sets
        // FMustQty, FRealQty and FBaseUnitQty each to "5".
        String body=genBackWriteBodyXSCK(fid,entryId,qty,"FMustQty","FRealQty","FBaseUnitQty");
        String stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(fromId, body, "Save");
        log.info("fromId："+fromId+";body:"+body+";反写结果:"+stringForK3Cloud);
        return true;
    }

    public static String genBackWriteBodyQTCK(String fid,String entryId,String qty,String ...UpdateField){
        // The varargs array goes into the JSON as an array, for example ["FQty"] from
        // writeToJDQTCKOutOrder.
        return JSON.toJSONString(JSONObject.of("NeedUpDateFields",UpdateField,"Model",new ModelQTCK(fid,new FEntityQTCK(entryId,qty))));
    }
    public static String genBackWriteBodyXSCK(String fid,String entryId,String qty,String ...UpdateField){
        // The field names are logged one by one; NeedUpDateFields gets the array itself.
        StringBuilder stringBuilder=new StringBuilder();
        for (String string:UpdateField){
            stringBuilder.append(string).append(',');
            log.info("string:"+string);
        }
        // This removes the trailing comma. With no field names the builder is empty, and this call
        // throws StringIndexOutOfBoundsException.
        stringBuilder.deleteCharAt(stringBuilder.length()-1);
        return JSON.toJSONString(JSONObject.of("NeedUpDateFields",UpdateField,"Model",new ModelXSCK(
                fid,
                new FEntityXSCK(entryId,qty,qty,qty)
        )));
    }
    public static String genBackWriteBodySCLL(String fid,String entryId,String qty,String ...UpdateField){
        // Both quantity fields of the entry receive the same qty string.
        return JSON.toJSONString(JSONObject.of("NeedUpDateFields",UpdateField,"Model",new ModelSCLL(fid,new FEntitySCLL(entryId,qty,qty))));
    }

    /**
     * 受注出库额外反写方案
     */
    @Data
    @AllArgsConstructor
    static class ModelXSCK {
        private String fid;
        private FEntityXSCK SubHeadEntity;
    }
    @Data
    @AllArgsConstructor
    static class FEntityXSCK {
        private String FEntryId;
        private String FMustQty;
        private String FRealQty;
        private String FBaseUnitQty;
    }


    /**
     * 生产领料单反写方案
     */
    @Data
    @AllArgsConstructor
    static class ModelSCLL{
        private String fid;
        private FEntitySCLL FEntity;
    }
    @Data
    @AllArgsConstructor
    static class FEntitySCLL {
        private String FEntryId;
        private String FAppQty;
        private String FActualQty;
    }

    /**
     * 其他出库单反写方案
     */
    @Data
    @AllArgsConstructor
    static class ModelQTCK{
        private String fid;
        private FEntityQTCK FEntity;
    }
    @Data
    @AllArgsConstructor
    static class FEntityQTCK {
        private String FEntryId;
        private String FQty;
    }
}
