/*
 * Container view model that adds nothing to its parent beyond the fixed type code 21006; both
 * constructors forward their arguments unchanged.
 */
package com.taobao.android.detail.sdk.vmodel.container;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 商品文字，一口价，已下架等
 *
 */
public class DetailInfoViewModel extends DetailContainerViewModel {

    /**
     * Reaches the parent with a null NodeBundle.
     */
    public DetailInfoViewModel(ComponentModel componentModel) {
        super(componentModel);
    }

    public DetailInfoViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 21006;
    }
}
