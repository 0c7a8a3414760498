/*
 * Routes incoming messages to private-chat or group-chat checking. messageCheck tags each message
 * by its type with a task id (3 for user, 4 for group) and queues it on the shared message
 * processor thread pool. checkMessage takes such a task id and hands the message to the matching
 * check data source, together with a callback listener. The listener field is only stored and
 * returned here.
 */
package com.taobao.tao.amp.service;

import com.taobao.tao.amp.core.msgprocessthread.MsgProcessThreadPool;
import com.taobao.tao.amp.datasource.msgprocess.check.MessageGroupCheckDataSource;
import com.taobao.tao.amp.datasource.msgprocess.check.MessagePrivateCheckDataSource;
import com.taobao.tao.amp.listener.MessageProcessCallBackListener;
import com.taobao.wireless.amp.im.api.enu.MessageType;
import com.taobao.wireless.amp.im.api.model.AMPMessage;

public class MessageCheckService {

    private MessagePrivateCheckDataSource privateCheckDataSource;
    private MessageGroupCheckDataSource groupCheckDataSource;
    private MessageProcessCallBackListener checkCallBackListener;

    public MessageProcessCallBackListener getMessageCheckCallBackListener(){
        return checkCallBackListener;
    }

    public void setMessageCheckCallBackListener(MessageProcessCallBackListener listener){
        this.checkCallBackListener = listener;
    }

    public MessageCheckService(){
        privateCheckDataSource = new MessagePrivateCheckDataSource();
        groupCheckDataSource = new MessageGroupCheckDataSource();
    }

    public void messageCheck(long channel, AMPMessage ampMessage, boolean need2SaveDb) {

        // A null message is dropped silently, so no check task is queued for it.
        if(ampMessage == null) return;

        // 任务类型 3：单聊消息检查，4：群聊消息检查
        if (MessageType.user.code().equals(ampMessage.getType())) {
            // Task id 3 marks a private check and 4 a group check; a message whose type matches
            // neither code is not queued at all.
            MsgProcessThreadPool.getMessageProcessor().putMessageCheckTask(channel,ampMessage,need2SaveDb, 3);
        } else if(MessageType.group.code().equals(ampMessage.getType())) {
            MsgProcessThreadPool.getMessageProcessor().putMessageCheckTask(channel,ampMessage,need2SaveDb, 4);
        }

    }

    /**
     * Uses the same task ids as messageCheck: 4 goes to the group check source and 3 to the
     * private one, and any other id does nothing.
     */
    public void checkMessage(long channel,AMPMessage ampMessage, boolean need2SaveDb,MessageProcessCallBackListener callBackListener,int taskId){
        // 是否需要存id到数据库 true：需要，false：不需要，
        if(4 == taskId){
            groupCheckDataSource.checkMessage(channel,ampMessage,need2SaveDb,callBackListener);
        }else if(3 == taskId){
            privateCheckDataSource.checkMessage(channel,ampMessage,need2SaveDb,callBackListener);
        }
    }

}
