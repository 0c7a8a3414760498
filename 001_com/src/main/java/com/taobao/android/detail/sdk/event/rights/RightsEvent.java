/*
 * Builds a rights event from a JSON object. The params and passValue strings are copied out, and
 * each element of the items array becomes a RightsNode.RightsItem. The event id is 20025 and
 * getParam returns null, so receivers must read the public fields of the event itself.
 */
package com.taobao.android.detail.sdk.event.rights;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.RightsNode;
import com.taobao.android.detail.sdk.utils.EntryConverter;
import com.taobao.android.detail.sdk.utils.JsonUtils;
import com.taobao.android.trade.event.Event;

import java.util.ArrayList;

public class RightsEvent implements Event{

    public ArrayList<RightsNode.RightsItem> rights;
    /**
     * Holds the value read from the JSON key params.
     */
    public String parmas;
    public String passValue;

    /**
     * With a null rightsJo, rights, parmas and passValue all stay null.
     */
    public RightsEvent(JSONObject rightsJo) {
        if (rightsJo != null) {
            parmas = JsonUtils.nullToEmpty(rightsJo.getString("params"));
            passValue = JsonUtils.nullToEmpty(rightsJo.getString("passValue"));
            rights = parseRights(rightsJo);
        }
    }


    private ArrayList<RightsNode.RightsItem> parseRights(JSONObject rightsJo) {
        return JsonUtils.convertJSONArray(rightsJo.getJSONArray("items"), new EntryConverter<RightsNode.RightsItem>() {
            @Override
            public RightsNode.RightsItem convert(Object o) {
                return convertItem(o);
            }

            public RightsNode.RightsItem convertItem(Object o) {
                // Each element of items is cast to JSONObject, so an entry that is not an object
                // throws ClassCastException.
                RightsNode.RightsItem item = new RightsNode.RightsItem((JSONObject) o);
                return item;
            }
        });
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
