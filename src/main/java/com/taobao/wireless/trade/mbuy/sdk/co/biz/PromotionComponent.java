/*
 * Parses the promotionInfo array into a list of PromotionOption wrappers. The list is built once
 * when the object is created and again on each reload, and getOptions returns that cached list
 * rather than reparsing.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.ArrayList;
import java.util.List;

public class PromotionComponent extends Component {

    /**
     * Field initializers run after the Component constructor returns, so this parse sees the data
     * set there.
     */
    private List<PromotionOption> options = parseOptions();

    public PromotionComponent(JSONObject data, TradeEngine aEngine) {
        super(data, aEngine);
    }
    
    @Override
    public void reload(JSONObject data) {
        super.reload(data);
        
        // Reparse so the cached options match the new data.
        options = parseOptions();
    }

    private List<PromotionOption> parseOptions() {

        final JSONArray promotionInfo = data.getJSONArray("promotionInfo");
        // Callers get null, not an empty list, when the array is missing or empty.
        if (promotionInfo == null || promotionInfo.isEmpty()) {
            return null;
        }

        final List<PromotionOption> options = new ArrayList<PromotionOption>(promotionInfo.size());
        for (Object option : promotionInfo) {
            // Each element must be a JSON object; a null element makes PromotionOption throw
            // IllegalStateException.
            options.add(new PromotionOption((JSONObject) option));
        }

        return options;

    }

    public String getTitle() {
        return data.getString("title");
    }

    public List<PromotionOption> getOptions() {
        return options;
    }

}
