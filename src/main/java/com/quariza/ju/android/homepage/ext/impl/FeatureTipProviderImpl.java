/*
 * Supplies the home tab's feature-tip hook by forwarding the caller's fragment manager to the
 * shared FeatureManager singleton.
 */
package com.quariza.ju.android.homepage.ext.impl;

import android.support.v4.app.FragmentManager;

import com.taobao.ju.android.common.feature.FeatureManager;
import com.taobao.ju.android.homepage.injectproviders.IHomeTabFragmentProvider;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation
public class FeatureTipProviderImpl implements IHomeTabFragmentProvider {
    /**
     * Only delegates; FeatureManager decides whether the dialog is shown.
     */
    @Override
    public void showFeatureTipDialogIfNeeded(FragmentManager manager) {
        // The caller's manager is passed on unchanged, with no check of its own here.
        FeatureManager.getInstance().showFeatureTipDialogIfNeeded(manager);
    }
}
