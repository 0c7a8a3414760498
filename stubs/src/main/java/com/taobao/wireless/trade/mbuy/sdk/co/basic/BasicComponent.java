// Stand-in for the checkout engine's BasicComponent (com.taobao.wireless.trade.mbuy.sdk.co.basic.BasicComponent): a component that links to a page (bridge): fields {url, postData, info}; the page's answer is kept as info.
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class BasicComponent extends Component {

    public BasicComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    public String getUrl() {
        return fields.getString("url");
    }

    public String getPostData() {
        return fields.getString("postData");
    }

    public void setInfo(String info) {
        fields.put("info", info);
        notifyLinkageDelegate();
    }
}
