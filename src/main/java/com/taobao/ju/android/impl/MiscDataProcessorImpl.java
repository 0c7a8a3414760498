package com.taobao.ju.android.impl;

import android.content.Intent;

import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.providers.MiscdataBridge;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.feature.FeatureManager;
import com.taobao.ju.android.common.floatview.FloatViewManager;
import com.taobao.ju.android.common.miscdata.MiscDataShareUrls;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.injectproviders.IMiscdataProcessor;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.splash.SplashManager;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

import java.util.HashMap;

@Implementation(injectType = InjectType.STATIC, target = MiscdataBridge.class)
public class MiscDataProcessorImpl implements IMiscdataProcessor {
    /**
     * Does nothing unless the first argument is a MiscType and the second a MiscData. Types not
     * listed here are ignored.
     */
    @Override
    public void process(Object extArg0, Object extArg1) {
        if (extArg0 != null && extArg0 instanceof MiscType && extArg1 != null
                && extArg1 instanceof MiscData) {
            MiscType type = (MiscType) extArg0;
            MiscData data = (MiscData) extArg1;
            if (type == MiscType.SPLASH) {
                // The payload is not read for SPLASH; the splash manager refreshes on its own.
                SplashManager.getInstance().updateSplashFromIntentService(AppHolder.getApplication());
            } else if (type == MiscType.FEATURE) {
                // A null map leaves the current feature state unchanged.
                HashMap<String, Object> tempMap = MiscDataUtils.getMapValue(data);
                if (tempMap != null) {
                    FeatureManager.getInstance().updateFromMiscData(tempMap);
                }
            } else if (type == MiscType.DETAIL_HISTORY_SWITCH) {
                HashMap<String, Object> tempMap = MiscDataUtils.getMapValue(data);
                if (tempMap != null) {
                    // Expects a String under "switch". A missing key passes null to
                    // updateHistorySwitch.
                    String switchString = (String) tempMap.get("switch");
                    JuAppState.getInstance().updateHistorySwitch(switchString);
                }
            } else if (type == MiscType.WEIXINSHAREURL) {
                HashMap<String, Object> tempMap = MiscDataUtils.getMapValue(data);
                if (tempMap != null) {
                    MiscDataShareUrls.getInstance().update(type, tempMap);
                }
            } else if (type == MiscType.SMALLFLOATVIEW || type == MiscType.BIGFLOATVIEW) {
                // The float views that the pages show are looked up in FloatViewManager by page url.
                FloatViewManager.getInstance().update(type, MiscDataUtils.getMapValue(data));
            } else if (type == MiscType.THUNDERBALL) {
                // Sends a global broadcast with no extras. Receivers must re-read the data
                // themselves.
                Intent intent = new Intent("com.taobao.ju.android.miscdata.thunderball");
                AppContext.getApplication().sendBroadcast(intent);
            }
        }
    }
}
