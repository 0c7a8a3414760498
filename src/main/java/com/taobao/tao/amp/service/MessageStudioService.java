/*
 * Keeps live messages for one studio code at a time through a LoopTask, and passes studio create,
 * query and membership requests to MessageStudioDataSource. The static pushMode selects one of two
 * behaviours. In "message_get_loop" mode, start runs a LoopThread and pause and resume control
 * that thread. In any other mode no thread starts, and pause and resume switch the task's code to
 * "" and back. Incoming messages enter the LiveMessageLoopTask pool only when their code matches
 * the task's code, and getNewMessage reads from that pool. Until start has created a task, the
 * pool methods do nothing or return null.
 */
package com.taobao.tao.amp.service;

import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.core.loopthread.LoopTask;
import com.taobao.tao.amp.core.loopthread.LoopTaskFactory;
import com.taobao.tao.amp.core.loopthread.LoopThread;
import com.taobao.tao.amp.core.loopthread.livemessage.LiveMessageLoopTask;
import com.taobao.tao.amp.datasource.MessageStudioDataSource;
import com.taobao.tao.amp.db.model.ContactInGroup;
import com.taobao.tao.amp.db.model.Group;
import com.taobao.tao.amp.listener.group.MessageGroupInfoListener;
import com.taobao.tao.amp.listener.group.MessageGroupOperationListener;
import com.taobao.tao.amp.listener.group.MessageGroupUserInfoListener;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.wireless.amp.im.api.model.AMPMessage;
import com.taobao.wireless.amp.im.api.model.AMPNotifyGroupUserUpdate;

import java.util.List;

public class MessageStudioService {
    private MessageStudioDataSource studioDataSource = new MessageStudioDataSource();
    private LoopThread loopThread = null;
    private LoopTask loopTask = null;
    /**
     * With this value the loop-thread branches are skipped; being static, one value governs every
     * instance.
     */
    private static String pushMode = "message_get_push";

    public void start(String ccode) {
        // In push mode there is no thread, so stop leaves loopTask in place and a repeated start
        // reuses it with the new code; in loop mode stop clears it and a fresh task is built.
        stop();
        if (loopTask == null) {
            loopTask = new LoopTaskFactory()
                .createLoopTask(1, ccode, Long
                    .parseLong(AmpManager.getParamsProvider().getUserId()));
        } else {
            loopTask.setCcode(ccode);
        }

        if ("message_get_loop".equals(pushMode)) {
            loopThread = new LoopThread(loopTask);
            loopThread.start();
        } else {
            AmpLog.Logd("amp_sdk:MessageStudioService", "startLoop in ", pushMode, " mode");
        }

    }

    public void pause() {
        if ("message_get_loop".equals(pushMode)) {
            if (loopThread != null) {
                loopThread.pauseLoop();
            }
        } else {
            if (loopTask != null) {
                // While the code is "", the code checks in the push methods fail for any message
                // with a non-empty code, so incoming messages are dropped until resume restores a
                // code.
                loopTask.setCcode("");
            }
        }

    }

    public void resume(String ccode) {
        if ("message_get_loop".equals(pushMode)) {
            if (loopThread != null) {
                loopThread.resumeLoop();
            }
        } else {
            if (loopTask != null) {
                loopTask.setCcode(ccode);
            }
        }

    }

    /**
     * Acts only when a loop thread exists; clearing loopTask only in loop mode is what lets push
     * mode keep its pool across start calls.
     */
    public void stop() {
        if (loopThread != null) {
            loopThread.shutDown();
            loopThread = null;
            if ("message_get_loop".equals(pushMode)) {
                loopTask = null;
            }
        }

    }

    public List<AMPMessage> getNewMessage(long lastMessageId, int requestCount) {
        if (loopTask != null && loopTask instanceof LiveMessageLoopTask) {
            return ((LiveMessageLoopTask)loopTask).getDataList(lastMessageId, requestCount);
        }
        // Null when there is no task or the task is not a LiveMessageLoopTask.
        return null;

    }

    public void pushMessageInOrder(List<AMPMessage> adpMessages) {
        if (loopTask != null && loopTask instanceof LiveMessageLoopTask && adpMessages != null && adpMessages.size() > 0) {
            LiveMessageLoopTask liveMessageLoopTask = (LiveMessageLoopTask)loopTask;
            // Only the first message's code is compared, and on a match the whole list is pushed.
            if (liveMessageLoopTask.getCcode().equals(adpMessages.get(0).getCcode()))
                ((LiveMessageLoopTask)loopTask).pushDataListInOrder(adpMessages);
        }

    }

    public void pushMesaageInOrder(AMPMessage adpMessage) {
        if (loopTask != null && loopTask instanceof LiveMessageLoopTask && adpMessage != null) {
            LiveMessageLoopTask liveMessageLoopTask = (LiveMessageLoopTask)loopTask;
            // Single-message form of the same code check.
            if (liveMessageLoopTask.getCcode().equals(adpMessage.getCcode()))
                ((LiveMessageLoopTask)loopTask).pushDataInOrder(adpMessage);
        }
    }

    public void clearMessagePool() {
        if (loopTask != null && loopTask instanceof LiveMessageLoopTask) {
            ((LiveMessageLoopTask)loopTask).clear();
        }
    }

    public void asyncGetMessageList(String ccode, long minMessageId) {
        // The user id is parsed as a long, so a non-numeric id throws here as well.
        studioDataSource.asyncGetMessageList(ccode, minMessageId, Long.parseLong(AmpManager
            .getParamsProvider().getUserId()));
    }

    public void addCount(String ccode, long addCount) {
        studioDataSource.addCount(ccode, addCount, Long.parseLong(AmpManager.getParamsProvider()
            .getUserId()));
    }

    public void createStudio(Group groupInfo, MessageGroupOperationListener listener) {
        // Null is passed for the user list, so the studio is created with no initial members.
        studioDataSource.createGroupRemote(groupInfo, null, listener);
    }

    public void getStudioInfo(String ccode, MessageGroupInfoListener listener) {
        studioDataSource.fetchStudioInfo(ccode, AmpManager.getParamsProvider().getUserId(),
            listener);
    }

    public void addStudioUser(ContactInGroup contactInGroup, IRemoteBaseListener listener) {
        studioDataSource.addStudioUser(contactInGroup, listener);
    }

    public void deleteStudioUser(long userId, String ccode, IRemoteBaseListener listener) {
        studioDataSource.deleteStudioUser(userId, ccode, listener);
    }

    public void getStudioUserInfoListByIndex(String ccode, int index, int pageCount,
                                             MessageGroupUserInfoListener listener) {
        studioDataSource.fetchStudioUserInfoBatchByIndex(ccode, index, pageCount,
            AmpManager.getParamsProvider().getUserId(), listener);
    }

    public void handleSystemMessage(AMPNotifyGroupUserUpdate studioUserUpdate) {
        studioDataSource.handleSystemMessage(studioUserUpdate);
    }
}
