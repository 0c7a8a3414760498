/*
 * A single background thread, created on the first getMessageProcessor call, owns a
 * MsgProcessTaskExecutor and runs its loop. Callers queue sync and check tasks built by their
 * factories, or ready tasks, at the front or back of the queue. shutDown stops new tasks from
 * being accepted and queues a SHUTDOWN marker behind the pending ones. Once the loop exits,
 * terminated is set and every put method drops its task.
 */
package com.taobao.tao.amp.core.msgprocessthread;

import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.core.msgprocessthread.tasks.MsgProcessTask;
import com.taobao.tao.amp.core.msgprocessthread.tasks.check.CheckTaskFactory;
import com.taobao.tao.amp.core.msgprocessthread.tasks.sync.SyncTaskFactory;
import com.taobao.tao.amp.core.msgprocessthread.tasks.system.ShutdownMsgProcessTask;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.wireless.amp.im.api.model.AMPMessage;

public class MsgProcessThreadPool extends Thread {
	protected static String TAG = "amp_sdk:MsgProcessThreadPool";
	/**
	 * Both flags are volatile because they are written and read on different threads.
	 */
	private volatile boolean terminated;
	private volatile boolean shuttingDown;// 标志当前是否正在关闭服务
    public MsgProcessTaskExecutor mMsgProcessTaskExecutor = null;

	/** 延迟加载 */
	public static MsgProcessThreadPool getMessageProcessor() {
		return SingletonHolder.instance;
	}
	/**
	 * The holder class is initialized only on first access to instance, so the thread is created
	 * and started at that point.
	 */
	private static class SingletonHolder {
		private static MsgProcessThreadPool instance = new MsgProcessThreadPool(TAG);
	}

	public MsgProcessThreadPool(Object object) {
	}
	private MsgProcessThreadPool(String name) {
		this.setName(name);
        // The executor is assigned before start, so the new thread never sees it as null.
        mMsgProcessTaskExecutor = new MsgProcessTaskExecutor();
        this.start();
	}

	public void setMessageSyncExecuteMode(MsgProcessTaskExecutor.MessageProcessExecuteMode mode) {
		if (mMsgProcessTaskExecutor != null) {
			mMsgProcessTaskExecutor.setMessageSyncExecuteMode(mode);
		}
	}

	@Override
	public void run() {
        AmpLog.Logd(TAG, "run start");
		try {
            // Returns only when the SHUTDOWN marker is taken or take is interrupted.
            mMsgProcessTaskExecutor.run();
		} catch (InterruptedException e) {
			AmpLog.Loge(TAG, "tasksToExecute take error");
		} finally {
			AmpLog.Logd(TAG, "message syncer is terminated");
			// Set in finally so the pool reports terminated however the loop ended.
			terminated = true;
		}
	}

	/**
	 * Queues a sync task of the given type; ignored once shutting down or terminated.
	 */
	public void putMessageSyncTask(long userId, long qId, boolean isActivatedByAgoo, int type, boolean isFirst) {
        AmpLog.Logd(TAG, "putMessageSyncTask, userId=", userId, "|syncId=", qId, "|showLoginUI=", isActivatedByAgoo, "|type=", type);
		if (shuttingDown || isTerminated()) {
            return;
		}
		MsgProcessTask task = SyncTaskFactory.createSyncTask(type, AmpManager.instance().getSyncService(), userId, qId, isActivatedByAgoo);
        // isFirst decides whether the task goes ahead of the tasks already queued.
        this.putMessageTask(task, isFirst);
	}

	/**
	 * Queues a check task of the given type at the end of the queue; ignored once shutting down or terminated.
	 */
	public void putMessageCheckTask(long userId, AMPMessage ampMessage, boolean isActivatedByAgoo, int type) {
        AmpLog.Logd(TAG, "putMessageCheckTask, userId=", userId, "|ampMessage=", ampMessage, "|showLoginUI=", isActivatedByAgoo, "|type=", type);
		if (shuttingDown || isTerminated()) {
            return;
		}
		MsgProcessTask task = CheckTaskFactory.createCheckTask(type, AmpManager.instance().getCheckService(), userId, ampMessage, isActivatedByAgoo);
        this.putMessageTask(task, false);
	}

	public void putMessageTask(MsgProcessTask task,boolean isFirst) {
        AmpLog.Logd(TAG, "putMessageTask, type=", (task == null ? null : task.type()));
		// Null tasks are dropped here too, so callers need not check what the factories return.
		if (shuttingDown || isTerminated() || task == null) {
            return;
		}
		try {
            if (isFirst) {
                mMsgProcessTaskExecutor.putTaskFirst(task);
            } else {
                mMsgProcessTaskExecutor.putTaskLast(task);
            }
		} catch (InterruptedException e) {
			// Restores the interrupt status that catching the exception cleared, so code further
			// up the calling thread can still see it.
			Thread.currentThread().interrupt();
			AmpLog.Loge(TAG, e, "putMessageTask error: ");
		}
	}

	public boolean isTerminated() {
		return terminated;
	}

	public void shutDown() throws InterruptedException {
		// The flag is set before the marker is queued so nothing new is accepted behind it; tasks
		// already queued still reach the loop first because the marker goes last.
		this.shuttingDown = true;
        mMsgProcessTaskExecutor.putTaskLast(new ShutdownMsgProcessTask("SHUTDOWN"));	}
}
