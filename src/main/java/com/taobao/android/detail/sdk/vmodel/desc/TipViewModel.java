/*
 * Tip section holding a tip text; it is invalid when it has no children.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class TipViewModel extends BaseDesc {
    public String tipText;

    public TipViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public void onViewModelCreate(JSONObject data) {
        tipText = data.getString("tipText");
    }

    @Override
    public int getViewModelType() {
        return 35004;
    }

    @Override
    public boolean isInValid() {
        // Unlike DivisionViewModel, this reads children without a null check, so a null list
        // throws here.
        return children.size() == 0;
    }
}
