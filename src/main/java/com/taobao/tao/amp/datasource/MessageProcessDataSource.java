/*
 * Base for message processors. Subclasses report their status and type and store received
 * messages, and the shared success path runs that storing before notifying a
 * MessageProcessCallBackListener. Static helpers forward failures and read the logged-in user id.
 */
package com.taobao.tao.amp.datasource;

import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.core.msgprocessthread.status.MsgProcessStatus;
import com.taobao.tao.amp.listener.MessageProcessCallBackListener;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.wireless.amp.im.api.model.AMPMessage;

import java.util.List;

public abstract class MessageProcessDataSource {
    public abstract MsgProcessStatus getProcessStatus();

    public abstract int getProcessType();

    public abstract boolean handleReceivedMessage(List<AMPMessage> msgs, boolean inChattingPage);

    /**
     * msgs must be non-null. An empty list returns false without calling handleReceivedMessage.
     * When storing succeeds and a listener is present, the listener's return value replaces true.
     */
    public final boolean handleMessageProcessSuccess(long uid, List<AMPMessage> msgs, boolean inChattingPage, int processType, MessageProcessCallBackListener listener) {
        boolean successFlag = false;
        if (msgs.size() != 0) {
            boolean saveSuccess = handleReceivedMessage(msgs, inChattingPage);
            if (saveSuccess) {
                successFlag = true;
                if (listener != null) {
                    successFlag = listener.onMessageProcessSuccess(uid, msgs, inChattingPage, processType);
                }
            }
        }
        return successFlag;
    }

    public static void handleMessageProcessFailed(String errorCode, long uid, long syncId, int processType, MessageProcessCallBackListener listener) {
        AmpLog.Logd("amp_sdk:MessageProcessDataSource", "process fail: errorCode ", errorCode, " uid ", Long.valueOf(uid), " syncId ", Long.valueOf(syncId));
        if (listener != null) {
            listener.onMessageProcessFailed(errorCode, uid, syncId, processType);
        }
    }

    /**
     * Returns 0 when the provider's user id can't be parsed as a long or the lookup throws; the
     * exception is only logged.
     */
    public static long getCurrentLoginUserId() {
        long userId = 0;
        try {
            userId = Long.parseLong(AmpManager.getParamsProvider().getUserId());
        } catch (Exception e) {
            AmpLog.Loge("amp_sdk:MessageProcessDataSource", e, new Object[0]);
        }
        return userId;
    }
}
