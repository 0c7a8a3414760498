/*
 * Forwards the provider's locate() call to CityLocator.locate(); the class is marked with
 * @Implementation and does nothing else.
 */
package com.taobao.ju.android.impl;

import com.taobao.ju.android.common.util.city.CityLocator;
import com.taobao.ju.android.injectproviders.IAndroid6AdaptationProvider;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation
public class Android6AdaptationProvider implements IAndroid6AdaptationProvider {

    private static final String logTag = Android6AdaptationProvider.class.getSimpleName();

    @Override
    public void locate() {
        CityLocator.locate();
    }
}
