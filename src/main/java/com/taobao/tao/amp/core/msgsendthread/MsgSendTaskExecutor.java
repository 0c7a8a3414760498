/*
 * Serialises message sends: each task runs on the send thread, which then blocks until that send
 * reports success or failure, or 30 seconds pass. The result listener finds this executor through
 * the MsgSendThreadPool singleton, sets resultArrived under the executor's monitor and wakes the
 * waiting thread, then forwards the result to the caller's listener.
 */
package com.taobao.tao.amp.core.msgsendthread;

import com.taobao.tao.amp.core.msgprocessthread.MsgProcessTaskExecutor;
import com.taobao.tao.amp.core.msgprocessthread.tasks.MsgProcessTask;
import com.taobao.tao.amp.service.MessageSendService;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.wireless.amp.im.api.model.AMPMessage;

import java.util.concurrent.BlockingQueue;

public class MsgSendTaskExecutor extends MsgProcessTaskExecutor {
	public static final int TASK_WAIT_TIME_IN_MILLIS = 30000;
    protected static String TAG = "amp_sdk:MsgSendTaskExecutor";
    
    // set under this executor's monitor once the send result for the running task has arrived
    private boolean resultArrived = false;
    
    public MsgSendTaskExecutor() {
    }

	private static void markResultArrived() {
		Object executor = MsgSendThreadPool.getMessageProcessor().getMessageProcessTaskExecutor();
		if (executor instanceof MsgSendTaskExecutor) {
			((MsgSendTaskExecutor) executor).resultArrived = true;
		}
	}

	@Override
	public void execute(MsgProcessTask task, BlockingQueue<MsgProcessTask> queue) {
		// Clearing the flag before the task runs means a result delivered during task.run() is
		// still recorded, so the wait below is skipped instead of lasting the full timeout.
		synchronized (this) {
			resultArrived = false;
		}
    	task.run();
    	
    	// wait until the send result listener notifies, or the timeout passes
        try {
        	AmpLog.Logd(TAG, "wait begin");
			synchronized (this) {
				if (!resultArrived) {
					// On interrupt the exception is logged and execute returns, letting the next
					// queued task proceed.
					this.wait(TASK_WAIT_TIME_IN_MILLIS);
				}
			}
			
        	AmpLog.Logd(TAG, "wait end");
		} catch (InterruptedException e) {
			AmpLog.Loge(TAG, e, new Object[0]);
		}
	}
	
	/**
	 * Wraps a caller's listener; it must be the callback given to the send service for the
	 * executor's wait to end early.
	 */
	public static class MessageSendResultListenerInner implements MessageSendService.InnerMsgSendCallBackInterface{
		MessageSendService.MessageSendOperateInterface operateListener = null;
		
		public MessageSendResultListenerInner(MessageSendService.MessageSendOperateInterface listener){
			operateListener = listener;
		}

		@Override
		public void onSuccess(AMPMessage msg, boolean isMsgSendSelf, String topic, String tag) {
			// Locks the same instance execute waits on, so the flag update and notifyAll cannot
			// slip between its check and its wait; the wrapped listener is called after the lock
			// is released.
			synchronized (MsgSendThreadPool.getMessageProcessor().getMessageProcessTaskExecutor()) {
				markResultArrived();
				MsgSendThreadPool.getMessageProcessor().getMessageProcessTaskExecutor().notifyAll();
			}
			AmpLog.Logd(TAG, "notify");
			if(operateListener != null)
				operateListener.onSuccess(msg, isMsgSendSelf, topic, tag);
		}

		@Override
		public void onFail(String errorCode, AMPMessage msg, boolean isMsgSendSelf, String topic,String tag) {
			// Same wake-up as onSuccess, so a failed send also releases the waiting thread.
			synchronized (MsgSendThreadPool.getMessageProcessor().getMessageProcessTaskExecutor()) {
				markResultArrived();
				MsgSendThreadPool.getMessageProcessor().getMessageProcessTaskExecutor().notifyAll();
			}
			AmpLog.Logd(TAG, "notify");
			if(operateListener != null)
				operateListener.onFail(errorCode, msg, isMsgSendSelf, topic, tag);
		}
		
	}
}
