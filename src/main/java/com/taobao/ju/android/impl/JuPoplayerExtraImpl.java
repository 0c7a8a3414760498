/*
 * Registers the caller's receiver for four actions: three tab-bar actions and "message". It
 * registers through LocalBroadcastManager, so the receiver gets only in-process broadcasts. No
 * reference is kept here; the caller must unregister the receiver with the LocalBroadcastManager
 * of the same context.
 */
package com.taobao.ju.android.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.ju.android.injectproviders.IPoplayerExtraProvider;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation(singleton = true)
public class JuPoplayerExtraImpl implements IPoplayerExtraProvider{
    @Override
    public void registerTabbarBroadcastReceiver(Context context, BroadcastReceiver broadcastReceiver) {
        IntentFilter intentFilter = new IntentFilter("action_tabbar_updated");
        intentFilter.addAction("tabbar_hide");
        intentFilter.addAction("tabbar_show");
        intentFilter.addAction("message");
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, intentFilter);
    }
}
