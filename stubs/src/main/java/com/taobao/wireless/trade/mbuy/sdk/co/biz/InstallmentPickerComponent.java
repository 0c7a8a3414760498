// Stand-in for the checkout engine's InstallmentPickerComponent (com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentPickerComponent): picks the number of installments: fields {title, desc, navInstallmentPickerPanel} and the plan's (an ItemListComponent).
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectableComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.List;

public class InstallmentPickerComponent extends ItemListComponent {

    public InstallmentPickerComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    private boolean panelShown;

    public String getTitle() {
        return fields.getString("title");
    }

    public String getDesc() {
        return fields.getString("desc");
    }

    public boolean isNavInstallmentPickerPanel() {
        return fields.getBooleanValue("navInstallmentPickerPanel");
    }

    public boolean isInstallmentPickerPanelShown() {
        return panelShown;
    }

    public void setInstallmentPickerPanelShown(boolean shown) {
        panelShown = shown;
    }
}
