/*
 * Folds and unfolds a group of other components, listed by id in its "targets" array. It stores
 * its own open state in the "expand" field. On each fold or unfold, the ids are looked up in the
 * engine context's full index, and the matching components are hidden or shown.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;
import com.taobao.wireless.trade.mbuy.sdk.engine.EngineContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public class CascadeComponent extends Component {

    public CascadeComponent(JSONObject fields, TradeEngine engine) {
        super(fields, engine);
        // 1.检查参数
        JSONArray targets = this.fields.getJSONArray("targets");
        // A missing or empty targets array is rejected at construction, so getTargets can assume
        // the array exists.
        if (targets == null || targets.isEmpty()) {
            throw new IllegalArgumentException();
        }
    }

    public String getTitle() {
        return fields.getString("title");
    }

    public boolean isExpand() {
        // The default is false when "expand" is absent, which means collapsed.
        return fields.getBooleanValue("expand");
    }

    public void setExpand(boolean expand) {
        fields.put("expand", expand);
    }

    public List<Component> getTargets() {
        EngineContext context = engine.context;
        Map<String, Component> map = context.getIndex(); // 完整索引
        JSONArray tcs = fields.getJSONArray("targets");
        List<Component> targets = new ArrayList<Component>(tcs.size());
        for (Object obj : tcs) {
            // Ids with no entry in the index are skipped while order is kept; for example, targets
            // [a, b, c] with b unindexed gives [A, C].
            Component tco = map.get(obj);
            if (tco != null) {
                targets.add(tco);
            }
        }
        return targets;
    }

    public void unfold() {
        // Every target becomes NORMAL whatever its previous status was.
        setExpand(true);
        // show
        List<Component> targets = getTargets();
        for (Component tco : targets) {
            tco.status = ComponentStatus.NORMAL;
        }
    }

    public void fold() {
        // Every resolved target becomes HIDDEN; unresolved ids are skipped silently.
        setExpand(false);
        // hide
        List<Component> targets = getTargets();
        for (Component tco : targets) {
            tco.status = ComponentStatus.HIDDEN;
        }
    }
}
