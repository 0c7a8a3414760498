/*
 * Decides whether the most recent update data is dispatched and, if so, posts it to the data
 * source's handler as message 1 with a "background" flag. Manual runs (background false) report a
 * busy state, or an empty result to the "main" listener. Background runs stay silent and stop when
 * an update is already running. Every path except that early stop clears the data source's
 * updating flag at the end.
 */
package com.taobao.update.datasource;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.taobao.update.datasource.local.UpdateInfo;

class RecentDataDispatcher implements Runnable {
    final UpdateDataSource dataSource;
    final boolean background;

    RecentDataDispatcher(UpdateDataSource dataSource, boolean background) {
        this.dataSource = dataSource;
        this.background = background;
    }

    @Override
    public void run() {
        // The argument is the inverse of background, so it is true for manual runs.
        DataResult<UpdateInfo> uData = dataSource.getRecentData(!background);
        if (null != uData && null != uData.data) {
            UpdateInfo updateInfo = uData.data;
            // 通知更新
            if (dataSource.enabled && dataSource.validateUpdateInfo(updateInfo)) {
                // When busy, a manual run still dispatches after the toast, while a background run
                // returns at once and leaves dataSource.updating unchanged.
                if (dataSource.isRunning()) {
                    // 只有手动触发的时候才吐司
                    if (!background) {
                        dataSource.handleMessageInUI("已经有更新正在运行中");
                    } else {
                        // 后台拉取并且有任务，就不触发
                        return;
                    }
                }
                // 按数据来源记录分发埋点
                UpdateInfo.UpdateData readyUpdate = updateInfo.updateList.values().iterator()
                        .next();
                if (null != readyUpdate && !TextUtils.isEmpty(readyUpdate.from) && readyUpdate.from.equals(UpdateConstants.ACCS_SOURCE)) {
                    UpdateDataSource.sUpdateAdapter.commitSuccess("update_center_mtop", "dispatch_message", "accs");
                } else {
                    UpdateDataSource.sUpdateAdapter.commitSuccess("update_center_mtop", "mtop_dispatch_message", "mtop");
                }
                Message message = dataSource.handler.obtainMessage(1);
                message.obj = updateInfo;
                Bundle bundle = new Bundle();
                bundle.putBoolean("background", background); // 是否后台更新
                message.setData(bundle);
                message.sendToTarget();
            } else {
                // 手动触发时向main监听者发送空数据
                if (!background && UpdateDataSource.listeners.containsKey("main")) {
                    UpdateDataSource.listeners.get("main").onUpdate(false, null, "");
                }
            }
        }
        dataSource.updating = false;
    }
}
