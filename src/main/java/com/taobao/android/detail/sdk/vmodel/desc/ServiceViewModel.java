/*
 * Copies icon, title, subtitle, tips and jump link strings for a service entry from the JSON
 * attributes. It never builds a division title and never reports itself invalid.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 服务对应的viewModel.
 */
public class ServiceViewModel extends DescViewModel {

    public String iconUrl;
    public String title;
    public String subTitle;
    public String tips;
    public String jumpUrl;

    public ServiceViewModel(ComponentModel componentModel) {
        super(componentModel);
    }

    @Override
    public void onViewModelCreate(JSONObject attributes) {
        iconUrl = attributes.getString("iconUrl");
        title = attributes.getString("title");
        subTitle = attributes.getString("subTitle");
        tips = attributes.getString("tips");
        jumpUrl = attributes.getString("jumpUrl");
    }

    @Override
    public DivisionTitleViewModel onBuildTitle() {
        return null;
    }

    @Override
    public int getViewModelType() {
        return 35021;
    }

    @Override
    public boolean isInValid() {
        return false;
    }
}
