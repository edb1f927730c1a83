/*
 * Writes a flag back to K3Cloud for one record: it builds a JSON save body that sets F_HDC_wmsflag
 * to 1, sends it through K3CloudUtil with the Save operation and logs the reply.
 */
package com.prirarix.messageforwardapi.jindie.server.PT;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.prirarix.messageforwardapi.jindie.util.K3CloudUtil;

import java.util.logging.Logger;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

public class WritePullFlag {

    private static final Logger log = Logger.getLogger(WritePullFlag.class.getName());


    /**
     * Returns true whatever the reply is; the response string from K3CloudUtil is only logged, so
     * the return value does not show whether the write-back took effect.
     */
    public static boolean backWriteToJD(String fromId, String fid, String fMaterialId, String FCUSTID, String FSupplierId){

        String backModel = genBackWriteBodyGood(fid, fMaterialId, FCUSTID, FSupplierId, "F_HDC_wmsflag");

        String stringForK3Cloud = K3CloudUtil.getStringForK3Cloud(fromId, backModel, "Save");

        log.info("fromId："+fromId+";body:"+backModel+";反写结果:" + stringForK3Cloud);

        return true;
    }

    /**
     * Produces {"NeedUpDateFields":[updateField],"Model":{...}}, with the flag fixed at 1 and the
     * other model values taken from the arguments, so only the named field is listed for update.
     */
    public static String genBackWriteBodyGood(String fid, String FMaterialId, String FCUSTID, String FSupplierId, String updateField){
        String[] arr = {updateField};
        return JSON.toJSONString(JSONObject.of("NeedUpDateFields", arr,
                "Model", new Model(fid, FMaterialId, 1, FCUSTID, FSupplierId)));
    }

    /**
     * Carries the five values serialized into the write-back model; equality compares all five.
     */
    @EqualsAndHashCode
    static class Model {
        @Getter
        @Setter
        private String fid;

        @Getter
        @Setter
        private String FMaterialId;

        @Getter
        @Setter
        private Integer F_HDC_wmsflag;


        @Getter
        @Setter
        private String FCUSTID;

        @Getter
        @Setter
        private String FSupplierId;

        @Override
        public String toString() {
            return "WritePullFlag.Model(fid=" + getFid() + ", FMaterialId=" + getFMaterialId() + ", F_HDC_wmsflag=" + getF_HDC_wmsflag() + ", FCUSTID=" + getFCUSTID() + ", FSupplierId=" + getFSupplierId() + ")";
        }

        public Model(String fid, String FMaterialId, Integer F_HDC_wmsflag, String FCUSTID, String FSupplierId) {
            this.fid = fid;
            this.FMaterialId = FMaterialId;
            this.F_HDC_wmsflag = F_HDC_wmsflag;
            this.FCUSTID = FCUSTID;
            this.FSupplierId = FSupplierId;
        }
    }
}
