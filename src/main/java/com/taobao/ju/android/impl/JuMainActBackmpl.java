/*
 * Handles back presses on the main screen. A first press shows a press-again-to-exit toast and
 * opens a two-second window. A second press inside that window resets the home-page flags in
 * AppState, clears ViewConfiguration's static cache by reflection, and returns true. mPressedTime
 * is the only state, and the singleton annotation keeps it across calls. dispatchKeyEvent
 * separately treats a long back press as a debug-only shortcut to a debug page.
 */
package com.taobao.ju.android.impl;

import android.app.Activity;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.common.config.AppState;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.injectproviders.IJuMainActBackProvider;
import com.taobao.ju.android.sdk.utils.MessageUtil;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.tao.purchase.inject.Implementation;

import java.lang.reflect.Field;

@Implementation(singleton = true)
public class JuMainActBackmpl implements IJuMainActBackProvider {

    private static final String TAG = JuMainActBackmpl.class.getSimpleName();

    /**
     * Starts at 0, so the first press after creation is compared against the epoch and always
     * opens the window.
     */
    private long mPressedTime = 0;

    @Override
    public boolean doMainBackPressed(boolean isToday, Object tabBar) {

        boolean isHandled = false;
        long now = System.currentTimeMillis();

        // Example: a press at 10000 ms stores 10000. A press at 11500 is 1500 ms later, so it is
        // handled. A press at 12500 is 2500 ms later, so it shows the toast again and restarts the
        // window.
        if (now - mPressedTime > 2000) {
            MessageUtil.showShortToast(AliApplicationAdapter.getApplication(), "再按一次退出聚划算");
            mPressedTime = now;
        } else {
            AppState.getInstance(AliApplicationAdapter.getApplication()).homePageLoaded = false;
            AppState.getInstance(AliApplicationAdapter.getApplication()).homePageFirstRequestReturned = false;
            releaseViewConfigurationLeakIfNeeded();
            isHandled = true;
        }
        return isHandled;
    }

    /**
     * Acts only when ViewConfiguration declares an mContext field; it then empties the static
     * sConfigurations SparseArray, whose cached configurations hold that context. Every reflection
     * failure is ignored, so where these fields are absent the call does nothing.
     */
    private void releaseViewConfigurationLeakIfNeeded() {
        // mContext的泄露，需要清除sConfigurations里面对该context的引用
        // 是否处理的条件，即该成员变量存在
        try {
            // 用反射获取mContext对象，判读该变量是否存在
            Field configContext = ViewConfiguration.class.getDeclaredField("mContext");
            if (configContext != null) {
                configContext.setAccessible(true);
                // 获取sConfigurations对象
                Field sConfigurationsFiled = ViewConfiguration.class.getDeclaredField("sConfigurations");
                sConfigurationsFiled.setAccessible(true);
                // sConfigurations is static, so it is read with a null receiver.
                @SuppressWarnings({"rawtypes"})
                SparseArray sConfigurations = (SparseArray) sConfigurationsFiled.get(null);
                // 清除缓存的配置
                sConfigurations.clear();
            }
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    public boolean dispatchKeyEvent(Activity ac, KeyEvent event) {
        boolean isHandled = false;
        if (ac != null) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    // Only the ACTION_DOWN event flagged as a long press counts; a short back
                    // press or any other key returns false.
                    if (event.isLongPress() && event.getAction() == KeyEvent.ACTION_DOWN) {
                        eggProcess(ac);
                        isHandled = true;
                    }
                    break;
            }
        }
        return isHandled;
    }

    private void eggProcess(Activity ac) {
        // In non-debug builds the long press is still reported as handled, but nothing visible
        // happens.
        if (EnvConfig.isDebug) {
            MessageUtil.showShortToast(ac, "开发者彩蛋开启中...");
            JuNav.from(ac).toUri("jhs://go/ju/debug");
            JUT.click(JParamBuilder.make(UTCtrlParam.SETTING_BTN_About_Eggshell), false);
        }
    }
}
