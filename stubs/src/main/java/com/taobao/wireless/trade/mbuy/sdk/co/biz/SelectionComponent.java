// Stand-in for the checkout engine's SelectionComponent (com.taobao.wireless.trade.mbuy.sdk.co.biz, in no part): a
// component whose fields hold whether it is checked and how many are selected ("checked", "selectedNum"), which its
// held rollbacks restore.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class SelectionComponent extends Component {

    public SelectionComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }
}
