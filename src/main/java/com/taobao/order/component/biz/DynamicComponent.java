/*
 * Keeps template descriptions parsed from the "templates" entry inside "fields", plus a map from
 * each tag to its template. The constructor and setTemplateList both pass the list to indexByTags,
 * and getTemplateData then looks templates up by tag.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicComponent extends BaseComponent2 {

    /**
     * Initialized before the constructor body runs, so indexing there finds it ready.
     */
    private Map<String, TemplateData> templateMap = new HashMap<>();


    private boolean fetchFromLocal = false;

    private List<TemplateData> templateList;

    public DynamicComponent(JSONObject parsedObject) {
        super(parsedObject);
        JSONObject fieldsJson = parsedObject.getJSONObject("fields");
        if (fieldsJson != null) {
            // The templates entry is read as a string and parsed into TemplateData objects;
            // templateList stays null when no list comes back.
            List<TemplateData> dataList = JSON.parseArray(fieldsJson.getString("templates"),
                    TemplateData.class);
            if (dataList != null) {
                templateList = dataList;
                indexByTags(templateList);
            }
        }
    }

    /**
     * Splits tags on commas without trimming: "a,b" adds keys "a" and "b", "a, b" adds "a" and "
     * b". A tag shared by two templates maps to the later one; untagged templates are skipped.
     */
    private void indexByTags(List<TemplateData> templateList) {
        if (templateList != null) {

            for (TemplateData templateData : templateList) {
                if (templateData.tags == null) {
                    continue;
                }

                String[] tags = templateData.tags.split(",");
                for (String tag : tags) {
                    templateMap.put(tag, templateData);
                }
            }
        }
    }

    public TemplateData getTemplateData(String tag) {
        if (tag == null) {
            return null;
        }
        return templateMap.get(tag);
    }

    public Map<String, TemplateData> getTemplates() {
        return templateMap;
    }

    public boolean isFetchFromLocal() {
        return fetchFromLocal;
    }

    public void setFetchFromLocal(boolean fetchFromLocal) {
        this.fetchFromLocal = fetchFromLocal;
    }

    public List<TemplateData> getTemplateList() {
        return templateList;
    }

    /**
     * The map is not cleared, so tags from an earlier list stay unless reused.
     */
    public void setTemplateList(List<TemplateData> templateList) {
        this.templateList = templateList;
        indexByTags(this.templateList);
    }

    public static class TemplateData implements Serializable {
        public String name;
        public String tags;
        public String version;
        public String url;
        public String md5;
        /**
         * Stays true unless the parsed data sets it.
         */
        public boolean canWorkable = true;
        public boolean useSwitch;
        public boolean isForce;
    }
}
