/*
 * Concrete option component whose options are CTSecDeliverySelectOption objects identified by
 * getId, with getters for the description, icon, price and a strike-through flag.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.List;

@SuppressWarnings("ALL")
public class CTSecDeliveryComponent extends CTSecDeliveryBaseComponent<CTSecDeliverySelectOption> {

    public String checkedId;

    public CTSecDeliveryComponent(JSONObject fields, TradeEngine engine) {
        super(fields, engine);
    }

    @Override
    protected CTSecDeliverySelectOption newOption(JSONObject json) throws Exception {
        return new CTSecDeliverySelectOption(json);
    }

    @Override
    protected String getOptionId(CTSecDeliverySelectOption ctSecDeliverySelectOption) {
        return ctSecDeliverySelectOption.getId();
    }

    /**
     * This runs only when some id is already selected, and it is ignored otherwise; the
     * two-argument setSelectedId is not overridden and skips this check.
     */
    public void setSelectedId(String selectedId) {
        String oldSelectedId = getSelectedId();
        if(!TextUtils.isEmpty(oldSelectedId)) { // 有值，说明可以选择
            super.setSelectedId(selectedId);
        }
    }

    public String getSelectedId() {
        return super.getSelectedId();
    }

    public void setOptions(List<CTSecDeliverySelectOption> options) {
        // The list is replaced directly, and a later reload rebuilds it from the fields.
        this.options = options;
    }

    public String getDesc() {
        return fields.getString("desc");
    }

    public String getIcon() {
        return fields.getString("icon");
    }

    public String getPrice() {
        return fields.getString("chinesePrice");
    }

    /**
     * fastjson's getBooleanValue returns false when the key is absent.
     */
    public boolean needThroughLine() {
        return fields.getBooleanValue("needThroughLine");
    }
}
