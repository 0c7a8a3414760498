/*
 * Routes IM message storage, lookup and loading to one of three data sources (private, group or
 * chat room), chosen by a message type code that is either read from an ImMessage or derived from
 * a conversation ccode through AmpSdkUtil.getMessageTypeFromCcode. Nearly every method compares
 * that code against the user, group and chatroom codes in turn and forwards to the matching data
 * source. An unmatched type falls through to a default: false, null, 0, or a failure callback
 * posted on a background task. The three data source instances belong to this service instance and
 * are shared by all of its methods. The later methods build system-notice ImMessage records from
 * group-member, group-update and notify payloads, with the text wrapped in JSON, and hand them to
 * the group data source or, for private conversations, store them and update the conversation
 * list.
 */
package com.taobao.tao.amp.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.core.AmpRunnable;
import com.taobao.tao.amp.datasource.MessageChatRoomMsgDataSource;
import com.taobao.tao.amp.datasource.MessageGroupMsgDataSource;
import com.taobao.tao.amp.datasource.MessagePrivateMsgDataSource;
import com.taobao.tao.amp.db.model.ImMessage;
import com.taobao.tao.amp.emu.MessageStatusEx;
import com.taobao.tao.amp.eventbus.AmpEventPostHelper;
import com.taobao.tao.amp.listener.MessageLoadCallBackListener;
import com.taobao.tao.amp.listener.chatroom.MessageChatRoomCheckMessageListener;
import com.taobao.tao.amp.model.AMPPictureMessageEx;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.tao.amp.utils.AmpTimeStampManager;
import com.taobao.wireless.amp.im.api.enu.MessageContentType;
import com.taobao.wireless.amp.im.api.enu.MessageDirection;
import com.taobao.wireless.amp.im.api.enu.MessageType;
import com.taobao.wireless.amp.im.api.model.AMPMessage;
import com.taobao.wireless.amp.im.api.model.AMPNotifyContent;
import com.taobao.wireless.amp.im.api.model.AMPNotifyGroupUpdate;
import com.taobao.wireless.amp.im.api.model.AMPNotifyGroupUserUpdate;

import java.util.ArrayList;
import java.util.List;

/**
 * ImMessage 数据交互
 */
public class MessageMsgService {
	/**
	 * Log tag passed to every AmpLog call in this class.
	 */
	private String tag = "amp_sdk:MessageMsgService";

	/**
	 * One data source per message type, created with the service and used only through this
	 * instance; the group source also receives all system notices built further down.
	 */
	private MessagePrivateMsgDataSource privateMsgDataSource = new MessagePrivateMsgDataSource();

	private MessageGroupMsgDataSource groupMsgDataSource = new MessageGroupMsgDataSource();

	private MessageChatRoomMsgDataSource chatRoomMsgDataSource = new MessageChatRoomMsgDataSource();

	public MessageMsgService() {

	}
	
	/**
	 * 同步添加im消息
	 * @param iMessage
	 * @return
	 */
	public boolean syncAddMessage(ImMessage iMessage) {
		// Dispatches on iMessage.getType(); a null message or an unrecognised type returns false
		// without any write.
		boolean result = false;
		if (iMessage != null) {
			if (MessageType.user.code().equals(iMessage.getType())) {
				result = privateMsgDataSource.syncAddMessage(iMessage);
			} else if (MessageType.group.code().equals(iMessage.getType())) {
				result = groupMsgDataSource.syncAddMessage(iMessage);
			} else if (MessageType.chatroom.code().equals(iMessage.getType())) {
				result = chatRoomMsgDataSource.syncAddMessage(iMessage);
			}else if (MessageType.studio.code().equals(iMessage.getType())) {
				// Studio messages are reported as added even though no data source stores them.
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * 同步批量添加im消息
	 * 
	 * @param iMessage
	 * @return
	 */
	public List<ImMessage> syncAddMessageBatch(List<ImMessage> iMessage) {

		// Returns null only for a null input list, otherwise a non-null list. Messages are split
		// by type with input order kept inside each type, and the results are concatenated as
		// private, then group, then chat room. For example, input [g1, p1, c1, p2] gives batches
		// [p1, p2], [g1] and [c1]. Null entries, studio messages and unknown types are dropped
		// here, whereas the single-message syncAddMessage reports studio as success.
		List<ImMessage> result = null;
		if (iMessage != null) {
			result = new ArrayList<ImMessage>();
			// private messages are collected into their own list
			List<ImMessage> privateMsg = new ArrayList<ImMessage>();
			List<ImMessage> groupMsg = new ArrayList<ImMessage>();
			List<ImMessage> charRoomMsg = new ArrayList<ImMessage>();
			for (ImMessage msg : iMessage) {
				if (msg != null) {
					if (MessageType.user.code().equals(msg.getType())) {
						privateMsg.add(msg);
					} else if (MessageType.group.code().equals(msg.getType())) {
						groupMsg.add(msg);
					} else if (MessageType.chatroom.code().equals(msg.getType())) {
						charRoomMsg.add(msg);
					}
				}
			}
			// All three batch calls run even when a sub-list is empty; what an empty batch returns
			// is left to each data source.
			List<ImMessage> privateResult = syncAddPrivateMessageBatch(privateMsg);
			List<ImMessage> groupResult = syncAddGroupMessageBatch(groupMsg);
			List<ImMessage> charRoomResult = syncAddChatRoomMessageBatch(charRoomMsg);

			// A null batch result becomes an empty list so the addAll calls below cannot throw.
			if (privateResult == null) {
				privateResult = new ArrayList<ImMessage>();
			}

			if (groupResult == null) {
				groupResult = new ArrayList<ImMessage>();
			}

			if (charRoomResult == null) {
				charRoomResult = new ArrayList<ImMessage>();
			}

			result.addAll(privateResult);
			result.addAll(groupResult);  
			result.addAll(charRoomResult);
		} else {
			result = null;
		}

		return result;

	}

	/**
	 * Pass-through with no type filtering, so the caller must supply only group messages; the same
	 * holds for the private and chat-room variants below.
	 */
	public List<ImMessage> syncAddGroupMessageBatch(List<ImMessage> iMessage) {
		return groupMsgDataSource.syncAddMessageBatch(iMessage);

	}

	public List<ImMessage> syncAddPrivateMessageBatch(List<ImMessage> iMessage) {
		return privateMsgDataSource.syncAddMessageBatch(iMessage);
	}

	public List<ImMessage> syncAddChatRoomMessageBatch(List<ImMessage> iMessage) {
		return chatRoomMsgDataSource.syncAddMessageBatch(iMessage);
	}

	/**
	 * 设置消息为已读
	 * @param ccode
	 * @param messageCode
	 * @param ownerId
	 * @return
	 */
	public boolean setMessageToRead(final String ccode, String messageCode, String ownerId) {
		// Builds a partial ImMessage holding only type, code, owner and read status, then relies
		// on updateImMessage to route it. Any empty argument, or a ccode whose type matches none
		// of the three codes, yields false.
		boolean result = false;
		if(!TextUtils.isEmpty(ccode) && !TextUtils.isEmpty(messageCode) && !TextUtils.isEmpty(ownerId)) {
			ImMessage imMessage = new ImMessage();
			imMessage.setType(AmpSdkUtil.getMessageTypeFromCcode(ccode));
			imMessage.setCode(messageCode);
			imMessage.setOwnerId(ownerId);
			imMessage.setStatus(MessageStatusEx.read.code());
			result = updateImMessage(imMessage);
		}
		return result;
	}
	
	public boolean updateImMessage(ImMessage iMessage) {
		// Unlike syncAddMessage there is no studio branch, so studio messages return false here.
		boolean result = false;
		if (iMessage != null) {
			if (MessageType.user.code().equals(iMessage.getType())) {
				result = privateMsgDataSource.updateImMessage(iMessage);
			} else if (MessageType.group.code().equals(iMessage.getType())) {
				result = groupMsgDataSource.updateImMessage(iMessage);
			} else if (MessageType.chatroom.code().equals(iMessage.getType())) {
				result = chatRoomMsgDataSource.updateImMessage(iMessage);
			}
		}
		return result;
	}
	
	/**
	 * 更新消息的状态
	 * 
	 * @param code
	 * @param ownerId
	 * @param status
	 * @return
	 */
	public boolean syncUpdateMessageState(String code, String ownerId, String status) {
		// Code and status must be non-empty while ownerId may be empty; the record is routed
		// through updateImMessage, which dispatches on the message type.
		boolean result = false;
		if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(status)) {
			ImMessage imMessage = new ImMessage();
			imMessage.setCode(code);
			imMessage.setOwnerId(ownerId);
			imMessage.setStatus(status);
			imMessage.setIsDeleted("");
			result = updateImMessage(imMessage);
		}
		return result;
	}
	
	/**
	 * 判断消息是否存在本地
	 * @param code
	 * @param ownerId
	 * @param type
	 * @return
	 */
	public boolean isMessageExistLocal(String code, String ownerId, String type) {
		// True exactly when the chosen data source returns a message for the code and owner; an
		// unknown type returns false without a query. Argument order here is (code, ownerId,
		// true), the reverse of the two-argument lookups below.
		boolean result = false;
		ImMessage iMessage = null;
		if (MessageType.user.code().equals(type)) {
			iMessage = privateMsgDataSource.getMessageByCode(code, ownerId,
					true);
		} else if (MessageType.group.code().equals(type)) {
			iMessage = groupMsgDataSource.getMessageByCode(code, ownerId, true);
		} else if (MessageType.chatroom.code().equals(type)) {
			iMessage = chatRoomMsgDataSource.getMessageByCode(code, ownerId,
					true);
		}
		if (iMessage != null) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * 判断消息是否存在本地
	 * @param ownerId
	 * @param syncId
	 * @param type
	 * @return
	 */
	public ImMessage isMessageExistLocal(String ownerId,long syncId, String type) {
		// Overload keyed by sync id that returns the stored message itself, or null when it is
		// absent or the type is not one of the three.
		ImMessage iMessage = null;
		if (MessageType.user.code().equals(type)) {
			iMessage = privateMsgDataSource.getMessageBySyncId( ownerId,syncId,true);
		} else if (MessageType.group.code().equals(type)) {
			iMessage = groupMsgDataSource.getMessageBySyncId( ownerId,syncId,true);
		} else if (MessageType.chatroom.code().equals(type)) {
			iMessage = chatRoomMsgDataSource.getMessageBySyncId( ownerId,syncId,true);
		}
		return iMessage;
	}
	
	/**
	 * 根据消息code获取私聊消息
	 * 
	 * @param ownerId
	 * @param code
	 * @return
	 */
	public ImMessage getPrivateMessageByCode(String ownerId,String code) {
		// Calls the two-argument lookup with ownerId first, so arguments must not be swapped
		// relative to isMessageExistLocal.
		AmpLog.Logd(tag, "getPrivateMessageByCode code=", code);
		return privateMsgDataSource.getMessageByCode(ownerId,code);
	}

	/**
	 * 根据消息code获取群聊消息
	 * 
	 * @param ownerId
	 * @param code
	 * @return
	 */
	public ImMessage getGroupMessageByCode(String ownerId,String code) {
		AmpLog.Logd(tag, "getGroupMessageByCode code=", code);
		return groupMsgDataSource.getMessageByCode(ownerId,code);
	}

	/**
	 * 根据消息code获取聊天室消息
	 * 
	 * @param ownerId
	 * @param code
	 * @return
	 */
	public ImMessage getChatRoomMessageByCode(String ownerId,String code) {
		AmpLog.Logd(tag, "getChatRoomMessageByCode code=", code);
		return chatRoomMsgDataSource.getMessageByCode(ownerId,code);
	}
	
	/**
	 * 处理聊天室单条数据
	 * @param message
	 */
	public void handleChatRoomSingleMessageReceived(AMPMessage message) {
		// Chat-room only; private and group messages have no equivalent entry point here.
		chatRoomMsgDataSource.handleSingleMessageReceived(message);
	}
	
	/**
	 * 发送心跳包
	 * 
	 * @param ccode
	 * @param lastIndex
	 */
	public void sendChatRoomHeartBeat(String ccode,long lastIndex){
		// Heartbeat start and stop exist only for chat rooms and are keyed by ccode and the last
		// message index.
		chatRoomMsgDataSource.sendHeartBeat(ccode,lastIndex);
	}

	/**
	 * 停止心跳
	 * 
	 * @param ccode
	 * @param lastIndex
	 */
	public void stopChatRoomHeartBeat(String ccode,long lastIndex){
		chatRoomMsgDataSource.StopHeartBeat(ccode, lastIndex);
	}
	
	/**
	 * 获取历史消息
	 * @param ownerId
	 * @param ccode
	 * @param lastMessage
	 * @param messageCount
	 * @param listener
	 */
	public void getHistoryMessage(final String ownerId,final String ccode, final AMPMessage lastMessage,
			final int messageCount, final MessageLoadCallBackListener listener) {
		// With an empty ccode the listener is invoked on a background task without a null check,
		// so a listener is required on this path; the unknown-type branch below does check for
		// null.
		if (TextUtils.isEmpty(ccode)) {
			AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
				@Override
				public void execute() {
					listener.onMessageLoadFailed(false,"索引消息为空");
				}
			});
		} else {
			// Logs the load start time in milliseconds under a separate tag so load latency can be
			// measured.
			AmpLog.Logd("AMPLISTTIME", "amp start load time =" + System.currentTimeMillis());
			// The type comes from the ccode, not from lastMessage, so the ccode alone decides
			// which data source answers.
			String type = AmpSdkUtil.getMessageTypeFromCcode(ccode);
			if (MessageType.user.code().equals(type)) {
				privateMsgDataSource.getHistoryMessage(ownerId,ccode, lastMessage, messageCount, listener);
			} else if (MessageType.group.code().equals(type)) {
				groupMsgDataSource.getHistoryMessage(ownerId,ccode, lastMessage, messageCount, listener);
			} else if (MessageType.chatroom.code().equals(type)) {
				// Chat rooms load through getMsgList without ownerId; the true flag here is the
				// one place it differs from the same call in getNewMessage, which passes false.
				chatRoomMsgDataSource.getMsgList(ccode, lastMessage, messageCount, true, listener);
			} else {
				if(listener != null){
					AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
						@Override
						public void execute() {
							listener.onMessageLoadFailed(false,"消息type无法识别");
						}
					});
				}
			}
		}
	}

	/**
	 * 获取指定范围的历史消息
	 * @param ownerId
	 * @param ccode
	 * @param startIdx
	 * @param endIdx
	 * @param listener
	 */
	public void getHistoryRangeMessage(final String ownerId,final String ccode, int startIdx, int endIdx,
									   final MessageLoadCallBackListener listener) {
		// Both ccode and ownerId are required, and only private and group conversations support
		// range queries; chat rooms get the "type not supported" failure.
		if(TextUtils.isEmpty(ccode) || TextUtils.isEmpty(ownerId)) {
			AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
                @Override
                public void execute() {
					listener.onMessageLoadFailed(false,"查询ccode消息为空");
                }
            });
		} else {
			String type = AmpSdkUtil.getMessageTypeFromCcode(ccode);
			if (MessageType.user.code().equals(type)) {
				privateMsgDataSource.getHistoryRangeMessage(ownerId,ccode, startIdx, endIdx, listener);
			} else if (MessageType.group.code().equals(type)) {
				groupMsgDataSource.getHistoryRangeMessage(ownerId,ccode, startIdx, endIdx, listener);
			} else {
				if(listener != null) {
					AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
						@Override
						public void execute() {
							listener.onMessageLoadFailed(false,"消息type不支持");
						}
					});
				}
			}
		}
	}

	/**
	 * 获取最新消息
	 * @param ccode
	 * @param messageCount
	 */
	public void getNewMessage(final String ownerId,final String ccode,AMPMessage lastMessage , final int messageCount,final MessageLoadCallBackListener listener) {
		// The empty-ccode failure passes true as the first callback argument, while every other
		// failure callback in this class passes false.
		if (TextUtils.isEmpty(ccode)) {
			AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
				@Override
				public void execute() {
					listener.onMessageLoadFailed(true,"ccode为空");
				}
			});
		} else {
			String type = AmpSdkUtil.getMessageTypeFromCcode(ccode);
			if (MessageType.user.code().equals(type)) {
				privateMsgDataSource.getNewMessage(ownerId,ccode, lastMessage, messageCount,listener);
			} else if (MessageType.group.code().equals(type)) {
				groupMsgDataSource.getNewMessage(ownerId,ccode, lastMessage, messageCount ,listener);
			} else if (MessageType.chatroom.code().equals(type)) {
				// Same chat-room loader as in getHistoryMessage, but with the flag set to false.
				chatRoomMsgDataSource.getMsgList(ccode, lastMessage, messageCount, false, listener);
			} else {
				if(listener != null){
					AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
						@Override
						public void execute() {
							listener.onMessageLoadFailed(false,"消息type无法识别");
						}
					});
				}
			}
		}
	}
	
	/**
	 * 检查消息
	 * @param syncIndex
	 * @param listverCode
	 * @param revision
	 * @param listener
	 */
	public void checkMessages(String syncIndex,Long listverCode,int revision,MessageChatRoomCheckMessageListener listener) {
		// Chat-room only; the arguments pass through unchanged.
		chatRoomMsgDataSource.checkMessages(syncIndex, listverCode, revision, listener);
	}

	/**
	 * 逻辑删除ImMessage
	 * 
	 * @param ccode
	 * @param ownerId
	 */
	public boolean  logicalDeleteContactImMessage(String ccode,String ownerId){
		// No empty-argument check here; a ccode that maps to no known type returns false.
		String type = AmpSdkUtil.getMessageTypeFromCcode(ccode);
		if (MessageType.user.code().equals(type)) {
			return privateMsgDataSource.logicalDeleteContactImMessage(ccode,ownerId);
		} else if (MessageType.group.code().equals(type)) {
			return groupMsgDataSource.logicalDeleteContactImMessage(ccode,ownerId);
		} else if (MessageType.chatroom.code().equals(type)) {
			return chatRoomMsgDataSource.logicalDeleteContactImMessage(ccode,ownerId);
		}
		return false;
	}
	
	/**
	 * 获取图片消息
	 * @param ccode
	 * @param ownerId
	 * @param messageCode
	 * @param count
	 * @param isAscending
	 * @return
	 */
    public List<AMPPictureMessageEx> getPicMessageByCcode(String ccode,String ownerId,
                                                          String messageCode,  int count, boolean isAscending){
    	// Null when any of the three strings is empty or the type is unrecognised; otherwise the
    	// data source's list is returned as is.
    	List<AMPPictureMessageEx> result = null;
        if(!TextUtils.isEmpty(ccode) && !TextUtils.isEmpty(ownerId) && !TextUtils.isEmpty(messageCode)) {
			String type = AmpSdkUtil.getMessageTypeFromCcode(ccode);
			if (MessageType.user.code().equals(type)) {
				result = privateMsgDataSource.getPicMessageByCcode(ccode,ownerId,messageCode, count, isAscending);
			} else if (MessageType.group.code().equals(type)) {
				result = groupMsgDataSource.getPicMessageByCcode(ccode,ownerId,messageCode, count, isAscending);
			} else if (MessageType.chatroom.code().equals(type)) {
				result = chatRoomMsgDataSource.getPicMessageByCcode(ccode,ownerId,messageCode, count, isAscending);
			} else {
				result = null;
			}
		} else {
			result = null;
		}
		return result;
	}

	/**
	 * 分页获取指定消息
	 * @param ccode
	 * @param ownerId
	 * @param contentType
	 * @param messageCode
	 * @param startIdx
	 * @param count
	 * @param isAscending
	 * @return
	 */
	public List<AMPMessage> getAssignMessageByCcode(String ccode, String ownerId, MessageContentType contentType,
													String messageCode,int startIdx, int count,  boolean isAscending){
		// Performs no argument validation of its own, and an unrecognised type returns null.
		List<AMPMessage> result = null;
			String type = AmpSdkUtil.getMessageTypeFromCcode(ccode);
			if (MessageType.user.code().equals(type)) {
				result = privateMsgDataSource.getAssignMessageByCcode(ccode,ownerId, contentType, messageCode,startIdx, count, isAscending);
			} else if (MessageType.group.code().equals(type)) {
				result = groupMsgDataSource.getAssignMessageByCcode(ccode,ownerId, contentType,messageCode,startIdx, count, isAscending);
			} else if (MessageType.chatroom.code().equals(type)) {
				result = chatRoomMsgDataSource.getAssignMessageByCcode(ccode,ownerId, contentType,messageCode,startIdx, count, isAscending);
			}
		return result;
	}
	
	/**
	 * 获取图片消息总数
	 * @param ccode
	 * @param ownerId
	 * @param messageCode
	 * @param isAscending
	 * @return
	 */
    public long getPicMessageCountByCcode(String ccode,String ownerId ,String messageCode, boolean isAscending){
    	// Empty arguments give -1 while an unrecognised type keeps 0, so a caller can tell invalid
    	// input from an unknown type; for example, an empty messageCode returns -1 before the
    	// ccode is even parsed.
    	long result = 0;
        if(!TextUtils.isEmpty(ccode) && !TextUtils.isEmpty(ownerId) && !TextUtils.isEmpty(messageCode)) {
			String type = AmpSdkUtil.getMessageTypeFromCcode(ccode);
			if (MessageType.user.code().equals(type)) {
				result = privateMsgDataSource.getPicMessageCountByCcode(ccode, ownerId, messageCode, isAscending);
			} else if (MessageType.group.code().equals(type)) {
				result = groupMsgDataSource.getPicMessageCountByCcode(ccode, ownerId, messageCode, isAscending);
			} else if (MessageType.chatroom.code().equals(type)) {
				result = chatRoomMsgDataSource.getPicMessageCountByCcode(ccode, ownerId, messageCode, isAscending);
			}
		} else {
			result = -1;
		}
		return result;
	}
	
	/**
	 * 同步删除某个会话的历史记录
	 * @param ccode
	 */
	public boolean syncDeleteImMessageLocal(String ccode){
		// Owner id and nick come from the params provider rather than from the caller, so this
		// deletes the current user's local copy of the conversation.
		String type = AmpSdkUtil.getMessageTypeFromCcode(ccode);
		if (MessageType.group.code().equals(type)) {
			return groupMsgDataSource.deleteImMessageLocal(ccode,AmpManager.getParamsProvider().getUserId(),AmpManager.getParamsProvider().getNick());
		} else if (MessageType.chatroom.code().equals(type)) {
			return chatRoomMsgDataSource.deleteImMessageLocal(ccode,AmpManager.getParamsProvider().getUserId(),AmpManager.getParamsProvider().getNick());
		} else if (MessageType.user.code().equals(type)) {
			return privateMsgDataSource.deleteImMessageLocal(ccode,AmpManager.getParamsProvider().getUserId(),AmpManager.getParamsProvider().getNick());
		}
		return false;
	}
	
	/******************************以下为系统消息处理***************************************************/

	/**
	 * 异步插入群成员变更的系统消息
	 * @param updateobj
	 */
	public void asyncAddGroupMemberUpdateSystemMsg(final AMPNotifyGroupUserUpdate updateobj) {
		// Runs the synchronous version on a background task; the caller gets no result or error
		// signal.
		AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
			public void execute() {
				syncAddGroupMemberUpdateSystemMsg(updateobj);
			}
		});
	}


	/**
	 * 同步插入群成员变更的系统消息
	 * 
	 * @param updateobj
	 */
	public void syncAddGroupMemberUpdateSystemMsg(AMPNotifyGroupUserUpdate updateobj) {
		// Ignored unless the user id list is non-empty, because the first id is used as the
		// sender. Exceptions are logged and swallowed, so nothing propagates to the caller.
		if (updateobj != null && updateobj.getUserIdList() != null && updateobj.getUserIdList().size() > 0) {
			try {
				// With content, a visible system message is built and passed along with the member
				// change. Without content, only the member change is passed on, or the
				// conversation operation runs when the current user removed themselves.
				if (!TextUtils.isEmpty(updateobj.getContent())) {
					JSONObject content = new JSONObject();
					// Stored content is a JSON object with a single "content" key.
					content.put("content", updateobj.getContent());

					ImMessage iMessage = new ImMessage();
					iMessage.setDirection(MessageDirection.receive.code());
					iMessage.setSendTime(updateobj.getTime());
					iMessage.setCcode(updateobj.getCcode());
					iMessage.setSenderId(updateobj.getUserIdList().get(0));
					iMessage.setOwnerId(AmpManager.getParamsProvider().getUserId());
					iMessage.setOwner(AmpManager.getParamsProvider().getNick());
					iMessage.setContent(content.toJSONString());
					iMessage.setType(MessageType.group.code());
					iMessage.setContentType(MessageContentType.system.code());
					iMessage.setSyncId(0L);
					// The message code is derived from ccode, the first listed user id and the
					// event time, and the sync id is 0.
					iMessage.setCode(AmpSdkUtil.createGroupMessageCode(updateobj.getCcode(), updateobj.getUserIdList().get(0),updateobj.getTime()));
					iMessage.setStatus(MessageStatusEx.send.code());
					iMessage.setSenderHeadUrl(updateobj.getGroupHeadPic());//头像url借用存储临时群头像
					groupMsgDataSource.handleSystemMessage(iMessage, updateobj.getCcode(),updateobj.getUpdateType(),updateobj.getUserIdList());
				} else {
					// Operator id and current user id are compared as strings; a null current user
					// id throws here and ends in the catch block below.
					if (updateobj.getUserIdList().contains(updateobj.getOperatorUserId()) && AmpManager.getParamsProvider().getUserId().equals(updateobj.getOperatorUserId().toString())) {
						// 说明自己退群操作成功
						AmpManager.instance().getConversationService().handleConversationOperation(updateobj.getCcode(),Constants.ChannelType.SYNIC_CHANNEL_ID.getValue());
					} else {
						groupMsgDataSource.handleSystemMessage(null, updateobj.getCcode(),updateobj.getUpdateType(),updateobj.getUserIdList());
					}
				}
			} catch (Exception e) {
				AmpLog.Loge(tag, "syncAddGroupMemberUpdateSystemMsg error");
				e.printStackTrace();
			}
		}
	}

	/**
	 *  同步插入通知系统消息
	 * @param amdbCollibra
	 */
	public void syncAddNotifySystemMsg(AMPNotifyContent amdbCollibra) {

		// Requires a ccode, a positive owner id and either content or active content; anything
		// else is only logged.
		if (amdbCollibra != null && !TextUtils.isEmpty(amdbCollibra.getCcode()) && amdbCollibra.getOwnerUserId() > 0
				&& (!TextUtils.isEmpty(amdbCollibra.getContent()) || !TextUtils.isEmpty(amdbCollibra.getActiveContent()))) {
			// The owner id is turned into a string and must equal the current user id, so notices
			// for another account are dropped.
			if (!AmpManager.getParamsProvider().getUserId().equals("" + amdbCollibra.getOwnerUserId())) {
				AmpLog.Loge(tag, "syncAddNotifySystemMsg ownerId mismatch error");
				return;
			}
			try {
				// All three payload fields go into one JSON object, and any of them may be null.
				JSONObject content = new JSONObject();
				content.put("content", amdbCollibra.getContent());
				content.put("templateContent",amdbCollibra.getTemplateContent());
				content.put("activeContent", amdbCollibra.getActiveContent());
				ImMessage iMessage = new ImMessage();
				iMessage.setDirection(MessageDirection.receive.code());
				iMessage.setSendTime(amdbCollibra.getTime());
				iMessage.setCcode(amdbCollibra.getCcode());
				iMessage.setSenderId(amdbCollibra.getReceiverId());
				iMessage.setOwnerId(AmpManager.getParamsProvider().getUserId());
				iMessage.setOwner(AmpManager.getParamsProvider().getNick());
				iMessage.setContent(content.toJSONString());
				iMessage.setType(AmpSdkUtil.getMessageTypeFromCcode(amdbCollibra.getCcode()));
				iMessage.setContentType(MessageContentType.system.code());
				iMessage.setSyncId(0L);
				// Without a payload code a local one is built as ccode, timestamp, random index
				// and "_S", joined by underscores; for example ccode "abc", timestamp 1000 and
				// index 7 give "abc_1000_7_S".
				if(!TextUtils.isEmpty(amdbCollibra.getCode())) {
					iMessage.setCode(amdbCollibra.getCode());
				} else {
					iMessage.setCode(amdbCollibra.getCcode() + "_" + AmpTimeStampManager.instance().getCurrentTimeStamp()
							+ "_" + AmpSdkUtil.get3RandomIndex() + "_S");
				}
				// Notify messages are stored already marked read, unlike group notices, which use
				// the send status.
				iMessage.setStatus(MessageStatusEx.read.code());

				// Private notices first fetch the contact named in the ccode so that the
				// conversation has account info.
				if (MessageType.user.code().equals(AmpSdkUtil.getMessageTypeFromCcode(amdbCollibra.getCcode()))) {
					List<Long> userIds = new ArrayList<Long>();
					userIds.add(AmpSdkUtil.getContactIdFromPrivateCcode(amdbCollibra.getCcode()));
					boolean result = AmpManager.instance().getAccountInfoServie().syncFetchContactsInfoBatch(userIds, AmpManager.getParamsProvider().getUserId());
					// Short-circuit evaluation means nothing is stored when the contact fetch
					// fails, and the conversation update and event post run only when both steps
					// succeed.
					result = result && AmpManager.instance().getMsgService().syncAddMessage(iMessage);
					if(result) {
						AmpManager.instance().getConversationService().addConversationByImMessage(iMessage,0,null);
						// The event carries the message converted back to an AMPMessage, so
						// listeners receive the same form the loaders return.
						AmpEventPostHelper.postSystemMsgArriveEvent(amdbCollibra.getCcode(), AmpSdkUtil.parseIMessageToAmpMessage(iMessage) ,null,false);
					}
				} else {
					// Every non-private type, chat rooms included, goes to the group data source
					// with no update type and no user list.
					groupMsgDataSource.handleSystemMessage(iMessage, amdbCollibra.getCcode(), null, null);
				}
			} catch (Exception e) {
				AmpLog.Loge(tag, "syncAddGroupMemberUpdateSystemMsg error");
				e.printStackTrace();
			}
		} else {
			AmpLog.Loge(tag, "syncAddNotifySystemMsg param null error");
		}
	}
	
	/**
	 * 异步插入群update的系统消息
	 * 
	 * @param updateobj
	 */
	public void asyncAddGroupUpdateSystemMsg(final AMPNotifyGroupUpdate updateobj) {
		AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
			public void execute() {
				syncAddGroupUpdateSystemMsg(updateobj);
			}
		});
	}

	/**
	 * 同步插入群update的系统消息
	 * 
	 * @param updateobj
	 */
	public void syncAddGroupUpdateSystemMsg(AMPNotifyGroupUpdate updateobj) {
		// Without content the message stays null, but handleSystemMessage still receives the ccode
		// and update type so the group change itself is applied. A null updateobj throws inside
		// the try and is only logged.
		try {
			ImMessage iMessage = null;
			if (!TextUtils.isEmpty(updateobj.getContent())) {
				JSONObject content = new JSONObject();
				content.put("content", updateobj.getContent());

				iMessage = new ImMessage();
				iMessage.setDirection(MessageDirection.receive.code());
				iMessage.setSendTime(updateobj.getTime());
				iMessage.setCcode(updateobj.getCcode());
				// A fixed sender id of 1 is used for both senderId and the generated message code.
				iMessage.setSenderId(1L);
				iMessage.setOwnerId(AmpManager.getParamsProvider().getUserId());
				iMessage.setOwner(AmpManager.getParamsProvider().getNick());
				iMessage.setContent(content.toJSONString());
				iMessage.setType(MessageType.group.code());
				iMessage.setContentType(MessageContentType.system.code());
				iMessage.setSyncId(0L);
				iMessage.setCode(AmpSdkUtil.createGroupMessageCode(updateobj.getCcode(),1L,updateobj.getTime()));
				iMessage.setStatus(MessageStatusEx.send.code());
			}
			groupMsgDataSource.handleSystemMessage(iMessage, updateobj.getCcode(), updateobj.getType(), null);
		} catch (Exception e) {
			AmpLog.Loge(tag, "syncAddGroupUpdateSystemMsg error");
			e.printStackTrace();
		}

	}
	
	public void asyncAddGroupInfoUpdateSystemMsg(final AMPNotifyGroupUpdate updateobj) {
		AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
			public void execute() {
				
			}
		});
	}
	
}
