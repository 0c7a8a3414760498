/*
 * Container view model that reads one "url" string from the component mapping into mUrl and
 * reports type code 35034.
 */
package com.taobao.android.detail.sdk.vmodel.container;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class DetailWeexViewModel extends DetailContainerViewModel {

    /**
     * This form skips the mapping read, leaving mUrl null.
     */
    public DetailWeexViewModel(ComponentModel componentModel) {
        super(componentModel);
    }

    public DetailWeexViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
        // A null component or mapping leaves mUrl null.
        if (componentModel == null || componentModel.mapping == null) {
            return;
        }
        mUrl = componentModel.mapping.getString("url");
    }

    @Override
    public int getViewModelType() {
        return 35034;
    }

    public String mUrl;
}
