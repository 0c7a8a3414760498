/*
 * Forwards the location request unchanged to CityUtils.locate, with no arguments or checks of its
 * own.
 */
package com.taobao.ju.android.impl;

import com.taobao.ju.android.common.util.city.CityUtils;
import com.taobao.ju.android.injectproviders.IAndroid6AdaptationProvider;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation
public class JuAndroid6AdapationImpl implements IAndroid6AdaptationProvider {

    private static final String TAG = JuAndroid6AdapationImpl.class.getSimpleName();

    @Override
    public void locate() {
        CityUtils.locate();
    }
}
