/*
 * Adapts a trade Component to the UGC IComponentWrapper interface by reading its fields JSON: the
 * "data" and "style" sub-objects, the prepose flag and the prepose URL. The style's mergeData flag
 * picks the target object: when it is set, both the prepose query lookup and mergeDataJSONObject
 * use the "data" sub-object; otherwise they use the top-level fields. getPreposeUrl builds on
 * getPreposeQuery, adding that query to the configured URL, and the prepose classes call it to
 * choose the page they open.
 */
package com.taobao.ugc.component.wrapper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.component.data.Component;
import com.taobao.android.ugc.IComponentWrapper;
import com.taobao.ugc.utils.CommonUtils;

public class ComponentWrapper implements IComponentWrapper {

    /**
     * ************************************************************************
     * Fields
     * *************************************************************************
     */

    protected Component component;

    /**
     * ************************************************************************
     * Public Methods
     * *************************************************************************
     */

    public ComponentWrapper(Component component) {
        this.component = component;
    }

    @Override
    public JSONObject getDataJSONObject() {
        JSONObject fields = component.getFields();
        // Null fields give null rather than an empty object; the style getter below behaves the
        // same way.
        return fields != null ? fields.getJSONObject("data") : null;
    }


    @Override
    public JSONObject getStyleJSONObject() {
        JSONObject fields = component.getFields();
        return fields != null ? fields.getJSONObject("style") : null;
    }


    @Override
    public boolean getPrepose() {
        JSONObject fields = component.getFields();
        // getBooleanValue yields false for a missing key, so prepose is off unless the field
        // explicitly says otherwise.
        return fields != null ? fields.getBooleanValue("prepose") : false;
    }


    @Override
    public String getPreposeUrl() {
        String preposeUrl = null;
        JSONObject fields = component.getFields();
        if (fields != null) {
            preposeUrl = fields.getString("preposeUrl");
            // A missing or empty preposeUrl is returned unchanged, with no query lookup.
            if (!TextUtils.isEmpty(preposeUrl)) {
                JSONObject query = getPreposeQuery();
                // The URL is rewritten only for a non-empty query; for example, {"k":"v"} is
                // passed to CommonUtils.addQueryParameter, while {} leaves the URL as configured.
                if (query != null && !query.isEmpty()) {
                    preposeUrl = CommonUtils.addQueryParameter(preposeUrl, query);
                }
            }
        }
        return preposeUrl;
    }

    private JSONObject getPreposeQuery() {
        JSONObject query = null;
        // With null fields, or with mergeData set and no data object, a NullPointerException is
        // thrown inside this block; it is only logged, null is returned, and getPreposeUrl then
        // keeps the plain URL.
        try {
            JSONObject fields = component.getFields();
            JSONObject style = fields.getJSONObject("style");

            boolean mergeData = style != null && style.getBooleanValue("mergeData");

            /**
             * 如果在style中指定了mergeData,则preposeQuery将从 dataJSONObject 中获取
             */
            if (mergeData) {
                query = fields.getJSONObject("data").getJSONObject("preposeQuery");
            } else {
                query = fields.getJSONObject("preposeQuery");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return query;
    }

    @Override
    public Object getWrapper() {
        // Hands back the wrapped Component itself, which the prepose callers receive as an Object.
        return component;
    }

    @Override
    public void mergeDataJSONObject(JSONObject json) {
        try {
            JSONObject fields = component.getFields();
            JSONObject style = fields.getJSONObject("style");

            /**
             * 如果在style中指定了mergeData,则会合并到到dataJSONObject中
             */
            if (style != null && style.getBooleanValue("mergeData")) {
                JSONObject dataJSONObject = fields.getJSONObject("data");
                // A missing data object is created and stored in fields before the merge, so the
                // merged values have a target and stay on the component.
                if (dataJSONObject == null) {
                    dataJSONObject = new JSONObject();
                    fields.put("data", dataJSONObject);
                }
                // The incoming json and the target are passed to CommonUtils.mergeJSONObject in
                // this order; without mergeData the top-level fields are the target instead.
                CommonUtils.mergeJSONObject(json, dataJSONObject);
            } else {
                CommonUtils.mergeJSONObject(json, fields);
            }
        } catch (Exception e) {
            // Null fields throw above; the exception is only logged, so in that case nothing is
            // merged and the caller is not told.
            e.printStackTrace();
        }
    }

    @Override
    public String getType() {
        return component.getType();
    }


    @Override
    public String getId() {
        return component.getId();
    }

    @Override
    public JSONObject getFields() {
        return component.getFields();
    }
}
