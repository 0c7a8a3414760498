/*
 * Provides the single message-send thread, a MsgProcessThreadPool configured with a
 * MsgSendTaskExecutor. The instance is built lazily by the holder class on the first
 * getMessageProcessor call, and its constructor starts the thread.
 */
package com.taobao.tao.amp.core.msgsendthread;

import com.taobao.tao.amp.core.msgprocessthread.MsgProcessTaskExecutor;
import com.taobao.tao.amp.core.msgprocessthread.MsgProcessThreadPool;

public class MsgSendThreadPool extends MsgProcessThreadPool {

    protected String threadName = "amp_sdk:MsgSendThreadPool";

    private MsgSendThreadPool(Object param) {
        super(param);

        this.setName(threadName);
        // Installed before start() so the thread begins with the send executor.
        this.mMsgProcessTaskExecutor = new MsgSendTaskExecutor();
        this.start();
    }

    public static MsgSendThreadPool getMessageProcessor() {
        return MsgSendThreadPool.SingletonHolder.instance;
    }

    /**
     * Class initialisation of the holder creates the instance only once, on first access.
     */
    private static class SingletonHolder {
        private static MsgSendThreadPool instance = new MsgSendThreadPool(
                null);
    }
    
    public MsgProcessTaskExecutor getMessageProcessTaskExecutor(){
    	return this.mMsgProcessTaskExecutor;
    }
    
    public void putMessageSendTask(MessageSendTask task){
    	this.putMessageTask(task,false);
    }
}
