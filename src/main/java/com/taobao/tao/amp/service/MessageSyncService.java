/*
 * Starts message sync for private conversations (syncType 1) and group conversations (syncType 2).
 * The manual entry points do not sync on the caller's thread: they queue a task with the
 * MsgProcessThreadPool message processor through messageSync. syncMessage is the step that sends a
 * sync to the data source matching its type. The stored callback listener is only kept for other
 * code to read.
 */
package com.taobao.tao.amp.service;

import com.taobao.tao.amp.core.msgprocessthread.MsgProcessThreadPool;
import com.taobao.tao.amp.datasource.msgprocess.sync.MessageGroupSyncDataSource;
import com.taobao.tao.amp.datasource.msgprocess.sync.MessagePrivateSyncDataSource;
import com.taobao.tao.amp.listener.MessageProcessCallBackListener;
import com.taobao.tao.amp.utils.AmpLog;

public class MessageSyncService {
    /**
     * Only stored and returned here; syncMessage uses the listener passed to it, not this field.
     */
    private MessageProcessCallBackListener syncCallBackListener;
    private MessagePrivateSyncDataSource privateSyncDataSource = new MessagePrivateSyncDataSource();
    private MessageGroupSyncDataSource groupSyncDataSource = new MessageGroupSyncDataSource();
    public MessageSyncService() {
    }

    public MessageProcessCallBackListener getMessageSyncCallBackListener() {
        return this.syncCallBackListener;
    }

    public void setMessageSyncCallBackListener(MessageProcessCallBackListener callBackListener) {
        this.syncCallBackListener = callBackListener;
    }

    public void manualMessageSync(long currentTimeStamp, long privateMessageSyncId, long
            groupMessageSyncId) {
        // The private sync is queued before the group sync, each with its own sync id but the same
        // timestamp.
        manualPrivateMessageSync(currentTimeStamp, privateMessageSyncId);
        manualGroupMessageSync(currentTimeStamp, groupMessageSyncId);
    }

    public void manualPrivateMessageSync(long currentTimeStamp, long messageSyncId) {
        AmpLog.Logd("amp_sdk:MessageSyncService", "manualPrivateMessageSync");
        messageSync(currentTimeStamp, messageSyncId, true, 1);
    }

    public void manualGroupMessageSync(long currentTimeStamp, long messageSyncId) {
        AmpLog.Logd("amp_sdk:MessageSyncService", "manualGroupMessageSync");
        messageSync(currentTimeStamp, messageSyncId, true, 2);
    }

    /**
     * 消息同步
     *
     * @param isManualSync     true 手动调用  false sdk内部自动触发
     */
    public void messageSync(long currentTimeStamp, long messageSyncId, boolean isManualSync, int
            syncType) {
        // The final argument is always false from this method; isManualSync and syncType are
        // forwarded as given.
        MsgProcessThreadPool.getMessageProcessor().putMessageSyncTask(currentTimeStamp,
                messageSyncId, isManualSync, syncType, false);
    }

    public void syncMessage(long currentTimeStamp, long messageSyncId, long imsyNewSyncId, String owner, String
            deviceid, boolean isManualSync, MessageProcessCallBackListener listener, int syncType) {
        // A syncType other than 1 or 2 matches neither branch, so nothing is synced.
        if (2 == syncType) {
            groupSyncDataSource.syncMessage(currentTimeStamp, messageSyncId, imsyNewSyncId, owner, deviceid, isManualSync, listener);
        } else if (1 == syncType) {
            privateSyncDataSource.syncMessage(currentTimeStamp, messageSyncId, imsyNewSyncId, owner, deviceid, isManualSync, listener);
        }
    }
}
