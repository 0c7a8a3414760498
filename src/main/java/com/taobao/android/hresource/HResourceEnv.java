/*
 * Keeps the on/off switch for the hardware-resource feature and maps known activity class names to
 * page info. The constructor registers a listener on the "hardwareResource" namespace of
 * OrangeConfig. Each update reads the "switcher" key and caches it as a boolean in
 * SharedPreferences. The StatusListener is notified only when the new value differs from the
 * cached one. setStatusListener replays the cached value at once, so a listener set later still
 * learns the last known state. loadPage looks a class name up in activityPages and hands the
 * matching "sceneId|name" string to a PageRunnable.
 */
package com.taobao.android.hresource;

import android.content.Context;
import android.content.SharedPreferences;

import com.taobao.orange.OConfigListener;
import com.taobao.orange.OrangeConfig;

import java.util.HashMap;
import java.util.Map;

class HResourceEnv {


    /**
     * Stored as the application context; both preference reads below use it.
     */
    private final Context context;
    private StatusListener statusListener;
    // Activity 完整类名 -> "sceneId|页面名"
    static Map<String, String> activityPages = new HashMap<>(15);
    static {
        // Entries are fixed when the class loads. PageEnterRunnable parses the part before the bar
        // as an integer scene id, so that part must stay numeric and the bar must stay.
        activityPages.put("com.taobao.search.searchdoor.SearchDoorActivity", "2|搜索页面");
        activityPages.put("com.taobao.wetao.home.WeTaoMainActivity", "3|微淘页面");
        activityPages.put("com.taobao.tao.msgcenter.activity.MsgCenterCategoryActivity", "5|消息页面");
        activityPages.put("com.taobao.android.trade.cart.CartActivity", "6|购物车页面");
        activityPages.put("com.taobao.tao.mytaobao.MyTaoBaoActivity", "7|我的淘宝页面");
        activityPages.put("com.taobao.tao.homepage.MainActivity3", "18|首页");
        activityPages.put("com.taobao.taobao.scancode.gateway.activity.ScancodeGatewayActivity", "16|扫描页面");
        activityPages.put("com.taobao.tao.detail.activity.DetailActivity", "10|宝贝详情页面");
        activityPages.put("com.taobao.order.list.OrderListActivity", "12|我的订单页面");
        activityPages.put("com.taobao.order.detail.ui.OrderDetailActivity", "13|订单详情页面");
        activityPages.put("com.taobao.android.shop.activity.ShopHomePageActivity", "14|店铺页面");
        activityPages.put("com.taobao.ju.android.ui.main.TabMainActivity", "8|聚划算");
        activityPages.put("com.taobao.search.sf.MainSearchResultActivity", "19|搜索结果");
    }

    /**
     * Also used as the preferences file name, so the startup read and the update listener share
     * one cached switch.
     */
    private static final String prefsName = HResourceEnv.class.getSimpleName();


    /* package */ HResourceEnv(Context context) {
        this.context = context.getApplicationContext();
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        registerConfigListener();
    }

    /* package */ void setStatusListener(StatusListener handler) {
        this.statusListener = handler;
        if (statusListener != null) {
            // Mode 0 is the private mode. With a default of false, the feature stays off until a
            // config update has written "open".
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, 0);
            boolean isOk = sharedPreferences.getBoolean("switcher", false);
            statusListener.onStatusChanged(isOk);
        }
    }

    /**
     * 已知页面时回调页面信息
     * @param pageName 页面名（完整路径）
     * @param pageRunnable pageInfo: sceneId|页面名
     */
    /* package */ void loadPage(String pageName, final PageRunnable pageRunnable) {
        // Unknown names are ignored, so pageRunnable is never invoked for them.
        if (activityPages.containsKey(pageName)) {
            pageRunnable.run(activityPages.get(pageName));
        }
    }

    private void registerConfigListener() {
        // The result is not used here; the listener fetches the namespace again on every update.
        OrangeConfig.getInstance().getConfigs("hardwareResource");
        OrangeConfig.getInstance().registerListener(new String[]{"hardwareResource"}, new ConfigChangeListener(), false);
    }

    private class ConfigChangeListener implements OConfigListener {

        @Override
        public void onConfigUpdate(String namespace, Map<String, String> configs) {
            // The callback's own arguments are ignored; the whole namespace is fetched again. A
            // null result leaves the cached state untouched.
            Map<String, String> resultConfig = OrangeConfig.getInstance().getConfigs("hardwareResource");
            if (resultConfig == null) {
                return;
            }
            String switcher = resultConfig.get("switcher");
            // The match is case-insensitive, so "OPEN" or "Open" turn the feature on, while a
            // missing key or any other value means off.
            final boolean newState = "open".equalsIgnoreCase(switcher);
            // 配置更新
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, 0);
            boolean oldState = sharedPreferences.getBoolean("switcher", false);
            // Comparing against the cache keeps repeated identical updates from firing the
            // listener. For example, cached false plus "open" writes true and calls
            // onStatusChanged(true) once; a second "open" then does nothing.
            if (oldState != newState) {
                // 更新缓存
                sharedPreferences.edit().putBoolean("switcher", newState).commit();
                // 回调监听者
                if (statusListener != null) {
                    statusListener.onStatusChanged(newState);
                }
            }
        }
    }

    interface StatusListener {
        void onStatusChanged(boolean isOpen);
    }
}
