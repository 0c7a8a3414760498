// Stand-in for the detail SDK's DescViewModel35013 (outside code that nobody holds): the view model of component type 35013; its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class DescViewModel35013 extends DescViewModel {
    public DescViewModel35013(ComponentModel component) {
        super(component);
    }

    @Override
    public void onViewModelCreate(JSONObject data) {
        bindFields(data);
    }

    @Override
    public int getViewModelType() {
        return 35013;
    }
}
