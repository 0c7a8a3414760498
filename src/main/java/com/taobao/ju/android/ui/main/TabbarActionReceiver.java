/*
 * Broadcast receiver that maps action strings to tab bar changes on the main activity. A tab bar
 * update is applied only under the immediate update policy. The hide and pop layer display actions
 * hide the tab bar, the show and pop layer close actions restore it, and the message action
 * refreshes the badge dots. Any exception during handling is caught and printed, so a failing
 * action does not propagate out of onReceive.
 */
package com.taobao.ju.android.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taobao.ju.android.tabbar.MiscDataUpdatePolicy;
import com.taobao.ju.android.tabbar.TabbarManager;

/*package*/ class TabbarActionReceiver extends BroadcastReceiver {

    final TabMainActivity activity;

    TabbarActionReceiver(final TabMainActivity activity){
       this.activity=activity;
    }
	
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                try {
                    if ("action_tabbar_updated"
                            .equals(intent.getAction())) {
                        // Under any other update policy, nothing is applied here for this action.
                        if (TabbarManager.getTabbarUpdatePolicy() == MiscDataUpdatePolicy.IMMEDIATE) { // 立即设置区域
                            activity.checkAndUpdateTabbar();
                        }
                    } else if ("tabbar_hide".equals(intent.getAction()) || "com.alibaba.poplayer.PopLayer.action.out.DISPLAY".equals(intent.getAction())) {
                        // Both the framework tabs view, which may be absent, and the activity's
                        // own tab bar are toggled together.
                        View tabs = activity.findViewById(android.R.id.tabs);
                        if (tabs != null) {
                        	tabs.setVisibility(View.GONE);
                        }
                        activity.hideTabBar();
                    } else if ("tabbar_show".equals(intent.getAction()) || "com.alibaba.poplayer.PopLayer.action.out.CLOSE".equals(intent.getAction())) {
                        View tabs = activity.findViewById(android.R.id.tabs);
                        if (tabs != null) {
                        	tabs.setVisibility(View.VISIBLE);
                        }
                        activity.showTabBar();
                    } else if ("message".equals(intent.getAction())) {

                        // tabBar is null-checked because it may not have been created yet when
                        // this action arrives.
                        if (null != activity.tabBar) {
                        	activity.tabBar.updateDots();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
