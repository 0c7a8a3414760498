/*
 * Describes a description block that carries no data. It reads nothing from its JSON, builds no
 * divider or title and returns a fixed type code.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class BlankViewModel extends BaseDesc {
    public BlankViewModel(ComponentModel componentModel) {
        super(componentModel);
    }

    @Override
    public void onViewModelCreate(JSONObject jsonObject) {
    }

    @Override
    public DividerViewModel onBuildDivider() {
        return null;
    }

    @Override
    public TitleBarDesc onBuildTitle() {
        return null;
    }

    @Override
    public int getViewModelType() {
        return 35027;
    }

    @Override
    public boolean isInValid() {
        // Always false, so this empty block is kept even though it holds nothing.
        return false;
    }
}
