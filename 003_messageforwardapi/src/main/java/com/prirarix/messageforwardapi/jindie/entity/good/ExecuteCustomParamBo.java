package com.prirarix.messageforwardapi.jindie.entity.good;

import lombok.Data;

import java.io.Serializable;

/**
 * 单据查询参数
 */
@Data
 public class ExecuteCustomParamBo implements Serializable {
    private String formId; //操作表单ID
    private String fieldKeys; //要获取列表的属性字段，用逗号分隔
    private String filterString; //要过滤数据的条件字符串
    /**
     * Lombok derives getOrderString/setOrderString from this capitalised name, so a bean-based
     * mapper sees the property as orderString.
     */
    private String OrderString; //排序字段，用逗号分隔，并支持升序、降序排序：FNumber desc,FName asc
    private int topRowCount;  //返回的总行数，0或负数为不限定
    private int startRow;   //从0开始，起始行索引
    /**
     * A primitive int defaults to 0 when unset, not to "all rows".
     */
    private int limit;    //终止行索引，负数为返回全部行
}
