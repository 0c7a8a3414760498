// Stand-in for the checkout engine's TownRemindComponent (com.taobao.wireless.trade.mbuy.sdk.co.biz.TownRemindComponent): asks for the township of the address: fields {tip, town, confirmBtn, updateBtn, supplementsBtn, needSupplementTownAddress}.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectableComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.List;

public class TownRemindComponent extends Component {

    public TownRemindComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    public String getTip() {
        return fields.getString("tip");
    }

    public String getTown() {
        return fields.getString("town");
    }

    public String getConfirmBtn() {
        return fields.getString("confirmBtn");
    }

    public String getUpdateBtn() {
        return fields.getString("updateBtn");
    }

    public String getSupplementsBtn() {
        return fields.getString("supplementsBtn");
    }

    public boolean isNeedSupplementTownAddress() {
        return fields.getBooleanValue("needSupplementTownAddress");
    }
}
