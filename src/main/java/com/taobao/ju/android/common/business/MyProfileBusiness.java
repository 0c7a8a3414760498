/*
 * Offers three message calls, each sent via startRequest with its own constant and a Response
 * class from the queryMessageService model packages. The calls are the unread count for a message
 * type, the message list, and deleting messages. The request shapes match those in MsgBoxBusiness,
 * except the list call, which sends an empty request with no type, cursor or page size.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryUnReadMessageCount.Request;
import com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryUnReadMessageCount.Response;

public class MyProfileBusiness extends BaseBusiness {
	public static final int REQUEST_UNREAD_MSG_COUNT = 1301;
	public static final int REQUEST_MSG_LIST = 1302;
	public static final int DELETE_MSG = 1303;
	public static final int TYPE_REMINDER = 1000; 

	public MyProfileBusiness(Context context, IBusinessListener listener) {
		super(context, listener);
	}

	/**
	 * 查询消息未读数
	 * @param messageTypeId 消息类型ID
	 * @param netListener
	 */
	public void queryUnReadMessageCount(String messageTypeId,
			INetListener netListener) {
		Request request = new Request();
		// The type id is the only field set; it is passed as a string here, while deleteMsg takes
		// it as a long.
		request.messageTypeId = messageTypeId;
		startRequest(REQUEST_UNREAD_MSG_COUNT, request, netListener, Response.class);
	}
	
	/**
	 * 获取消息列表
	 * @param netListener
	 */
	public void queryMessageListByMessageTypeId(INetListener netListener) {
		// No messageTypeId, fromId or pageSize is set, so the request goes out with the model's
		// default field values.
		com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryMessageListByMessageTypeId.Request request = new com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryMessageListByMessageTypeId.Request();
		startRequest(REQUEST_MSG_LIST, request, netListener, com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryMessageListByMessageTypeId.Response.class);
	}
	
	/**
	 * 删除消息
	 * @param messageTypeId 消息类型ID
	 * @param ids
	 * @param netListener
	 */
	public void deleteMsg(long messageTypeId, String ids,
			INetListener netListener) {
		com.taobao.ju.android.common.model.wmc.use.queryMessageService.deleteMessage.Request request = new com.taobao.ju.android.common.model.wmc.use.queryMessageService.deleteMessage.Request();
		// ids goes out as one caller-formatted string, next to the numeric type id.
		request.ids = ids;
		request.messageTypeId = messageTypeId;
		startRequest(DELETE_MSG, request, netListener, com.taobao.ju.android.common.model.wmc.use.queryMessageService.deleteMessage.Response.class);
	}
	
}
