/*
 * Click handler that refreshes the debug screen: it pulls remote config, rereads local and custom
 * config into the activity, merges them into the list adapter and toasts the merged item count.
 */
package com.tmall.abtest.debug;

import android.view.View;
import android.widget.Toast;

import com.tmall.abtest.config.ConfigManager2;
import com.tmall.abtest.model.AbItemBean;

import java.util.List;

class UpdateClickListener implements View.OnClickListener {

    final AbDebugActivity activity;

    UpdateClickListener(AbDebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // The pull runs before both reads, so they happen after it within the same click.
        ConfigManager2.getInstance().debugPullRemoteConfig();
        activity.localConfig = ConfigManager2.getInstance().debugGetLocalConfig();
        activity.customConfig = ConfigManager2.getInstance().debugGetCustomConfig();
        // The merged list becomes the adapter data; notifyDataSetChanged is needed so the list
        // redraws with it.
        List<AbItemBean> list = activity.mergeConfigs(activity.localConfig, activity.customConfig);
        activity.listAdapter.setData(list);
        activity.listAdapter.notifyDataSetChanged();
        Toast.makeText(activity, "本地缓存读取到 " + list.size() + " 条配置项", Toast.LENGTH_SHORT).show();
    }

}
