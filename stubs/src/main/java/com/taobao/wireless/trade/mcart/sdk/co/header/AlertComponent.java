// Stand-in for the newer cart SDK's alert bar (com.taobao.wireless.trade.mcart.sdk.co.header.AlertComponent): a notice
// the answer puts above the cart's rows.
package com.taobao.wireless.trade.mcart.sdk.co.header;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class AlertComponent extends Component {

    public AlertComponent(JSONObject data) {
        super(data);
    }

    public String getTitle() { return fields.getString("title"); }
}
