// Stand-in for the cart engine's bundle (com.taobao.wireless.trade.mcart.sdk.co.biz.BundleComponent): a group of
// lines; an invalid bundle holds the lines that can no longer be bought, with its title and count.
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class BundleComponent extends Component {

    public BundleComponent(JSONObject data) {
        super(data);
    }

    public boolean isValid() { return fields.getBooleanValue("valid"); }
    public String getInvalidTitle() { return fields.getString("title"); }
    public int getInvalidCount() { return fields.getIntValue("num"); }
}
