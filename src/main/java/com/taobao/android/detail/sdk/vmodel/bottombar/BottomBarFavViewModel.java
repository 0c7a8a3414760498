/*
 * A bottom-bar view model with a fixed type code of 20008 and a minimum width of 44, whose weight
 * is the inherited widthRatio.
 */
package com.taobao.android.detail.sdk.vmodel.bottombar;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class BottomBarFavViewModel extends BottomBarWgtViewModel {

    /**
     * Delegates with a null component, so only the node bundle reaches the superclass.
     */
    public BottomBarFavViewModel(NodeBundle nodeBundle) {
        this(null, nodeBundle);
    }

    public BottomBarFavViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);

    }

    @Override
    public int getViewModelType() {
        return 20008;
    }

    @Override
    public double getWeight() {
        return widthRatio;
    }

    @Override
    public int getMiniWidth() {
        return 44;
    }
}
