/*
 * Description row with an icon, title, subtitle, tips and jump link copied from the data object by
 * key; it has no title bar and is never reported invalid.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class InfoViewModel extends BaseDesc {
    public String iconUrl;
    public String title;
    public String subTitle;
    public String tips;
    public String jumpUrl;

    public InfoViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public void onViewModelCreate(JSONObject data) {
        // Keys missing from data leave their fields null; data itself must not be null.
        this.iconUrl=data.getString("iconUrl");
        this.title=data.getString("title");
        this.subTitle=data.getString("subTitle");
        this.tips=data.getString("tips");
        this.jumpUrl=data.getString("jumpUrl");
    }

    /**
     * 这个组件没有title Bar
     */
    @Override
    public TitleBarDesc onBuildTitle() {
        return null;
    }

    @Override
    public int getViewModelType() {
        return 35021;
    }

    @Override
    public boolean isInValid() {
        // Stays valid even when every field is null.
        return false;
    }
}
