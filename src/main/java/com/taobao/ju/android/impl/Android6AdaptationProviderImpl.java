/*
 * Serves the injected location hook by forwarding each locate call straight to CityLocator.locate,
 * keeping no state and adding no checks.
 */
package com.taobao.ju.android.impl;

import com.taobao.ju.android.common.util.city.CityLocator;
import com.taobao.ju.android.injectproviders.IAndroid6AdaptationProvider;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation
public class Android6AdaptationProviderImpl implements IAndroid6AdaptationProvider {
    private static final String TAG = Android6AdaptationProviderImpl.class.getSimpleName();

    @Override
    public void locate() {
        CityLocator.locate();
    }
}
