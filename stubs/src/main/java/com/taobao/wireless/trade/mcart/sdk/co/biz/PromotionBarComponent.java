// Stand-in for the newer cart SDK's cross-shop promotion bar (com.taobao.wireless.trade.mcart.sdk.co.biz.PromotionBarComponent).
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class PromotionBarComponent extends Component {

    public PromotionBarComponent(JSONObject data) {
        super(data);
    }

    public String getTitle() { return fields.getString("title"); }
}
