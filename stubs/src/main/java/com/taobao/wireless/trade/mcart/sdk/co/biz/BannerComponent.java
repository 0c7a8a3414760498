// Stand-in for the cart engine's BannerComponent (com.taobao.wireless.trade.mcart.sdk.co.biz): reads its fields.
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class BannerComponent extends Component {

    public BannerComponent(JSONObject data) {
        super(data);
    }
}
