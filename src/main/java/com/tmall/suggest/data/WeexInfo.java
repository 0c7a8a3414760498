/*
 * Carries the id and instance data string of one weex view attached to a MatchItem, bound from
 * JSON keys weexId and weexData.
 */
package com.tmall.suggest.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class WeexInfo {

    /**
     * weex实例化id
     */
    @JSONField(name = "weexId")
    public String weexId;
    /**
     * weex实例化数据
     */
    @JSONField(name = "weexData")
    public String weexData;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[\n");
        Class clazz = getClass();
        Field[] fields = clazz.getFields();
        for (Field field : fields) {
            if (!Modifier.isStatic(field.getModifiers())) {
                try {
                    builder.append(field.getName()).append("=")
                            .append(field.get(this)).append("\n");
                } catch (IllegalAccessException ignore) {
                }
            }
        }
        builder.append(']');
        return builder.toString();
    }
}
