/*
 * Implements the home tab provider by passing each feature-tip request, with the caller's fragment
 * manager, to the shared FeatureManager instance.
 */
package com.quariza.ju.android.homepage.ext.impl;

import android.support.v4.app.FragmentManager;

import com.taobao.ju.android.common.feature.FeatureManager;
import com.taobao.ju.android.homepage.injectproviders.IHomeTabFragmentProvider;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation
public class HomeTabFragmentProviderImpl implements IHomeTabFragmentProvider {


    @Override
    public void showFeatureTipDialogIfNeeded(FragmentManager manager) {
        // No check happens here, so FeatureManager alone decides whether the tip is shown.
        FeatureManager.getInstance().showFeatureTipDialogIfNeeded(manager);

    }
}
