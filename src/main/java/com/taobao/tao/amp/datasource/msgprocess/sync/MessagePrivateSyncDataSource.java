/*
 * Receives synced private IM messages by delegating each batch to a private message processor
 * created in the constructor. It reuses the base class's sync request and validation flow, and its
 * fixed process type picks the matching shared sync status.
 */
package com.taobao.tao.amp.datasource.msgprocess.sync;

import com.taobao.tao.amp.core.msgprocessthread.status.MsgProcessStatus;
import com.taobao.tao.amp.core.msgprocessthread.status.MsgProcessStatusFactory;
import com.taobao.tao.amp.datasource.msgprocess.IMPrivateMsgProcessor;
import com.taobao.wireless.amp.im.api.model.AMPMessage;

import java.util.List;

public class MessagePrivateSyncDataSource extends MessageSyncDataSource{

	private IMPrivateMsgProcessor privateMsgProcessor;
	
	public MessagePrivateSyncDataSource(){
		super();
		privateMsgProcessor = new IMPrivateMsgProcessor("amp_sdk:MessagePrivateSyncDataSource");
	}
	
	@Override
	public boolean handleReceivedMessage(List<AMPMessage> datas, boolean hasMore){
		return privateMsgProcessor.handleReceivedMessage(datas, hasMore);
	}

	@Override
	public int getProcessType() {
		// This type is passed to the server request and to the status factory, keeping both on the
		// same message kind.
		return 1;
	}
	
	@Override
	public MsgProcessStatus getProcessStatus() {
		return MsgProcessStatusFactory.getProcessStatus(getProcessType());
	}
	
}
