/*
 * Models a section that reads no data and draws no divider, whose view type string combines its
 * key, its first child's key and its child count.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class SectionViewModel extends BaseDesc {
    public SectionViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public void onViewModelCreate(JSONObject data) {

    }

    @Override
    public DividerViewModel onBuildDivider() {
        // Sections draw no divider.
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
        // Example: key "s" with three children, the first keyed "img", gives "s_img_3"; with no
        // children the bare key is used.
        if (children.size() > 0) {
            return key + "_" + children.get(0).key + "_" + children.size();
        } else {
            return key;
        }
    }
}
