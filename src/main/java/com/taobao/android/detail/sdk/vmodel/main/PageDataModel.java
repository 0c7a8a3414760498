/*
 * Captures a page's data object, page name and item id from the component mapping, exposing them
 * through getters.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class PageDataModel extends ComponentViewModel {
    private JSONObject data;
    private String pageName;
    public String itemId;

    public PageDataModel(ComponentModel componentModel, NodeBundle oldNodeBundle)  {
        super(componentModel, oldNodeBundle);
        // All three values stay null unless the component, its mapping and the node bundle are all
        // present, even though the bundle itself is not read. Keys missing from the mapping also
        // leave the matching value null.
        if (componentModel != null && oldNodeBundle != null && componentModel.mapping != null) {
            data = componentModel.mapping.getJSONObject("data");
            pageName = componentModel.mapping.getString("pageName");
            itemId = componentModel.mapping.getString("itemId");
        }
    }

    @Override
    public int getViewModelType() {
        return 30038;
    }

    public JSONObject getData() {
        return data;
    }

    public String getPageName() {
        return pageName;
    }

    public String getItemId() {
        return itemId;
    }
}
