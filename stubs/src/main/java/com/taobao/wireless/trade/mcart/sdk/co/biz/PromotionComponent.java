// Stand-in for the cart engine's promotion (com.taobao.wireless.trade.mcart.sdk.co.biz.PromotionComponent): its
// titles and type ("bundle": a shop's promotion) from its fields.
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

import java.util.ArrayList;
import java.util.List;

public class PromotionComponent extends Component {

    public PromotionComponent(JSONObject data) {
        super(data);
    }

    public List<String> getTitles() {
        List<String> titles = new ArrayList<String>();
        JSONArray array = fields.getJSONArray("titles");
        for (int i = 0; array != null && i < array.size(); i++) {
            titles.add(array.getString(i));
        }
        return titles;
    }

    public String getPromotionType() {
        String type = fields.getString("promotionType");
        return type == null ? "" : type;
    }
}
