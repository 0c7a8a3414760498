/*
 * Reports the outcome of dynamic template events to AppMonitorUtils. Both commit methods build the
 * same JSON record from the holder's page and template and from the component data's type and tag,
 * replacing each null or empty value with an empty string. They then add the caller's extra maps
 * and send the record either as a success record or as a failure alarm with code 6000.
 * appendNativeCellTypeKV and ICustomAppend help callers prepare those extra maps.
 */
package com.taobao.android.order.kit.dynamic.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.monitor.AppMonitorUtils;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.biz.DynamicComponent;

import java.util.Map;
import java.util.Set;

/**
 * 动态模板事件触发上报器
 */
public class DynamicEventCommitter {

    /**
     * 成功事件执行上报方法
     * @param eventName 事件名称
     * @param component 事件源的component对象
     * @param featureTag 其他特征标签字段(可变参数)
     * @param holder holder对象
     */
    public static void commitEventSuccessRun(String eventName, BaseComponent2 component, AbsHolder holder, Map<String, String>... featureTag) {

        // Null becomes an empty string, so the record always has the key.
        eventName = eventName == null ? "" : eventName;

        String pageName = "";
        String TemplateName = "";
        String TemplateVersion = "";

        if (holder != null){
            // Holder fields are read only when a holder is given; otherwise page, template name
            // and version stay empty.
            pageName = holder.getPageOfHolder();
            pageName = TextUtils.isEmpty(pageName) ? "" : pageName;
            DynamicComponent.TemplateData template = holder.getTemplate();

            if (template != null){
                TemplateName = template.name;
                TemplateName = TextUtils.isEmpty(TemplateName) ? "" : TemplateName;
                TemplateVersion = template.version;
                TemplateVersion = TextUtils.isEmpty(TemplateVersion) ? "" : TemplateVersion;
            }
        }

        // A null component, or null data, leaves both type and tag empty.
        JSONObject data = component != null ? component.getData() : null;
        String tag = "", type = "";

        if (data != null) {
            type = data.getString("type");
            tag = data.getString("tag");
            type = TextUtils.isEmpty(type) ? "" : type;
            tag = TextUtils.isEmpty(tag) ? "" : tag;
        }

        JSONObject data1 = new JSONObject();

        data1.put("eventName", eventName);
        data1.put("bizCode", "");
        data1.put("pageName", pageName);
        data1.put("templateName", TemplateName);
        data1.put("templateVersion", TemplateVersion);
        data1.put("tag", tag);
        data1.put("type", type);
        data1.put("eventType", "dynamic");
        // Extra maps are added last, so their entries overwrite fixed keys of the same name. For
        // example, a map holding eventType native replaces dynamic in the record.
        appendMaps(data1, featureTag);
        AppMonitorUtils.alarmCommitSuccess("TMComponentMonitor", "event", data1.toJSONString());
    }

    /**
     * 失败事件执行上报方法
     * @param eventName 事件名称
     * @param component 事件源的component对象
     * @param holder holder对象
     * @param errorMsg 错误信息描述
     * @param featureTag 其他特征标记（可变参数）
     */
    public static void commitEventFailedRun(String eventName, BaseComponent2 component, AbsHolder holder, String errorMsg, Map<String, String>... featureTag){

        errorMsg = errorMsg == null ? "" : errorMsg;
        eventName = eventName == null ? "" : eventName;

        String pageName = "";
        String TemplateName = "";
        String TemplateVersion = "";

        if (holder != null){
            pageName = holder.getPageOfHolder();
            pageName = TextUtils.isEmpty(pageName) ? "" : pageName;
            DynamicComponent.TemplateData template = holder.getTemplate();

            if (template != null){
                TemplateName = template.name;
                TemplateName = TextUtils.isEmpty(TemplateName) ? "" : TemplateName;
                TemplateVersion = template.version;
                TemplateVersion = TextUtils.isEmpty(TemplateVersion) ? "" : TemplateVersion;
            }
        }

        JSONObject data = component != null ? component.getData() : null;
        String tag = "", type = "";

        if(data != null){
            type = data.getString("type");
            tag = data.getString("tag");
            type = TextUtils.isEmpty(type) ? "" : type;
            tag = TextUtils.isEmpty(tag) ? "" : tag;
        }

        JSONObject data1 = new JSONObject();

        data1.put("eventName", eventName);
        data1.put("bizCode", "");
        data1.put("pageName", pageName);
        data1.put("templateName", TemplateName);
        data1.put("templateVersion", TemplateVersion);
        data1.put("tag", tag);
        data1.put("type", type);
        data1.put("errorMsg", errorMsg);
        data1.put("eventType", "dynamic");
        appendMaps(data1, featureTag);
        // The full JSON is sent as the alarm argument and errorMsg, possibly empty, as the error
        // text. The record also carries errorMsg as a field, which the extra maps may still
        // overwrite.
        AppMonitorUtils.alarmCommitFail("TDMComponentError", "dinamic", data1.toJSONString(), "6000", errorMsg);
    }


    /**
     * 将map拼接到json中
     * @param data json数据体
     * @param maps 待拼接的map
     */
    private static void appendMaps(JSONObject data, Map<String, String>... maps){
        // Entries with an empty key or value are skipped, so a map can never set a field to empty.
        // For the same key, a later map's value replaces an earlier one. Passing no maps gives an
        // empty array, and a null array is ignored as well.
        if (data != null && maps != null && maps.length > 0){
            for (Map<String, String> temp : maps){
                if (temp != null){
                    Set<Map.Entry<String, String>> entrySet= temp.entrySet();
                    if (entrySet != null) {
                        for (Map.Entry<String, String> entry : entrySet) {
                            String key = entry.getKey();
                            String value = entry.getValue();
                            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                data.put(key, value);
                            }
                        }
                    }
                }
            }
        }


    }

    /**
     * 将eventType上报的modelMap append到用于上报的字段上
     * @param modelMap eventType的Map
     */
    public static void appendNativeCellTypeKV(Map<String, String> modelMap){

        if (modelMap != null) {
            // When passed as a featureTag to a commit method, this map overrides the fixed
            // eventType value dynamic with native.
            modelMap.put("eventType", "native");
        }
    }


    /**
     * A report map that a click handler fills itself.
     */
    public static abstract class ICustomAppend extends java.util.HashMap<String, String> {
        /**
         * Subclasses decide how to add key-value pairs for the given string into the given map and
         * report the outcome through the returned boolean. Because an instance is itself a
         * Map<String, String>, it can be passed directly as a featureTag.
         */
        public abstract boolean handlerAppendKeyValue(Map<String, String> map, String s);
    }
}
