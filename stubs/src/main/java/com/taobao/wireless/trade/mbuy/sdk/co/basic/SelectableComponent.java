// Stand-in for the checkout engine's selectable component (com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectableComponent):
// fields {options: [...], selectedId}; subclasses say how an option is read and keyed.
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.RollbackProtocol;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableComponent<T> extends Component {

    public SelectableComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    protected abstract String toKey(T option);

    protected abstract T parseOption(JSONObject json) throws Exception;

    public List<T> getOptions() {
        List<T> options = new ArrayList<T>();
        JSONArray array = fields.getJSONArray("options");
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                try {
                    options.add(parseOption(array.getJSONObject(i)));
                } catch (Exception e) {
                    // an option that can't be read is left out
                }
            }
        }
        return options;
    }

    public String getSelectedId() {
        return fields.getString("selectedId");
    }

    public void setSelectedId(String selectedId) {
        if (selectedId == null || selectedId.equals(getSelectedId())) {
            return;
        }
        final String previous = getSelectedId();
        engine.getContext().setRollbackProtocol(new RollbackProtocol() {
            @Override
            public void rollback() {
                fields.put("selectedId", previous);
            }
        });
        fields.put("selectedId", selectedId);
        notifyLinkageDelegate();
    }

    public T getOptionById(String id) {
        for (T option : getOptions()) {
            if (id != null && id.equals(toKey(option))) {
                return option;
            }
        }
        return null;
    }

    public T getSelectedOption() {
        String id = getSelectedId();
        for (T option : getOptions()) {
            if (id != null && id.equals(toKey(option))) {
                return option;
            }
        }
        return null;
    }

    /** Whether the buyer has chosen to use it (fields "selected"). */
    public boolean getSelected() {
        return fields.getBooleanValue("selected");
    }

    public void setSelected(boolean selected) {
        fields.put("selected", selected);
        notifyLinkageDelegate();
    }

    /** A warning shown above the options (fields "optionWarn"). */
    public String getOptionWarn() {
        return fields.getString("optionWarn");
    }

    public String getTitle() {
        return fields.getString("title");
    }

    public String getUrl() {
        return fields.getString("url");
    }

    @Override
    public String validate() {
        if (getSelectedOption() == null && !getOptions().isEmpty()) {
            return fields.getString("errorMsg") != null ? fields.getString("errorMsg") : "";
        }
        return null;
    }
}
