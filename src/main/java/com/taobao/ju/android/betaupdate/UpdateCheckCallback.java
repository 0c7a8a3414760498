/*
 * Handles the result of a misc-data request for update information. A single returned item is
 * parsed into the manager's update info. The manager is then told to check the version for the
 * stored activity.
 */
package com.taobao.ju.android.betaupdate;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.miscdata.MiscDataCallback;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.common.miscdata.model.MiscData;

import java.util.ArrayList;
import java.util.Map;

class UpdateCheckCallback extends MiscDataCallback {

    final UpdateManager manager;
    final JuActivity activity;

    UpdateCheckCallback(UpdateManager updateManager, JuActivity juActivity) {
        this.manager = updateManager;
        this.activity = juActivity;
    }

    @Override
    public void onSuccess(ArrayList<MiscData> miscdatas) {
        // Any other result, including null or an empty list, leaves the earlier update info as it
        // was.
        if (miscdatas != null && miscdatas.size() == 1) {
            Map<String, Object> map = MiscDataUtils.getMapValue(miscdatas.get(0));
            try {
                manager.updateInfo = UpdateInfo.newInstance(map, EnvConfig.APP_VERSION_NAME);
            } catch (Exception e) {
                manager.updateInfo = null;
            }
        }
        // This runs whether or not parsing happened.
        manager.onCheckVersion(activity);
    }
}
