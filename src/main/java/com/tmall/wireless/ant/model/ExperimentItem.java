/*
 * Holds one experiment entry parsed from JSON, linked back to its owning group, with a key that
 * joins component and module by a hyphen so groups can index items by that pair.
 */
package com.tmall.wireless.ant.model;

import org.json.JSONObject;

/**
 * 实验详情实体类，用于存储实验串对象的属性值
 * 由JSON数据解析得到
 **/
public class ExperimentItem {

    public ExperimentGroup group; // 所属实验组

    public String component; //组件名
    public String module; //模块名
    public String bucket; //对应的实验分桶
    protected String key; //本地key，由componentName和moduleName组成

    public static ExperimentItem create(ExperimentGroup group, JSONObject json) {
        ExperimentItem item = new ExperimentItem();
        item.group = group;
        if (json != null) {
            item.component = json.optString("component");
            item.module = json.optString("module");
            item.bucket = json.optString("bucket");
            // Computed from the parsed names; a null json leaves key null while group is still
            // set.
            item.key = createKey(item.component, item.module);
        }
        return item;
    }

    public static String createKey(String componentName, String moduleName) {
        // String concatenation turns a null name into the text null, e.g. null and b give null-b.
        return componentName + "-" + moduleName;
    }

    @Override public String toString() {
        return "ExperimentItem{" +
            "component='" + component + '\'' +
            ", module='" + module + '\'' +
            ", bucket='" + bucket + '\'' +
            '}';
    }
}
