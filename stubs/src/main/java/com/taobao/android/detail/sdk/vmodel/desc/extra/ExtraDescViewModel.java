// Stand-in for the detail SDK's ExtraDescViewModel (outside code that nobody holds): the view model of component type 35029; its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.desc.extra;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;

public class ExtraDescViewModel extends DescViewModel {
    public ExtraDescViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public void onViewModelCreate(JSONObject data) {
        bindFields(data);
    }

    @Override
    public int getViewModelType() {
        return 35029;
    }
}
