/*
 * A queued notification that hands one update entry's JSON value and source to a listener.
 * Hotpatch entries are always reported as background, and other types use the stored flag. Any
 * throwable from the listener is printed and reported to the data source as a failed patch for
 * this entry and type.
 */
package com.taobao.update.datasource;

import com.taobao.update.datasource.local.UpdateInfo;
import com.taobao.update.types.PatchType;

class UpdateNotifyTask extends NotifyTask {
    final UpdateDataSource dataSource;
    final UpdateListener listener;
    final PatchType patchType;
    final UpdateInfo.UpdateData updateData;
    final boolean background;

    UpdateNotifyTask(UpdateDataSource dataSource, UpdateListener callBack,
                     UpdateListener listener, PatchType patchType, boolean background,
                     UpdateInfo.UpdateData data) {
        super(callBack);
        this.dataSource = dataSource;
        this.listener = listener;
        this.patchType = patchType;
        this.background = background;
        this.updateData = data;
    }

    @Override
    public void run() {
        UpdateListener listener = this.listener;
        try {
            // With a null listener the task does nothing and reports no failure.
            if (listener != null) {
                // hotpatch 总是按后台方式通知
                this.listener.onUpdate(
                        "hotpatch".equals(patchType.getKey()) ? true : background,
                        updateData.value,
                        updateData.from);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            dataSource.onPatchFailed(updateData, patchType);
        }
    }
}
