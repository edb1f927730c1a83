/*
 * Serializable record of identifiers, two dates, four integer amounts and status strings; Lombok
 * @Data supplies getters, setters, equals, hashCode and toString.
 */
package com.prirarix.common.jindie;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class WmsErpIn  implements Serializable {

    /**
     * A fixed version lets serialized instances load after compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    private String btype;

    private String billno;

    private String batch;

    private String matno;

    private Date indate;

    private Date prodate;

    private String company;

    private String depart;

    /**
     * These boxed Integer fields are null until set, unlike int.
     */
    private Integer weight;

    private Integer quant1;

    private Integer quant2;

    private Integer quant3;

    private String status;

    private String actionStatus;

    private String operator;

    private String remark;

    private String pname;

    private String mname;

    private String series;

    private Integer pid;


}
