/*
 * Applies misc configuration entries to app subsystems and tells per-type listeners. preProcess
 * parses each entry's type, and applyMiscData sends it to float views, share URLs, tab bar icons,
 * switches, splash, features or history settings, then notifies that type's listeners. Listeners
 * are held weakly in a sparse array keyed by the type's ordinal, so a collected one is skipped
 * rather than kept alive. getTabBarData reads cached tab bar data, falling back to a bundled
 * asset.
 */
package com.taobao.ju.android.miscdata;

import android.content.Context;
import android.content.SharedPreferences;
import android.taobao.windvane.config.ModuleConfig;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.common.config.SwitchConfig2;
import com.taobao.ju.android.common.floatview.FloatViewManager;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.detail.recents.RecentsManager;
import com.taobao.ju.android.feature.FeatureManager;
import com.taobao.ju.android.miscdata.shareurl.ShareUrlStore;
import com.taobao.ju.android.splash.SplashManager;
import com.taobao.ju.android.tabbar.TabBar;
import com.taobao.ju.android.web.WebCacheConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MiscDataHelper {
    private static final String TAG = MiscDataHelper.class.getSimpleName();


    /**
     * Keyed by MiscType ordinal, sized for all types; neither the array nor the lists are
     * synchronized.
     */
    public static SparseArray<List<WeakReference<MiscDataChangedListener>>> sMiscDataChangedListenerMap = new SparseArray<List<WeakReference<MiscDataChangedListener>>>(
            MiscType.values().length);

    public static void registerMiscDataChangedListener(MiscType miscType, MiscDataChangedListener listener) {
        List<WeakReference<MiscDataChangedListener>> listeners = sMiscDataChangedListenerMap.get(miscType.ordinal());
        if (null == listeners) {
            listeners = new ArrayList<WeakReference<MiscDataChangedListener>>();
            sMiscDataChangedListenerMap.put(miscType.ordinal(), listeners);
        }

        // Duplicates are found by identity against live references, so registering the same
        // listener twice keeps one entry.
        for (WeakReference<MiscDataChangedListener> _listener : listeners) {
            if (_listener.get() == listener) {
                return;
            }
        }

        listeners.add(new WeakReference(listener));
    }

    public static void unregisterMiscDataChangedListener(MiscType miscType, MiscDataChangedListener listener) {
        List<WeakReference<MiscDataChangedListener>> listeners = sMiscDataChangedListenerMap.get(miscType.ordinal());
        if (null != listeners) {
            WeakReference<MiscDataChangedListener> weakListener = null;
            for (WeakReference<MiscDataChangedListener> _listener : listeners) {
                if (_listener.get() == listener) {
                    weakListener = _listener;
                    break;
                }
            }
            // If no match is found weakListener is null and remove leaves the list unchanged;
            // entries whose referent was collected stay in the list.
            listeners.remove(weakListener);
        }
    }

    public static void preProcess(ArrayList<MiscData> listCloudData) {
        // Null or empty input does nothing, and entries whose type cannot be parsed are skipped.
        if (listCloudData != null && listCloudData.size() > 0) {
            for (int i = 0; i < listCloudData.size(); i++) {
                MiscData data = listCloudData.get(i);
                MiscType type = MiscType.parse(data);
                if (type != null) {
                    applyMiscData(type, data);
                }
            }
        }
    }

    private static void applyMiscData(MiscType type, MiscData data) {
        try {
            HashMap<String, Object> map = MiscDataUtils.getMapValue(data);
            // Float view and tab bar entries act only when fromNet is set, so cached copies skip
            // them; the other types act from either source.
            if (type == MiscType.SMALLFLOATVIEW && data.fromNet) {
                FloatViewManager.getInstance().update(type, map);
            } else if (type == MiscType.BIGFLOATVIEW && data.fromNet) {
                FloatViewManager.getInstance().update(type, map);
            } else if (type == MiscType.WEIXINSHAREURL){
            	ShareUrlStore.getInstance().update(type, map);
            } 
            else if (type == MiscType.TABBAR && data.fromNet) {
                TabBar.loadNextTimeTabIcons();
            } else if (type == MiscType.SWITCH) {
                applySwitches(map);
            } else if (type == MiscType.SPLASH){
				SplashManager.getInstance().downloadSplash(JuApp.getApp(), data);
			}
            else if(type==MiscType.FEATURE){
            	FeatureManager.getInstance().updateFromMiscData(map);
            }
            else if(type==MiscType.DETAIL_HISTORY_SWITCH){
            	RecentsManager.updateSwitch(map);
            }
            
            // Listeners are notified for every parsed type, including entries skipped above for
            // not coming from the network, but not when an apply step threw.
            notifyListeners(type, data);
        } catch (Exception e) {
            // A failure in a subsystem or a listener is only logged, so preProcess goes on with
            // the remaining entries; a throwing listener stops the listeners after it.
            Log.e(TAG, "e", e);
        }
    }

    private static void notifyListeners(MiscType type, MiscData data) {
        List<WeakReference<MiscDataChangedListener>> listeners = sMiscDataChangedListenerMap.get(type.ordinal());
        if (null != listeners) {
            for (WeakReference<MiscDataChangedListener> listener : listeners) {
                // Collected references are skipped but not removed.
                MiscDataChangedListener _listener = listener.get();
                if (null != _listener) {
                    _listener.onMiscDataChanged(type, data);
                }
            }
        }
    }

    private static void applySwitches(HashMap<String, Object> map) {

        if (null != map) {
            // Each value is copied as its string form, null staying null, and the whole map goes
            // to SwitchConfig2 after the loop.
            HashMap<String, String> switches = new HashMap<String, String>();
            for (String key : map.keySet()) {
                String value = map.get(key) != null ? map.get(key).toString() : null;

                switches.put(key, value);

                if (key.equalsIgnoreCase("WindVanePackageAppEnabled")) {
                    // Example: "ON" turns cache updates on and forced online package apps off; any
                    // other value or null does the reverse.
                    boolean flag = "on".equalsIgnoreCase(value);
                    ModuleConfig.getInstance().cache_updateConfig = flag;
                    ModuleConfig.getInstance().packageApp_forceOnline = !flag;
                }

                if (key.equalsIgnoreCase("WebInterceptorSettings")) {
                    // A value that does not parse into a config leaves the web cache config
                    // unchanged.
                    WebCacheConfig config = WebCacheConfig.parse(value);
                    if (null != config) {
                        WebCacheConfig.update(config);
                    }
                }

				if (key.equalsIgnoreCase("ShouldEnableLWPSession")) {
					// A missing value turns the session on, as does "on" in any case; anything
					// else turns it off, written asynchronously by apply.
					boolean session= (null == value) || value.equalsIgnoreCase("on");
					JuApp.getApp().getSharedPreferences("SP_SETTING", 0)
							.edit()
							.putBoolean("SP_LWP_SESSION", session)
							.apply();
				}
            }
            SwitchConfig2.getInstance().putALLSwitch(switches);
            // TodayRetui is stored only when non-empty, so an empty or missing value leaves the
            // stored one as it was; commit writes synchronously.
            if(switches!=null && !TextUtils.isEmpty(switches.get("TodayRetui"))){
            	 SharedPreferences sp = JuApp.getApp().getSharedPreferences("SP_SETTING",Context.MODE_PRIVATE); 
                 sp.edit().putString("TodayRetui", switches.get("TodayRetui")).commit();
            }
        }

    }

    public static Map<String, Object> getTabBarData() {

        // Cached data is used only when its raw value contains the "model_4.3.0" marker;
        // otherwise, or with nothing cached, the bundled Global_UI_Tabbar asset is read.
        MiscData data = MiscDataUtils.getCacheData(MiscType.TABBAR, false);
        if (data != null && data.dataValue != null && data.dataValue.indexOf("model_4.3.0") != -1) {
            return MiscDataUtils.parseDataWithClass(data, HashMap.class);
        } else {
            return MiscDataUtils.getDataFromAsset("Global_UI_Tabbar", HashMap.class);
        }

    }
}
