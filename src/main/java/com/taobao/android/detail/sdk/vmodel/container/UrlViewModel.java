/*
 * Holds a URL read from the component mapping's url key, and reports view model type 35034.
 */
package com.taobao.android.detail.sdk.vmodel.container;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class UrlViewModel extends BaseComponentViewModel {

    public String mUrl;

    /**
     * Unlike the two-argument form, this constructor never reads the mapping, so mUrl stays null.
     */
    public UrlViewModel(ComponentModel component) {
        super(component);
    }

    public UrlViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        if (null != component && null != component.mapping) {
            mUrl = component.mapping.getString("url");
        }
    }

    @Override
    public int getViewModelType() {
        return 35034;
    }

}
