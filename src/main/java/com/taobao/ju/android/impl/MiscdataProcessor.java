/*
 * Routes a misc-data update, by its MiscType, to the part of the app that owns it: splash refresh,
 * feature flags, the history price switch, WeChat share URLs, or a thunderball broadcast. Both
 * arguments arrive as Object and are used only if they are a MiscType and a MiscData. Types not
 * listed here fall through with no effect.
 */
package com.taobao.ju.android.impl;

import android.content.Intent;
import android.util.Log;

import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.feature.FeatureManager;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.ShareUrlManager;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.injectproviders.IJuMiscdataProcessor;
import com.taobao.ju.android.providers.JuMiscdataBridge;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.splash.SplashManager;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

import java.util.HashMap;

@Implementation(target = JuMiscdataBridge.class,injectType = InjectType.STATIC)
public class MiscdataProcessor implements IJuMiscdataProcessor {

	@Override
	public void processExtra(Object paramObject1, Object paramObject2) {
		// Arguments of the wrong type, or null, return silently.
		if (paramObject1 == null || !(paramObject1 instanceof MiscType) || paramObject2 == null || !(paramObject2 instanceof MiscData)) 
			return;
		MiscType miscType = (MiscType)paramObject1;
		MiscData miscData = (MiscData)paramObject2;
		if(miscType == MiscType.SPLASH){
			// The splash refresh does not read miscData; it only triggers an update.
			SplashManager.getInstance().updateSplashFromIntentService(AppHolder.getApplication());
		}else if(miscType == MiscType.FEATURE){
			HashMap<String, Object> map = MiscDataUtil.getMapValue(miscData);
			if (map != null) {
				FeatureManager.getInstance().updateFromMiscData(map);
			}
		}else if(miscType == MiscType.DETAIL_HISTORY_SWITCH){
			// The cast is unchecked, so the value under "switch" has to be a String.
			HashMap<String, String> map = (HashMap<String, String>) MiscDataUtil.getMapValue(miscData);
			if (map !=null) {
				String historyPriceSwitch = map.get("switch");
				// If the key is missing, null is passed to the update.
				JuAppState.getInstance().updateHistorySwitch(historyPriceSwitch);
			}
		}
		else if (miscType == MiscType.WEIXINSHAREURL) {
			HashMap<String, Object> map = MiscDataUtil
					.getMapValue(miscData);
			if (map != null) {
				// The type is passed along with the map, so the manager knows which kind of update
				// it is.
				ShareUrlManager.getInstance().update(miscType, map);
			}
		}
		//雷神活动开关状态更改
		else if(miscType == MiscType.THUNDERBALL){
			Log.i("JuAR_Miscdata","send thunderball miscdata changed intent");
			
			Intent intent = new Intent("com.taobao.ju.android.miscdata.thunderball");
			// Sent as an ordinary app-wide broadcast, not a local one, and with no extras;
			// receivers learn only that something changed.
			SdkContext.getApplication().sendBroadcast(intent);
		}
	}

}
