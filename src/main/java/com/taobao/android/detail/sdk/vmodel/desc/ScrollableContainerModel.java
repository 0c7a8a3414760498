/*
 * Horizontal scroll container that keeps the title built by its parent class and one "extraText"
 * string. It is reported invalid while it has no children, so an empty container counts as
 * invalid.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 横滑容器.
 */
public class ScrollableContainerModel extends DescViewModel {

    // 容器的标题
    public DivisionTitleViewModel divisionTitleViewModel;

    // 文案
    public String extraTxt;

    public ScrollableContainerModel(ComponentModel componentModel) {
        super(componentModel);
    }

    @Override
    public void onViewModelCreate(JSONObject attributes) {
        extraTxt = attributes.getString("extraText");
    }

    @Override
    public DivisionTitleViewModel onBuildTitle() {
        // Stores the parent-built title before returning it, so divisionTitleViewModel stays null
        // until onBuildTitle has been called.
        divisionTitleViewModel = super.onBuildTitle();
        return divisionTitleViewModel;
    }

    @Override
    public int getViewModelType() {
        return 35002;
    }

    @Override
    public boolean isInValid() {
        return children == null || children.isEmpty();
    }
}
