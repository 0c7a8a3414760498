// Stand-in for the checkout engine's CheckboxComponent (com.taobao.wireless.trade.mbuy.sdk.co.basic.CheckboxComponent): an option to tick: fields {name, title, icon, url, checked, expand}.
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class CheckboxComponent extends Component {

    public CheckboxComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    public String getName() {
        return fields.getString("name");
    }

    public String getIcon() {
        return fields.getString("icon");
    }

    public String getUrl() {
        return fields.getString("url");
    }

    public boolean isChecked() {
        return fields.getBooleanValue("checked");
    }

    public void setChecked(boolean checked) {
        fields.put("checked", checked);
        notifyLinkageDelegate();
    }

    public String getTitle() {
        return fields.getString("title");
    }

    /** Whether the rows that this box folds are shown. */
    public boolean isExpand() {
        return fields.getBooleanValue("expand");
    }
}
