// Stand-in for the checkout engine's ItemIcons (com.taobao.wireless.trade.mbuy.sdk.co.misc.ItemIcons): an item's service
// labels {main: [{text, bgColor, borderColor}]}.
package com.taobao.wireless.trade.mbuy.sdk.co.misc;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ItemIcons {

    private final JSONObject data;

    public ItemIcons(JSONObject data) {
        this.data = data;
    }

    public List<Icon> getIconMainList() {
        JSONArray main = data.getJSONArray("main");
        if (main == null) {
            return null;
        }
        List<Icon> icons = new ArrayList<Icon>();
        for (int i = 0; i < main.size(); i++) {
            icons.add(new Icon(main.getJSONObject(i)));
        }
        return icons;
    }

    public static class Icon {

        private final JSONObject data;

        public Icon(JSONObject data) {
            this.data = data;
        }

        public String getText() {
            return data.getString("text");
        }

        public String getBgColor() {
            return data.getString("bgColor");
        }

        public String getBorderColor() {
            return data.getString("borderColor");
        }
    }
}
