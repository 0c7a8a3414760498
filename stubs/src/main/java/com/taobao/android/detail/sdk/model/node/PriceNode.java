// Stand-in for the detail SDK's PriceNode (outside code that nobody holds): a node of the detail answer; its public fields are bound from the answer's JSON by the fastjson stand-in.
package com.taobao.android.detail.sdk.model.node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PriceNode implements Serializable {
    public static class PriceItem implements Serializable {
        public PriceItem() {
        }

        /** The SDK's converters build an item from its JSON entry; the stand-in item keeps no field of it. */
        public PriceItem(com.alibaba.fastjson.JSONObject data) {
        }
    }
    public ArrayList<PriceNode.PriceItem> extraPrices;
    public PriceNode.PriceItem price;
    public List<PriceTag> priceTags;
    public List<Object> shopPromotions;
    public static class NullablePrice implements Serializable {
        public NullablePrice() {
        }

        /** The SDK's converters build a price from its JSON entry; the stand-in keeps no field of it. */
        public NullablePrice(com.alibaba.fastjson.JSONObject data) {
        }
    }
    public static class PriceExtra implements Serializable {
        public PriceExtra() {
        }

        /** The SDK's converters build an extra price from its JSON entry; the stand-in keeps no field of it. */
        public PriceExtra(com.alibaba.fastjson.JSONObject data) {
        }
    }
    public static class PriceTag implements Serializable {
        public String bgColor;
        public String icon;
        public String text;
    }
    public static class PriceData implements Serializable {
        public String priceText;
        public String priceChar;
        public String priceTitle;
    }
}
