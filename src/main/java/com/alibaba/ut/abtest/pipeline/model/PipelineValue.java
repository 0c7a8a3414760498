package com.alibaba.ut.abtest.pipeline.model;

import java.util.List;
import java.util.Map;

/**
 * 管线值对象
 */
public class PipelineValue {

    /**
     * 值对象，列表或Map对象
     */
    private Object value;

    /**
     * The constructors are private, so value is only ever a List, a Map, or null if null was
     * passed to create.
     */
    private PipelineValue(List<Object> value) {
        this.value = value;
    }

    private PipelineValue(Map<String, Object> value) {
        this.value = value;
    }

    /**
     * 通过返回的列表创建管线值对象
     *
     * @param list 列表对象
     * @return 管线值对象
     */
    public static PipelineValue create(List<Object> list) {
        return new PipelineValue(list);
    }

    /**
     * 通过返回的Map对象创建管线值对象
     *
     * @param map 映射对象
     * @return 管线值对象
     */
    public static PipelineValue create(Map<String, Object> map) {
        return new PipelineValue(map);
    }

    /**
     * 获取值对象
     *
     * @return 值对象
     */
    public Object getValue() {
        // Callers must test with instanceof to tell whether this is a List or a Map.
        return value;
    }

}
