// Stand-in for the checkout engine's GiftComponent (com.taobao.wireless.trade.mbuy.sdk.co.biz.GiftComponent): the gifts that come with the order: fields {name, summary, maxGiftQuantity, gifts: [{...}], giftsTip}; the picker
// panel's choice is kept in the gifts' "selected".
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import android.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectableComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class GiftComponent extends Component {

    public GiftComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    public String getName() {
        return fields.getString("name");
    }

    /** Whether there are gifts to pick; when not, the answer's message ("giftsTip") to show instead. */
    public Pair<Boolean, String> checkGifts() {
        boolean available = fields.getJSONArray("gifts") != null && !fields.getJSONArray("gifts").isEmpty();
        return new Pair<Boolean, String>(available, available ? null : fields.getString("giftsTip"));
    }

    private List<Gift> gifts;

    public String getSummary() {
        return fields.getString("summary");
    }

    public int getMaxGiftQuantity() {
        return fields.getIntValue("maxGiftQuantity");
    }

    /** The gifts, made once from the fields, so that a pick stays on them. */
    public List<Gift> getGifts() {
        if (gifts == null) {
            gifts = new ArrayList<Gift>();
            JSONArray array = fields.getJSONArray("gifts");
            for (int i = 0; array != null && i < array.size(); i++) {
                gifts.add(new Gift(array.getJSONObject(i)));
            }
        }
        return gifts;
    }

    /** At most maxGiftQuantity gifts may be picked; when more are, the message says how many. */
    public Pair<Boolean, String> isValidQuantity() {
        int selected = 0;
        for (Gift gift : getGifts()) {
            if (gift.isSelected()) {
                selected++;
            }
        }
        int max = getMaxGiftQuantity();
        boolean valid = max <= 0 || selected <= max;
        return new Pair<Boolean, String>(valid, valid ? null : "最多可选" + max + "件赠品");
    }
}
