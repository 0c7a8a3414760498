/*
 * Handles a misc-data update according to its type. It can refresh the splash, update feature
 * flags, set the history switch, update share info, or send a broadcast. Both arguments are typed
 * Object, so any pair that is not a MiscType plus a MiscData is ignored, as is any type not listed
 * below.
 */
package com.taobao.ju.android.impl;

import android.content.Intent;

import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.adapters.JuMiscdataProcessorAdapter;
import com.taobao.ju.android.common.Ju;
import com.taobao.ju.android.common.feature.FeatureManager;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.ShareInfoMiscDataHelper;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.injectproviders.IJuMiscdataProcessor;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.splash.SplashManager;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

import java.util.HashMap;

@Implementation(injectType = InjectType.STATIC, target = JuMiscdataProcessorAdapter.class)
public class JuMiscdataProcessor implements IJuMiscdataProcessor {


    @Override
    public void processExtra(Object miscTypeObject, Object miscDataObject) {
        if (miscTypeObject != null
                && miscTypeObject instanceof MiscType
                && miscDataObject != null
                && miscDataObject instanceof MiscData) {

            MiscType type = (MiscType) miscTypeObject;
            MiscData data = (MiscData) miscDataObject;

            if (type == MiscType.SPLASH) {
                SplashManager splashManager = SplashManager.getInstance();
                // SPLASH ignores the data payload and asks SplashManager to refresh using the
                // application.
                splashManager.updateSplashFromIntentService(AliApplicationAdapter.getApplication());

            } else if (type == MiscType.FEATURE) {
                // Each map-based branch does nothing when getMapValue returns null.
                HashMap<String, Object> result = MiscDataUtil.getMapValue(data);
                if (result != null) {
                    FeatureManager.getInstance().updateFromMiscData(result);
                }

            } else if (type == MiscType.DETAIL_HISTORY_SWITCH) {
                HashMap<String, Object> result = MiscDataUtil.getMapValue(data);
                if(result != null){
                    // A missing "switch" key passes null on; a non-String value makes this cast
                    // throw ClassCastException.
                    String value = (String) result.get("switch");
                    Ju.getInstance().updateHistorySwitch(value);
                }
            } else if (type == MiscType.WEIXINSHAREURL) {
                HashMap<String, Object> result = MiscDataUtil.getMapValue(data);
                if (result != null) {
                    ShareInfoMiscDataHelper.getInstance().update(type, result);
                }
            } else if (type == MiscType.THUNDERBALL){
                // Unlike the pop-layer broadcasts, this goes through the global
                // Context.sendBroadcast and carries no extras.
                Intent thunderballDataChangedIntent = new Intent("com.taobao.ju.android.miscdata.thunderball");
                Global.getApplication().sendBroadcast(thunderballDataChangedIntent);
            }
        }

    }
}
