// Stand-in for the detail SDK's RightsNode (outside code that nobody holds): a node of the detail answer; its public fields are bound from the answer's JSON by the fastjson stand-in.
package com.taobao.android.detail.sdk.model.node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RightsNode implements Serializable {
    public ArrayList<RightItem> rights;
    public String params;
    public String strength;
    public String passValue;
    public static class RightItem implements Serializable {
        public String id;
        public String desc;
        public String title;

        public RightItem() {
        }

        /** A right from its JSON entry (the SDK's converters call this). */
        public RightItem(com.alibaba.fastjson.JSONObject data) {
            RightItem bound = data.toJavaObject(RightItem.class);
            id = bound.id;
            desc = bound.desc;
            title = bound.title;
        }
    }
}
