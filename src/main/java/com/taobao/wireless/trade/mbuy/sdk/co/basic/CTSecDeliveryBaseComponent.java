/*
 * Parses the JSON "options" array into typed option objects through the subclass hooks newOption
 * and getOptionId, and keeps the chosen option as a "selectedId" entry in the component's fields.
 * A selection change writes that entry. For REQUEST linkage it first places a rollback in the
 * engine context that restores the previous id, then it notifies the linkage delegate. Lookups map
 * the stored id back to an option by scanning the list.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;
import com.taobao.wireless.trade.mbuy.sdk.engine.EngineContext;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageType;
import com.taobao.wireless.trade.mbuy.sdk.engine.RollbackProtocol;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("ALL")
/**
 * 选项
 */
public abstract class CTSecDeliveryBaseComponent<T> extends Component {

    /**
     * Stays null when the constructor could not parse the options, and is set to null when reload
     * fails; getOptionById copes with that.
     */
    public List<T> options;

    public CTSecDeliveryBaseComponent(JSONObject fileds, TradeEngine engine) {
        super(fileds, engine);
        // A missing "options" array makes loadOptions throw, and the exception is swallowed here,
        // so options keeps its default null.
        try {
            options = loadOptions(fields.getJSONArray("options"));
        } catch (Throwable t) {

        }
    }

    @Override
    public void reload(JSONObject fields) {
        super.reload(fields);
        // If parsing fails, options is set to null rather than left holding the list built from
        // the earlier fields.
        try {
            options = loadOptions(this.fields.getJSONArray("options"));
        } catch (Throwable t) {
            options = null;
        }
    }

    @Override
    protected String getValidateContent() {
        // A missing selection is reported as the empty string, so validation never receives null.
        String selectedId = getSelectedId();
        if(selectedId == null) {
            selectedId = "";
        }
        return selectedId;
    }

    /**
     * Builds the option list; options that fail to parse are skipped.
     */
    private List<T> loadOptions(final JSONArray optionsJson) {
        // Both callers catch this, so a missing array ends as a null option list instead of a
        // crash.
        if (optionsJson == null) {
            throw new IllegalStateException();
        }

        List<T> options = new ArrayList<T>(optionsJson.size());
        // Elements that are not JSONObjects fail the cast inside the try and are dropped, as are
        // null results; for example, [a, 5, c] yields two options.
        for (Object json : optionsJson) {
            T t = null;
            try {
                t = newOption((JSONObject) json);
            } catch (Throwable throwable) {

            }
            if (t != null) {
                options.add(t);
            }
        }
        return options;
    }

    public void setSelectedId(String selectedId) {
        setSelectedId(selectedId, false);
    }

    /**
     * This method change select option of this component, set rollbackProtocol if the linkage
     * requires a request, then notifies the linkage delegate.
     * @param selectedId the other select option id
     * @param reLoad passed on to the linkage delegate
     */
    public void setSelectedId(String selectedId, final boolean reLoad){
        // A null id is ignored, and so is re-selecting the current id, so neither case creates a
        // rollback or a notification.
        if (selectedId == null ){
            return;
        }
        if (selectedId.equals(getSelectedId())) {
            return;
        }

        EngineContext context = engine.context;

        if (linkageType == LinkageType.REQUEST) {//需要请求,需要rollbackProtocol
            // This must be read before the put below overwrites it; if there was no previous
            // selection, rollback writes back null.
            final String originalSelectedId = getSelectedId(); // cache original value
            context.rollbackProtocol = new RollbackProtocol() {
                public void rollback() {
                    fields.put("selectedId", originalSelectedId);
                }
            };
        }

        fields.put("selectedId", selectedId); // 修改值
        // The notification runs after the write, so the delegate sees the new selectedId.
        notifyLinkageDelegate(reLoad);
    }

    public T getOptionById(final String id) {
        // A null or empty id returns null, and otherwise the first option whose getOptionId equals
        // the id is returned.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        if(options != null) {
            for (T option : options) {
                if (id.equals(getOptionId(option))) {
                    return option;
                }
            }
        }

        return null;
    }

    public T getSelectedOption() {
        return getOptionById(getSelectedId());
    }

    protected abstract T newOption(JSONObject json) throws Exception;

    protected abstract String getOptionId(T t);

    public String getSelectedId() {
        return fields.getString("selectedId");
    }

    public String getTitle() {
        return fields.getString("title");
    }

    public String getUrl() {
        return fields.getString("url");
    }

    public String getOptionWarn() {
        return fields.getString("optionWarn");
    }
}
