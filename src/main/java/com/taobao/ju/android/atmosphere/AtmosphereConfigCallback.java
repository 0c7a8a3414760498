/*
 * Turns the first MiscData entry into the manager's page table. Its "list" value holds strings of
 * the form url or url#delay, and each becomes a key in mActivityMap mapped to a delay. The
 * lifecycle callbacks use that map to decide which pages get atmosphere views. Failures are only
 * logged.
 */
package com.taobao.ju.android.atmosphere;

import com.taobao.ju.android.common.miscdata.MiscDataConfig;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * MiscData配置回调
 */

class AtmosphereConfigCallback extends com.taobao.ju.android.common.miscdata.MiscDataCallback {

    final AtmosphereManager manager;

    AtmosphereConfigCallback(AtmosphereManager manager) {
        this.manager = manager;
    }

    /*
     * 解析页面配置，每项格式为 url 或 url#delay
     */
    @Override
    public void onSuccess(ArrayList<MiscData> miscData) {
        // Null or empty data returns early and leaves any earlier mActivityMap entries in place.
        if (miscData == null || miscData.size() == 0) {
            Logger.d("AtmosphereViewManager", "data is empty -> " + miscData);
            return;
        }

        // The map is cleared before parsing, so an exception such as a missing "list" value leaves
        // it empty or partly filled.
        try {
            HashMap map = MiscDataConfig.getMapValue(miscData.get(0));
            Logger.d("AtmosphereViewManager", "map.size -> " + map.size());

            @SuppressWarnings ("unchecked")
            List<String> pageActivities = (List<String>) map.get("list");
            //清除原有网络请求数据
            manager.mActivityMap.clear();

            for (String config : pageActivities) {
                Logger.d("AtmosphereViewManager", "cofig -> " + config);
                int idx = config.lastIndexOf("#");
                int delay = -1;
                // The last '#' is used, and a '#' at index 0 is ignored; a non-numeric tail leaves
                // delay at -1.
                if (idx > 0) {
                    String delayCofig = config.substring(idx + 1);
                    Logger.d("AtmosphereViewManager", "cofig -> " + config + ", delayCofig -> " + delayCofig);
                    try {
                        delay = Integer.parseInt(delayCofig);
                    } catch (Exception e) {}
                }

                // Example: "url#800" stores url with 800, while "url#0" or "url#abc" stores the
                // whole string, suffix included, with the default 500.
                if (delay > 0) {
                    manager.mActivityMap.put(config.substring(0, idx), delay);
                } else {
                    manager.mActivityMap.put(config, 500);
                }
            }
        } catch (Exception e) {
            Logger.e("AtmosphereViewManager", e);
        }
    }


    @Override
    public void onFail(int failReason) {
        Logger.e("AtmosphereViewManager", "loadMiscDataConfig fail");
    }
}
