/*
 * Handles intents one at a time on the IntentService worker thread. The tabbar-update action
 * reloads tab bar data and announces it with a local broadcast, and any other action is passed to
 * an injected processor. Exceptions from either path are logged and not rethrown.
 */
package com.taobao.ju.android.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.ju.android.common.AppForeground;
import com.taobao.ju.android.injectproviders.IIntentServiceProcessor;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.tabbar.TabbarDataManager;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectHelper;
import com.taobao.tao.purchase.inject.ProviderHolder;

public class JuIntentService extends IntentService {

    @ExternalInject
    public ProviderHolder<IIntentServiceProcessor> processor;

    public JuIntentService() {
        super("JuIntentService default");
        // Injection runs in the constructor, so processor is filled in before any intent is
        // handled.
        InjectHelper.inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents without an action are ignored.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        try {
            String action = intent.getAction();
            if ("ACTION_JU_UPDATE_TABBAR".equals(action)) {
                refreshTabbar();
            } else {
                // With no processor, or an empty holder, the intent is dropped.
                if (processor != null && processor.get() != null) {
                    processor.get().processExtra(this, intent);
                }
            }
        } catch (Exception e) {
            Logger.e("JuIntentService", e);
        }
    }

    private void refreshTabbar() {
        updateTabbarData();
        // The broadcast goes out only when the update leaves a non-null tab list; it is local, so
        // only receivers in this process get it.
        if (TabbarDataManager.getTabBarList() != null) {
            AppForeground.clearSwitchFlag();
            Intent refreshIntent = new Intent("action_tabbar_updated");
            refreshIntent.setPackage(getPackageName());
            LocalBroadcastManager.getInstance(AppHolder.getApplication())
                    .sendBroadcast(refreshIntent);
        }
    }

    private void updateTabbarData() {
        TabbarDataManager.updateTabbarData();
    }
}
