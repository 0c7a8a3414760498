/*
 * Receives update messages on the given looper, routes each to the data source and then drains the
 * shared task queue. The message code selects the source label. Code 0 is ACCS data and is always
 * treated as background. Code 1 is MTOP data, with its background flag taken from the bundle. Code
 * 2 is a scan whose obj may be absent. Every case calls UpdateTaskQueue.run afterwards; an
 * interruption is only printed.
 */
package com.taobao.update.datasource;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.taobao.update.datasource.local.UpdateInfo;

class UpdateMessageHandler extends Handler {

    final UpdateDataSource dataSource;

    UpdateMessageHandler(UpdateDataSource dataSource, Looper looper) {
        super(looper);
        this.dataSource = dataSource;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                try {
                    UpdateInfo updateInfo = (UpdateInfo) msg.obj;
                    dataSource.onPriorityReceivedData(updateInfo, true, dataSource.updateStatus,
                            UpdateConstants.ACCS_SOURCE);
                    UpdateTaskQueue.instance().run();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    UpdateInfo updateInfo2 = (UpdateInfo) msg.obj;
                    Bundle data = msg.getData();
                    // The bundle is filled by RecentDataDispatcher; a missing "background" key
                    // reads as false.
                    dataSource.onPriorityReceivedData(updateInfo2, data.getBoolean(
                            "background"), dataSource.updateStatus,
                            UpdateConstants.MTOP_SOURCE);
                    UpdateTaskQueue.instance().run();
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
                break;
            case 2:
                UpdateInfo updateInfo3 = null;
                // When obj is null, data handling is skipped; LoadUpdateInfoTask sends message 2
                // this way so that only its queued task runs.
                if (msg.obj != null) {
                    updateInfo3 = (UpdateInfo) msg.obj;
                    dataSource.onPriorityReceivedData(updateInfo3, false, dataSource.updateStatus,
                            UpdateConstants.SCAN);
                }
                try {
                    UpdateTaskQueue.instance().run();
                } catch (InterruptedException e3) {
                    e3.printStackTrace();
                }
                break;
        }
    }
}
