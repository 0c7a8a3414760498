// Stand-in for the detail SDK's HotAreaViewModel (outside code that nobody holds): a description block; its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class HotAreaViewModel extends DescViewModel {
    public double startX;
    public double startY;
    public double endX;
    public double endY;
    public int style;
    public HotAreaViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public void onViewModelCreate(JSONObject data) {
        startX = data.getDoubleValue("startX");
        startY = data.getDoubleValue("startY");
        endX = data.getDoubleValue("endX");
        endY = data.getDoubleValue("endY");
        style = data.getIntValue("style");
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
