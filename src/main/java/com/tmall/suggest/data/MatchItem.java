/*
 * Holds one suggestion entry read from JSON, with fastjson annotations binding each field to a
 * key; isCompleted has no annotation. The pos and weight fields are what SuggestUtils.sort and
 * SuggestUtils.filt order and group on.
 */
package com.tmall.suggest.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class MatchItem implements Serializable {

    @JSONField(name = "action")
    public String action;


    @JSONField(name = "img")
    public ImgData img;

    @JSONField(name = "pos")
    public int pos;
    @JSONField(name = "suggest")
    public boolean suggest;
    @JSONField(name = "word")
    public String word;  // 提示的文字
    @JSONField(name = "weight")
    public int weight;
    @JSONField(name = "weex")
    public WeexInfo weex;

    @JSONField(name = "startTime")
    public long startTime;

    @JSONField(name = "endTime")
    public long endTime;

    public boolean isCompleted;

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
