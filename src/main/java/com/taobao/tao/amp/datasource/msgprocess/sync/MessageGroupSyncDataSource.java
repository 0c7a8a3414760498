/*
 * Receives synced group IM messages by delegating each batch to a group message processor built
 * once in the constructor. Its fixed process type selects the matching shared status object, and
 * it inherits the request and validation flow from the base sync data source.
 */
package com.taobao.tao.amp.datasource.msgprocess.sync;

import com.taobao.tao.amp.core.msgprocessthread.status.MsgProcessStatus;
import com.taobao.tao.amp.core.msgprocessthread.status.MsgProcessStatusFactory;
import com.taobao.tao.amp.datasource.msgprocess.IMGroupMsgProcessor;
import com.taobao.wireless.amp.im.api.model.AMPMessage;

import java.util.List;

public class MessageGroupSyncDataSource extends MessageSyncDataSource{
	
	private IMGroupMsgProcessor groupMsgProcessor;
	
	public MessageGroupSyncDataSource(){
		super();
		groupMsgProcessor = new IMGroupMsgProcessor("amp_sdk:MessageGroupSyncDataSource");
	}
	
	@Override
	public boolean handleReceivedMessage(List<AMPMessage> datas, boolean hasMore) {
		return groupMsgProcessor.handleReceivedMessage(datas, hasMore);
	}
	
	@Override
	public int getProcessType() {
		// This value is sent with every sync request and selects the status object returned below.
		return 2;
	}

	@Override
	public MsgProcessStatus getProcessStatus() {
		return MsgProcessStatusFactory.getProcessStatus(getProcessType());
	}
	
}
