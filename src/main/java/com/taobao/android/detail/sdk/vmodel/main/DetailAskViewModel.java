/*
 * Main-page view model for the ask-everyone section that copies a data object, page name and item
 * id from the component mapping.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 问大家ViewModel
 */
public class DetailAskViewModel extends MainViewModel {

    public String itemId;
    public String pageName;
    public JSONObject data;

    public DetailAskViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);

        // All three fields stay null unless the component, its mapping and the bundle are all
        // non-null. The bundle is only checked here, not read.
        if (componentModel != null && nodeBundle !=null && componentModel.mapping!=null) {
            data = componentModel.mapping.getJSONObject("data");
            pageName = componentModel.mapping.getString("pageName");
            itemId = componentModel.mapping.getString("itemId");
        }
    }

    @Override
    public int getViewModelType() {
        return 30038;
    }
}
