// Stand-in for the checkout engine's MultiSelectComponent (com.taobao.wireless.trade.mbuy.sdk.co.basic.MultiSelectComponent): several choices in groups: fields {title, groups: [{options}], selectedIds: [...], max}.
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectComponent extends Component {

    public MultiSelectComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    public String getTitle() {
        return fields.getString("title");
    }

    public List<OptionGroup> getGroups() {
        List<OptionGroup> groups = new ArrayList<OptionGroup>();
        JSONArray array = fields.getJSONArray("groups");
        for (int i = 0; array != null && i < array.size(); i++) {
            groups.add(new OptionGroup(array.getJSONObject(i)));
        }
        return groups;
    }

    public List<String> getSelectedIds() {
        JSONArray ids = fields.getJSONArray("selectedIds");
        return ids == null ? new ArrayList<String>() : ids.toJavaList(String.class);
    }

    public void setSelectedIds(List<String> ids) {
        fields.put("selectedIds", new JSONArray(new ArrayList<Object>(ids)));
        notifyLinkageDelegate();
    }

    /** The ids chosen after tapping id (null: the current choice): a tapped chosen id is dropped, else added. */
    public List<String> tryChoosing(String id, List<String> current) {
        List<String> ids = new ArrayList<String>(current == null ? getSelectedIds() : current);
        if (id != null && !ids.remove(id)) {
            ids.add(id);
        }
        return ids;
    }

    public String getSelectedOptionName() {
        StringBuilder names = new StringBuilder();
        List<String> ids = getSelectedIds();
        for (OptionGroup group : getGroups()) {
            for (OptionItem item : group.getOptions()) {
                if (ids.contains(item.getId())) {
                    names.append(names.length() > 0 ? "," : "").append(item.getName());
                }
            }
        }
        return names.toString();
    }
}
