/*
 * Implements press-back-twice-to-exit and a debug shortcut on long-pressing back.
 * doMainBackPressed compares the current time with lastBackPressTime: the first press shows a
 * toast, and a second press within 2000 ms returns true. On that exit path it resets the home-page
 * flags in AppState and empties ViewConfiguration's static cache by reflection. dispatchKeyEvent
 * handles a long-press of the back key, opening a debug page in debug builds.
 */
package com.taobao.ju.android.impl;

import android.app.Activity;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.common.config.AppState;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.injectproviders.IJuMainActBackProvider;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.tao.purchase.inject.Implementation;

import java.lang.reflect.Field;

@Implementation(singleton = true)
public class MainActBackHandler implements IJuMainActBackProvider {

    private static final String logTag = MainActBackHandler.class
            .getSimpleName();

    /**
     * Starting at 0 makes the first press always fall outside the 2000 ms window.
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean doMainBackPressed(boolean isKeyDown, Object applicationContext) {
        boolean flag = false;
        long curTime = System.currentTimeMillis();
        // Example: a press at t=10000 shows the toast and records 10000. A press at 11500 (gap
        // 1500) returns true. A press at 12500 instead (gap 2500) shows the toast again and
        // restarts the window. The exit path does not update lastBackPressTime.
        if ((curTime - lastBackPressTime) > 2000) {
            ToastUtil.showShortToast(AppHolder.getApplication(),
                    "再按一次退出聚划算");
            lastBackPressTime = curTime;
        } else {
            AppState.getInstance(AppHolder.getApplication())
                    .setHomePageLoaded(false);
            AppState.getInstance(AppHolder.getApplication())
                    .setHomePageFirstRequestReturned(false);
            flag = true;
            clearViewConfigurationCache();
        }
        return flag;
    }

    private void clearViewConfigurationCache() {
        Field field;
        try {
            // mContext is looked up only as an existence check; if it is absent,
            // NoSuchFieldException skips the clear.
            field = ViewConfiguration.class.getDeclaredField("mContext");
            if (field != null) {
                field.setAccessible(true);
                Field sConfigField = ViewConfiguration.class.getDeclaredField("sConfigurations");
                sConfigField.setAccessible(true);
                // sConfigurations is static, hence get(null). Every exception below is swallowed,
                // so failure simply leaves the cache intact.
                SparseArray<ViewConfiguration> value = (SparseArray<ViewConfiguration>) sConfigField.get(null);
                value.clear();
            }
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        } catch (Exception e) {
        }
    }

    @Override
    public boolean dispatchKeyEvent(Activity activity, KeyEvent event) {
        if (activity != null) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    int state = event.getAction();
                    // Only the ACTION_DOWN of a long press is consumed (returns true); everything
                    // else returns false for default handling.
                    if (event.isLongPress() && state == KeyEvent.ACTION_DOWN) {
                        showEggshellDebug(activity);
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    private void showEggshellDebug(Activity activity) {
        // In non-debug builds nothing happens, yet the caller has already consumed the event.
        if (EnvConfig.isDebug) {
            ToastUtil.showShortToast(activity, "开发者彩蛋开启中...");
            JuNavigator.from(activity).toUri("jhs://go/ju/debug");
            UserTrack
                    .click(TrackBuilder
                            .make(UTCtrlParam.SETTING_BTN_About_Eggshell), false);
        }
    }
}
