/*
 * Event built from a JSON object: it reads the params and passValue strings and turns the items
 * array into RightItem objects, while getParam returns null so the data stay in public fields.
 */
package com.taobao.android.detail.sdk.event.services;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.RightsNode;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.detail.sdk.utils.EntryConverter;
import com.taobao.android.trade.event.Event;

import java.util.ArrayList;

/**
 * 操作具体的服务<br/>
 */

public class OpenServicesEvent implements Event {

    /**
     * 描述服务提供方
     */
    public String parmas;

    /**
     * 具体的服务项
     */
    public ArrayList<RightsNode.RightItem> rights;

    /**
     * 描述具体的一个服务
     */
    public String passValue;

    public OpenServicesEvent(JSONObject obj) {
        // A null object leaves all three fields null.
        if (obj != null) {
            // Read from the key params but stored in parmas.
            this.parmas = DetailModelUtils.nullToEmpty(obj.getString("params"));
            this.passValue = DetailModelUtils.nullToEmpty(obj.getString("passValue"));
            this.rights = initRights(obj);
        }
    }

    private ArrayList<RightsNode.RightItem> initRights(JSONObject obj ) {
        // Each element of items goes through the converter below, which casts it to JSONObject, so
        // an element of another type would throw ClassCastException.
        ArrayList<RightsNode.RightItem> rights = DetailModelUtils.convertJSONArray(obj.getJSONArray("items"),
                new EntryConverter<RightsNode.RightItem>() {

                    @Override
                    public RightsNode.RightItem convert(Object o) {
                        return new RightsNode.RightItem((JSONObject) o);
                    }
                });
        return rights;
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
