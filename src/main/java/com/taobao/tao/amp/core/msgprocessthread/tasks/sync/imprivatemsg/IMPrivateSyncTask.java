/*
 * Runs one private-message sync pass on the message-processing thread, using the shared
 * MsgProcessStatus to decide whether a sync is needed at all. When one is, execute resets the
 * status's sync count and asks MessageSyncService to sync from the locally stored sync id, passing
 * the app's sync callback listener and this task's type. Any exception in the pass is logged and
 * swallowed, so a failed pass never propagates to the caller.
 */
package com.taobao.tao.amp.core.msgprocessthread.tasks.sync.imprivatemsg;

import android.text.TextUtils;

import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.core.msgprocessthread.status.MsgProcessStatus;
import com.taobao.tao.amp.core.msgprocessthread.tasks.MsgProcessTask;
import com.taobao.tao.amp.service.MessageSyncService;
import com.taobao.tao.amp.utils.AmpLog;

public class IMPrivateSyncTask extends MsgProcessTask{
    private MsgProcessStatus status;
    private MessageSyncService syncService;
    private  long syncId = -1;
    private long userId;
    private boolean forceSync = false;
    private String tag = "amp_sdk:IMPrivateSyncTask";

    public IMPrivateSyncTask(
            MsgProcessStatus status, MessageSyncService syncService, long userId, long syncId, boolean forceSync) {
        this.status = status;
        this.syncService = syncService;
        this.syncId = syncId;
        this.userId = userId;
        this.forceSync = forceSync;
    }

    @Override
    public void execute() {
        // Without status or service there is nothing to compare or call, so the task ends
        // silently.
        if(status == null || syncService == null) {
            return;
        }

        try {
            AmpLog
                .Logd(tag, "syncNum=", 
                    status.getSyncNum(), ", localSyncId=", 
                    status.getLocalSyncId(), ", input syncId=", 
                    syncId);

            // Skips when two or more syncs are counted, or when the requested id is non-negative
            // and not newer than the local one: with localSyncId 10, syncId 8 skips, while 11 or
            // -1 go on.
            if( (2 <= status.getSyncNum()) || 
                    (syncId >= 0 && syncId <= status.getLocalSyncId())) {
                
                AmpLog.Loge(tag, "not need sync");
                status.setSyncNum(0);
            } else if (TextUtils.isEmpty(AmpManager.getParamsProvider().getUserId()) == false) {
                AmpLog.Logd(tag, "begin sync");
                status.setSyncNum(0);

                // The request starts from status.getLocalSyncId(), not the passed syncId; a
                // non-numeric user id makes parseLong throw, which the catch below logs.
                syncService.syncMessage(
                        AmpManager.getParamsProvider().getBizCode(), 
                        Long.parseLong(AmpManager.getParamsProvider().getUserId()),
                        status.getLocalSyncId(),
                        null, null, forceSync,
                        AmpManager.instance().getSyncService().getMessageSyncCallBackListener(), 
                        this.type());
            }

            AmpLog.Logd(tag, "loop end");
        } catch (Exception ex) {
            AmpLog.Loge(tag, "error=", ex.getMessage());
        }
    }

    @Override
    public int type() {
        return 1;
    }
}
