// Stand-in for the newer cart SDK's line group (com.taobao.wireless.trade.mcart.sdk.co.biz.GroupComponent): lines
// bought together (related items) or under one group promotion.
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class GroupComponent extends Component {

    public GroupComponent(JSONObject data) {
        super(data);
    }

    public boolean getIsRelationItem() { return fields.getBooleanValue("isRelationItem"); }
    public JSONObject getGroupPromotion() { return fields.getJSONObject("groupPromotion"); }
    public String getTitle() { return fields.getString("title"); }
}
