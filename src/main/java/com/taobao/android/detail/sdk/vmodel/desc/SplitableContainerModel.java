/*
 * Container that reads no attributes, builds no divider and is always valid; its view type is
 * derived from its own children.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class SplitableContainerModel extends DescViewModel {

    public SplitableContainerModel(ComponentModel componentModel) {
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
    public int getViewModelType() {
        return 35003;
    }

    @Override
    public boolean isInValid() {
        return false;
    }

    @Override
    public String getViewType() {
        if (children.size() > 0) {
            // The type joins the container key, the first child's key and the child count. For
            // example, key "split" with three children whose first key is "pic" gives
            // "split_pic_3".
            return key + "_" + children.get(0).key + "_" + children.size();
        } else {
            return key;
        }
    }
}
