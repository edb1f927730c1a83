/*
 * Builds comma-separated query field lists from the fields of a class and its superclasses,
 * skipping fields marked NotGetJDField and mapping characters in field names to query syntax. A
 * private helper turns a MyBatis-Plus QueryWrapper condition into plain text by writing its
 * parameter values inline.
 */
package com.prirarix.messageforwardapi.jindie.server.PT;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.prirarix.messageforwardapi.jindie.anno.NotGetJDField;
import com.prirarix.messageforwardapi.jindie.entity.inOrder.get.GetProduceInOrderBo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseK3CloudServer {


    private static final Logger log = LoggerFactory.getLogger(BaseK3CloudServer.class);


    /**
     * Joins field names with commas, turning each "_" into "." and then, over the joined text,
     * each "9" into "_": fields aB_FNumber and F9X give "aB.FNumber,F9X" and then
     * "aB.FNumber,F_X". The "9" step must run after the "_" step, or the new underscores would
     * also become dots.
     */
    public static String BeanToJDQueryStr(Class<?> classz) {

        StringBuilder stringBuilder = new StringBuilder();

        List<Field> allFields = getAllFields(classz);

        for (Field field : allFields) {
            if(field.getName().contains("")){
                if(!field.isAnnotationPresent(NotGetJDField.class)){
                    // 字段名中的 "_" 对应查询字段中的 "."
                    if(field.getName().contains("_")){
                        stringBuilder.append(field.getName().replaceAll("_","."));
                    }else {
                        stringBuilder.append(field.getName());
                    }
                    stringBuilder.append(",");
                }
                continue;
            }
        }

        // Drops the trailing comma; at least one field must qualify, since an empty builder makes
        // this substring call throw.
        String substring = stringBuilder.substring(0, stringBuilder.length() - 1);

        // 字段名中的 "9" 代表查询字段中的 "_"
        if(substring.contains("9")){
            substring = substring.replaceAll("9","_");
        }

        log.debug("过滤字段："+substring);

        return substring;
    }

    /**
     * Prints the query string built for GetProduceInOrderBo.
     */
    public static void main(String[] args) {

        System.out.println(BeanToJDQueryStr(GetProduceInOrderBo.class));

    }

    /**
     * Fields of the subclass come first, then those of each superclass in turn up to Object;
     * static fields are included unless annotated.
     */
    public static List<Field> getAllFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        while (clazz != null) {
            Field[] declaredFields = clazz.getDeclaredFields();
            for (Field field : declaredFields) {
                if(!field.isAnnotationPresent(NotGetJDField.class)){
                    fields.add(field); // 添加字段到列表
                }
            }
            clazz = clazz.getSuperclass(); // 获取父类并继续遍历
        }
        return fields;
    }

    /**
     * Replaces each "#{ew.paramNameValuePairs.key}" placeholder with its value, unquoted for
     * Integer and Long and in single quotes otherwise, then cuts the first and last character, so
     * "(age = #{ew.paramNameValuePairs.MPGENVAL1})" with value 5 becomes "age = 5".
     */
    private String getSqlByWrapper(QueryWrapper<Object> queryWrapper){
        String sqlSegment = queryWrapper.getSqlSegment();
        Map<String, Object> paramNameValuePairs = queryWrapper.getParamNameValuePairs();
        for (Map.Entry<String, Object> entry : paramNameValuePairs.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if(value instanceof Integer || value instanceof Long){
                sqlSegment = sqlSegment.replace("#{ew.paramNameValuePairs."+key+"}", value.toString());
            }else {
                sqlSegment = sqlSegment.replace("#{ew.paramNameValuePairs."+key+"}", "'" + value.toString() + "'");
            }
        }
        return sqlSegment.substring(1, sqlSegment.length() - 1);
    }

}
