// Stand-in for the detail SDK's DescViewModel (outside code that nobody holds): a description view model that reads its data from the component's mapping.
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public abstract class DescViewModel extends BaseDesc {
    public DescViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public abstract void onViewModelCreate(JSONObject data);

    @Override
    public DivisionTitleViewModel onBuildTitle() {
        return null;
    }
}
