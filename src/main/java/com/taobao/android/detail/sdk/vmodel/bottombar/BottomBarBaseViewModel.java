/*
 * Abstract base for bottom-bar view models whose two constructors pass straight through to
 * MainViewModel.
 */
package com.taobao.android.detail.sdk.vmodel.bottombar;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

public abstract class BottomBarBaseViewModel extends MainViewModel {

    /**
     * Calls the single-argument MainViewModel constructor with null, so no component or node
     * bundle is supplied.
     */
    public BottomBarBaseViewModel() {
        super(null);
    }

    public BottomBarBaseViewModel(ComponentModel componentVO, NodeBundle nodeBundle) {
        super(componentVO, nodeBundle);
    }

}
