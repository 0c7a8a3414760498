/*
 * Default Component implementation that ties a component to its host AndroidContext and its
 * IComponentContext data, and reports click and exposure events to the statistics adapter.
 * setContext stores the data and fires the exposure event at once, so trackInfo must already be in
 * the fields when it is called. Both events read trackInfo from the fields, or from fields.style
 * as a fallback. They flatten its args into "key = value" strings, add the host's track id, and
 * send them through AdapterProvider.getStatisticAdapter(). Lookup by id walks the host's root
 * components, each of which answers through findComponentByIdInternal.
 */
package com.taobao.android.ugc.component;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.adapter.AdapterProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseComponent implements Component {
    /**
     * Null until setContext runs; while it is null, tracking does nothing and
     * findComponentByIdInternal matches nothing.
     */
    protected IComponentContext mComponentContext;
    protected AndroidContext mAndroidContext;

    /**
     * Subclasses need a public constructor taking only an AndroidContext, because ComponentFactory
     * creates components reflectively through that signature.
     */
    public BaseComponent(AndroidContext androidContext) {
        this.mAndroidContext = androidContext;
    }

    public Context getContext(){
        return mAndroidContext.getContext();
    }

    public AndroidContext getAndroidContext() {
        return mAndroidContext;
    }

    public IComponentContext getComponentContext() {
        return mComponentContext;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onDestory() {
    }

    /**
     * Defaults: a component counts as valid and unedited unless a subclass overrides these.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isBeEdited() {
        return false;
    }


    /**
     * Every call, including a repeated one, commits another exposure event if trackInfo.exposure
     * has a non-empty name.
     */
    @Override
    public void setContext(IComponentContext componentContext) {
        mComponentContext = componentContext;
        exposureEvent();
    }


    /**
     * Matches only this component itself, by the id in its IComponentContext. It returns null when
     * the context is unset, the id is null or the ids differ.
     */
    @Override
    public Component findComponentByIdInternal(String id) {
        if (mComponentContext == null || id == null || (!id.equals(mComponentContext.getId()))) {
            return null;
        }
        return this;
    }

    /**
     * Searches the host's root list, not just this component, and returns the first root whose
     * findComponentByIdInternal matches. So for duplicate ids, the earliest root in list order
     * wins. Returns null when the list is null or empty, or when nothing matches.
     */
    public Component findComponentById(String id) {
        List<Component> subComponents = mAndroidContext.getRootComponents();
        if (subComponents == null || subComponents.isEmpty()) {
            return null;
        }
        for (Component component : subComponents) {
            Component target = component.findComponentByIdInternal(id);
            if (target != null) {
                return target;
            }
        }
        return null;
    }

    @Override
    public Object getExtraObject() {
        return null;
    }

    /**
     * Reports a click described by trackInfo.click. A missing trackInfo, a missing click object or
     * an empty name sends nothing. The extraParams are appended after the flattened args. Example:
     * args {"a":1}, host track id "t9" and extra "x = y" send "a = 1" and "trackId = t9", in
     * keySet order, followed by "x = y".
     */
    public void clickedEvent(String... extraParams) {
        JSONObject trackInfoJSONObject = getTrackInfoJSONObject();
        if (trackInfoJSONObject == null) {
            return;
        }
        JSONObject clickJSONObject = trackInfoJSONObject.getJSONObject("click");
        if (clickJSONObject == null) {
            return;
        }
        String name = clickJSONObject.getString("name");
        if (TextUtils.isEmpty(name)) {
            return;
        }

        String page = clickJSONObject.getString("page");
        if (TextUtils.isEmpty(page)) {
            // An empty page falls back to the page name the statistics adapter reports as current.
            page = AdapterProvider.getStatisticAdapter().getCurPageName();
        }

        JSONObject argsJSONObject = clickJSONObject.getJSONObject("args");
        if (argsJSONObject == null) {
            argsJSONObject = new JSONObject();
        }
        // trackId is added only when the host gives a non-empty one, and it replaces any trackId
        // key already present in args.
        String trackId = mAndroidContext.getTrackId();
        if (!TextUtils.isEmpty(trackId)) {
            argsJSONObject.put("trackId", trackId);
        }
        List<String> parameters = convert(argsJSONObject);
        if (extraParams != null && extraParams.length != 0) {
            parameters.addAll(Arrays.asList(extraParams));
        }

        AdapterProvider.getStatisticAdapter().buttonClicked(page,name,parameters.toArray(new String[parameters.size()]));
    }

    /**
     * Reads trackInfo.exposure with the same skip rules as clickedEvent, but takes no extra
     * params. It commits event 19999 under the name page + "_" + name; for example, page "Publish"
     * and name "tag" give "Publish_tag".
     */
    protected void exposureEvent() {
        JSONObject trackInfoJSONObject = getTrackInfoJSONObject();
        if (trackInfoJSONObject == null) {
            return;
        }
        JSONObject exposureJSONObject = trackInfoJSONObject.getJSONObject("exposure");
        if (exposureJSONObject == null) {
            return;
        }
        String name = exposureJSONObject.getString("name");
        if (TextUtils.isEmpty(name)) {
            return;
        }

        String page = exposureJSONObject.getString("page");
        if (TextUtils.isEmpty(page)) {
            page = AdapterProvider.getStatisticAdapter().getCurPageName();
        }

        JSONObject argsJSONObject = exposureJSONObject.getJSONObject("args");
        if (argsJSONObject == null) {
            argsJSONObject = new JSONObject();
        }
        String trackId = mAndroidContext.getTrackId();
        if (!TextUtils.isEmpty(trackId)) {
            argsJSONObject.put("trackId", trackId);
        }
        List<String> parameters = convert(argsJSONObject);

        AdapterProvider.getStatisticAdapter().commitEvent(page,19999,page + "_" + name, null, null,parameters.toArray(new String[parameters.size()]));
    }

    /**
     * Flattens args into "key = value" strings: string values are appended as they are, and any
     * other value as JSON text. For example, {"n":2,"s":"x"} gives "n = 2" and "s = x". A null or
     * empty input yields an empty ArrayList, which clickedEvent may still append to.
     */
    private List<String> convert(JSONObject params) {
        List<String> all = new ArrayList<>();
        if (params == null || params.isEmpty()) {
            return all;
        }
        StringBuilder builder = new StringBuilder();
        for (String key : params.keySet()) {
            // One builder is reused across keys, so it is emptied before each entry.
            builder.delete(0, builder.length());

            builder.append(key).append(" = ");
            Object value = params.get(key);
            if (value instanceof String) {
                builder.append(value);
            } else {
                builder.append(JSON.toJSONString(value));
            }
            all.add(builder.toString());
        }
        return all;
    }

    /**
     * Looks for trackInfo at the top level of the component fields, then under fields.style. It
     * returns null if the context is unset or neither place has it.
     */
    private JSONObject getTrackInfoJSONObject() {
        if (mComponentContext == null) {
            return null;
        }
        JSONObject props = mComponentContext.getFields();
        JSONObject trackInfoJSONObject = null;
        // Each lookup sits in its own try, so a failing read, including one on null fields, is
        // printed and treated as absent rather than thrown.
        try {
            trackInfoJSONObject = props.getJSONObject("trackInfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (trackInfoJSONObject == null) {
            try {
                JSONObject styleJSONObject = props.getJSONObject("style");
                if (styleJSONObject != null) {
                    trackInfoJSONObject = styleJSONObject.getJSONObject("trackInfo");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return trackInfoJSONObject;
    }

}
