/*
 * Description-page view model for a video container that reads nothing from its mapping, builds no
 * divider and always reports itself valid. Its view type is derived from its children.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class VideoContainerModel extends DescViewModel {
    public VideoContainerModel(ComponentModel componentModel) {
        super(componentModel);
    }

    @Override
    public void onViewModelCreate(JSONObject mapping) {

    }

    @Override
    public DividerViewModel onBuildDivider() {
        return null;
    }

    @Override
    public int getViewModelType() {
        return 35040;
    }

    @Override
    public boolean isInValid() {
        return false;
    }

    @Override
    public String getViewType() {
        // With children, the type joins this key, the first child's key and the child count, so
        // key "v" with three children whose first is keyed "a" gives "v_a_3"; with no children it
        // is just the key.
        return children.size() > 0 ? key + "_" + children.get(0).key + "_" + children.size() : key;
    }
}
