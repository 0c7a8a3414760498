/*
 * Reacts to published remote config updates; publish handles only MiscType keys with MiscData
 * payloads. The two float view types refresh FloatInfoManager and the tab bar type schedules
 * next-time icons, each only for data from the network, while SWITCH data is applied whatever its
 * source. Switch handling turns every value into a string and applies the cache and LWP keys as it
 * goes. It then hands the whole map to SwitchConfig and saves TodayRetui.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.tabbar.TabBar;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

import java.util.HashMap;
import java.util.Set;

/**
 * 取数接口监听器
 */
@Implementation(injectType = InjectType.STATIC, target = EventBusProxy.class)
public class MiscDataHandler implements EventPublisher {

    private static final String TAG = MiscDataHandler.class.getSimpleName();

    @Override
    public void publish(Object type, Object data) {
        if (type != null && type instanceof MiscType &&
                data != null && data instanceof MiscData) {
            MiscType miscType = (MiscType) type;
            MiscData miscData = (MiscData) data;
            HashMap<String, Object> miscDataMap = MiscDataUtils.getMiscDataMap(miscData);
            // Float view or tab bar data that is not from the network falls through to the SWITCH
            // test, fails it, and is ignored.
            if (miscType == MiscType.SMALLFLOATVIEW && miscData.fromNet) {
                FloatInfoManager.getInstance().update(miscType, miscDataMap);
            } else if (miscType == MiscType.BIGFLOATVIEW && miscData.fromNet) {
                FloatInfoManager.getInstance().update(miscType, miscDataMap);
            } else if (miscType == MiscType.TABBAR && miscData.fromNet) {
                TabBar.loadNextTimeTabIcons();
            } else if (miscType == MiscType.SWITCH) {
                applyMiscSettings(miscDataMap);

            }
        }
    }

    private static void applyMiscSettings(HashMap<String, Object> miscDataMap) {
        if (miscDataMap != null) {
            HashMap<String, String> switchConfig = new HashMap<>();

            Set<String> keys = miscDataMap.keySet();
            for (String key : keys) {
                String value = null;
                // Null values stay null; every other value is kept as its toString().
                if (miscDataMap.get(key) != null) {
                    value = miscDataMap.get(key).toString();
                }
                switchConfig.put(key, value);

                // 设置缓存
                if (key.equalsIgnoreCase("WebInterceptorSettings")) {
                    CacheConfig cacheConfig = CacheConfig.fromJson(value);
                    if (cacheConfig != null) {
                        CacheConfig.updateInstance(cacheConfig);
                    }
                }

                // 从远程配置中控制lwp
                if (key.equalsIgnoreCase("ShouldEnableLWPSession")) {
                    String misc_lwp = value;
                    boolean bLWPAvailabe = true;
                    // Null, or "on" in any case, enables the session; anything else, e.g. "off",
                    // "" or "1", disables it.
                    if (misc_lwp == null || "on".equalsIgnoreCase(misc_lwp)) {
                        bLWPAvailabe = true;
                    } else {
                        bLWPAvailabe = false;
                    }
                    SharedPreferences sp = ApplicationHolder.getApplication()
                            .getSharedPreferences("SP_SETTING", Context.MODE_PRIVATE);
                    // apply() writes asynchronously, while TodayRetui below uses commit(), which
                    // blocks until written.
                    sp.edit().putBoolean("SP_LWP_SESSION", bLWPAvailabe).apply();
                }

            }
            SwitchConfig.getInstance().loadSwitches(switchConfig);

            //process today resource url
            if (switchConfig != null && !TextUtils.isEmpty(switchConfig.get("TodayRetui"))) {
                final SharedPreferences sp = ApplicationHolder.getApplication().getSharedPreferences("SP_SETTING", Context.MODE_PRIVATE);
                sp.edit().putString("TodayRetui", switchConfig.get("TodayRetui")).commit();
            }
        }
    }


}
