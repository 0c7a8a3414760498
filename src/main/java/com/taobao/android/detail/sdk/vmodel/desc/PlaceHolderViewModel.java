/*
 * Empty placeholder model that reads no attributes. It returns null from both the divider and
 * title builders, so it builds neither, and it always reports itself valid.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class PlaceHolderViewModel extends DescViewModel {
    public PlaceHolderViewModel(ComponentModel componentModel) {
        super(componentModel);
    }

    @Override
    public void onViewModelCreate(JSONObject attributes) {

    }

    @Override
    public DividerViewModel onBuildDivider() {
        return null;
    }

    @Override
    public DivisionTitleViewModel onBuildTitle() {
        return null;
    }

    @Override
    public int getViewModelType() {
        return 35027;
    }

    @Override
    public boolean isInValid() {
        return false;
    }
}
