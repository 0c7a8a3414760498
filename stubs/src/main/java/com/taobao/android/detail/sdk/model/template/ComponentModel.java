// Stand-in for the detail SDK's ComponentModel (outside code that nobody holds): one component of the page layout (key, rule, style, mapping, actions, children), bound from the layout JSON.
package com.taobao.android.detail.sdk.model.template;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.io.Serializable;
import java.util.ArrayList;

public class ComponentModel implements Serializable {
    public String filter;
    public String type;
    public String key;
    public String ruleId;
    public String ID;
    public String style;
    public JSONObject mapping;
    /** What a tap on the component does: each {type, params} is made an event by the SDK's event factories. */
    public JSONArray actions;
    public ArrayList<ComponentModel> children;

    /** Switches the component to the layout rule that the bundle calls for. */
    public void refreshRule(String ruleId) {
        this.ruleId = ruleId;
    }
}
