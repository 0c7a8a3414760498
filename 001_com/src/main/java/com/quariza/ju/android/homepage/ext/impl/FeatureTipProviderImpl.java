package com.quariza.ju.android.homepage.ext.impl;

import android.support.v4.app.FragmentManager;

import com.taobao.ju.android.common.feature.FeatureTipManager;
import com.taobao.ju.android.homepage.injectproviders.IHomeTabFragmentProvider;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation
public class FeatureTipProviderImpl implements IHomeTabFragmentProvider {
    /**
     * Only delegates; FeatureTipManager decides whether the dialog is shown.
     */
    @Override
    public void showFeatureTipDialogIfNeeded(FragmentManager manager) {
        FeatureTipManager.getInstance().showFeatureTipDialogIfNeeded(manager);
    }
}
