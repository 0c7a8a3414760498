// Stand-in for the checkout engine's InstallmentToggleComponent (com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentToggleComponent): turns paying by installments on or off: fields {title, subtitle, checked, warning: shown once
// the toggle's change has been applied}.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectableComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.List;

public class InstallmentToggleComponent extends Component {

    public InstallmentToggleComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    public String getTitle() {
        return fields.getString("title");
    }

    public String getSubtitle() {
        return fields.getString("subtitle");
    }

    public String getWarning() {
        return fields.getString("warning");
    }

    public boolean isChecked() {
        return fields.getBooleanValue("checked");
    }

    public void setChecked(boolean checked) {
        fields.put("checked", checked);
        notifyLinkageDelegate();
    }
}
