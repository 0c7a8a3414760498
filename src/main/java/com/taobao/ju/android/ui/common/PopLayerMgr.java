package com.taobao.ju.android.ui.common;

import android.app.Activity;

import com.taobao.ju.android.JuInitManager;

/**
 * The older screens' hold on the app's pop layer: when the pop layer's misc data changes, the current
 * configuration is dropped and the pop layer reads the new one for the screen in front.
 */
public class PopLayerMgr {
    private static final PopLayerMgr sInstance = new PopLayerMgr();

    public static PopLayerMgr getInstance() {
        return sInstance;
    }

    public void clearPopLayer() {
    }

    public void showNativePoplayerIfNeeded(Activity activity) {
        JuInitManager manager = JuInitManager.getInstance();
        if (manager != null && activity != null && !activity.isFinishing()) {
            manager.getJuPoplayer().updateCacheConfigAsync();
        }
    }
}
