// Stand-in for the checkout engine's GiftComponent (com.taobao.wireless.trade.mbuy.sdk.co.biz.GiftComponent): the gifts that come with the order: fields {name, gifts}.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import android.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectableComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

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
}
