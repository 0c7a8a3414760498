/*
 * Event with id 20025 that copies params, passValue and the items array out of a rights JSON
 * object into public fields. The items are turned into RightItem objects through RightsConverter,
 * and getParam returns null, so handlers read the public fields instead.
 */
package com.taobao.android.detail.sdk.event.rights;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.RightsNode;
import com.taobao.android.detail.sdk.utils.DataUtils;
import com.taobao.android.trade.event.Event;

import java.util.ArrayList;

/**
 * 权益信息组件事件
 */
public class RightsEvent implements Event {

    public String parmas;
    public String passValue;
    public ArrayList<RightsNode.RightItem> rights;

    public RightsEvent(JSONObject rightsData) {
        // A null argument leaves parmas, passValue and rights all null.
        if(rightsData!=null) {
            // The params key is stored in the field named parmas.
            this.parmas = DataUtils.nullToEmpty(rightsData.getString("params"));
            this.passValue = DataUtils.nullToEmpty(rightsData.getString("passValue"));

            this.rights = parseRights((rightsData));
        }
    }

    private ArrayList<RightsNode.RightItem> parseRights(JSONObject insData) {
        // fastjson's getJSONArray returns null when the items key is missing, and that null is
        // what gets passed on to convertJSONArray.
        JSONArray jsonArray = insData.getJSONArray("items");
        // Each element of the items array becomes a RightItem through RightsConverter.
        return DataUtils.convertJSONArray(jsonArray, new RightsConverter(this));
    }

    @Override
    public int getEventId() {
        return 20025;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
