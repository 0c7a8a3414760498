// Stand-in for the newer cart SDK's footer (com.taobao.wireless.trade.mcart.sdk.co.biz.FooterCheckComponent): the
// checked lines' sum and count and the check-all state.
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class FooterCheckComponent extends Component {

    public FooterCheckComponent(JSONObject data) {
        super(data);
    }

    public boolean isChecked() { return fields.getBooleanValue("checked"); }

    /** The footer's check-all part: its state is the footer's own. */
    public FooterCheckComponent getCheckAll() { return this; }

    public void setChecked(boolean checked, boolean notify) { fields.put("checked", checked); }
    public String getPriceTitle() { return fields.getString("priceTitle"); }
    public int getQuantity() { return fields.getIntValue("quantity"); }
}
