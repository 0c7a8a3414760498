/*
 * Wraps four message-box calls as startRequest invocations: unread count, type list, message list
 * by type, and delete. Each is keyed by its own constant and parsed into its own Response class
 * from the queryMessageService model packages. The message list is paged with a caller-supplied
 * fromId and the fixed DEFAULT_PAGE_SIZE, not a page number. Every call builds a new request, so
 * an instance keeps no per-call state.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryUnReadMessageCount.Request;
import com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryUnReadMessageCount.Response;

public class MsgBoxBusiness extends BaseBusiness {
	public static final int REQUEST_UNREAD_MSG_COUNT = 1301;
	public static final int REQUEST_MSG_TYPE_LIST = 1302;
	public static final int REQUEST_MSG_LIST = 1303;
	public static final int DELETE_MSG = 1304;
	
	public static final String MSG_TYPE_ID = "message_type_id";
	/**
	 * Page size for the message list, sent as a Long; 20 becomes 20L on the request.
	 */
	public static final int DEFAULT_PAGE_SIZE = 20;

	public MsgBoxBusiness(Context context, IBusinessListener listener) {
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
		request.messageTypeId = messageTypeId;
		startRequest(REQUEST_UNREAD_MSG_COUNT, request, netListener, Response.class);
	}
	
	public void queryMessageListByMessageTypeId(String messageTypeId, String fromId, boolean isOld,
			INetListener netListener) {
		com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryMessageListByMessageTypeId.Request request = new com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryMessageListByMessageTypeId.Request();
		request.messageTypeId = messageTypeId;
		// fromId and the direction flag come from the caller, but the page size does not.
		request.fromId = fromId;
		request.pageSize = Long.valueOf(DEFAULT_PAGE_SIZE);
		// isOld is sent as the string "true" only when set. For false the field keeps the model's
		// default instead of being set to "false".
		if (isOld){
			request.isOld = "true";
		}
		startRequest(REQUEST_MSG_LIST, request, netListener, com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryMessageListByMessageTypeId.Response.class);
	}

	public void queryMessageTypeList(INetListener netListener) {
		com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryMessageTypeList.Request request = new com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryMessageTypeList.Request();
		// The type-list request is sent with no fields set.
		startRequest(REQUEST_MSG_TYPE_LIST, request, netListener, com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryMessageTypeList.Response.class);
	}

	public void deleteMsg(long messageTypeId, String ids,
			INetListener netListener) {
		com.taobao.ju.android.common.model.wmc.use.queryMessageService.deleteMessage.Request request = new com.taobao.ju.android.common.model.wmc.use.queryMessageService.deleteMessage.Request();
		// ids is one string passed on unchanged, so the caller must format several ids the way the
		// service expects.
		request.ids = ids;
		request.messageTypeId = messageTypeId;
		startRequest(DELETE_MSG, request, netListener, com.taobao.ju.android.common.model.wmc.use.queryMessageService.deleteMessage.Response.class);
	}
	
}
