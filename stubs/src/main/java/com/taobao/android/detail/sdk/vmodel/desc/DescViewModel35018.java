// Stand-in for the detail SDK's DescViewModel35018 (outside code that nobody holds): the view model of component type 35018; its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class DescViewModel35018 extends DescViewModel {
    public DescViewModel35018(ComponentModel component) {
        super(component);
    }

    @Override
    public void onViewModelCreate(JSONObject data) {
        bindFields(data);
    }

    @Override
    public int getViewModelType() {
        return 35018;
    }
}
