/*
 * Tracks whether a push is being received and judges whether cached update info is still usable. A
 * cache is usable only if it has entries and a positive timestamp, matches the installed version
 * name, and is younger than the configured number of cache hours.
 */
package com.taobao.update.datasource;

import android.text.TextUtils;

import com.taobao.update.datasource.local.UpdateInfo;

public class UpdateStatus {

    private boolean receivingPush;

    public void startReceivePush() {
        receivingPush = true;
    }

    public void finishReceivePush() {
        receivingPush = false;
    }

    public boolean isUpdating() {
        return receivingPush;
    }

    public boolean isLocalDataValid(UpdateInfo updateInfo) {
        String localConfig = UpdateDataSource.sUpdateAdapter.getConfig(UpdateConstants.UPDATE_CACHE_HOUR, "12");
        // 将小时换算成毫秒
        long expiredTime = 0;
        if (!TextUtils.isEmpty(localConfig) && TextUtils.isDigitsOnly(localConfig)) {
            // The default "12" gives 12 × 3,600,000 = 43,200,000 ms. A config of "0" or one that
            // is not all digits leaves 0, which marks the cache invalid.
            expiredTime = 1000 * 60 * 60 * (Integer.valueOf(localConfig));
        }
        // 过期时间为0或没有缓存数据时视为无效
        return !(expiredTime == 0
                || updateInfo == null
                || updateInfo.lastUpdateTime <= 0
                || !UpdateUtils.getVersionName().equals(updateInfo.appVersion)
                || updateInfo.updateList.size() == 0)
                && System.currentTimeMillis() - updateInfo.lastUpdateTime < expiredTime;
    }

}
