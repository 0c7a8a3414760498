/*
 * Registers a caller-supplied receiver for tab-bar update, hide and show actions and the "message"
 * action. It uses LocalBroadcastManager, so only broadcasts sent within this process through that
 * manager reach it.
 */
package com.taobao.ju.android.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.ju.android.injectproviders.IPoplayerExtraProvider;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation(singleton = true)
public class TabbarReceiverRegistrar implements IPoplayerExtraProvider {

  @Override
  public void registerTabbarBroadcastReceiver(Context context, BroadcastReceiver receiver) {
      IntentFilter filter = new IntentFilter("action_tabbar_updated");
      filter.addAction("tabbar_hide");
      filter.addAction("tabbar_show");
      filter.addAction("message");
      // The caller keeps the receiver and must unregister it through the same
      // LocalBroadcastManager; this class keeps no reference to it.
      LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
  }
}
