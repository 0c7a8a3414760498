/*
 * Groups the objects one detail page needs: the main structure, its node bundle wrapper, and the
 * navigation bar and home container view models.
 */
package com.taobao.android.detail.sdk.structure;

import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.vmodel.container.ContainerViewModel;
import com.taobao.android.detail.sdk.vmodel.event.NavBarViewModel;

public class DetailPageContext {

    public NodeBundleWrapper mNodeBundleWrapper;
    public NavBarViewModel mNavBarViewModel;
    public ContainerViewModel mDetailHomeViewModel;
    public MainStructure mMainStructure;

    public DetailPageContext(MainStructure mainStructure, NavBarViewModel navBarViewModel, ContainerViewModel detailHomeViewModel){
        mMainStructure = mainStructure;
        // With a null main structure the wrapper stays null, but both view models are still
        // stored.
        if (mMainStructure != null) {
            mNodeBundleWrapper = mainStructure.nodeBundleWrapper;
        }
        mNavBarViewModel = navBarViewModel;
        mDetailHomeViewModel = detailHomeViewModel;
    }
}
