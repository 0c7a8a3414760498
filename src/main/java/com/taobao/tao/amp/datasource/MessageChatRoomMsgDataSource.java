/*
 * Stores and syncs chat-room messages, using ChatRoomMessageDao for local rows matched by message
 * code and owner, ChatRoomBusiness for mtop fetches and ChatRoomRpcBusiness for heartbeats.
 * getMsgList and checkMessages run on a background task through AmpSdkUtil.doBackGroundTask. They
 * convert each server message to an AMPMessage, store new ones through syncAddMessageBatch, then
 * update group contacts and the conversation through AmpManager services before reporting to a
 * listener. Every insert path first queries by code and owner and skips messages already stored,
 * so repeated server pages or push deliveries add no second row.
 */
package com.taobao.tao.amp.datasource;

import android.text.TextUtils;

import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.core.AmpRunnable;
import com.taobao.tao.amp.db.ChatRoomMessageDao;
import com.taobao.tao.amp.db.model.Conversation;
import com.taobao.tao.amp.db.model.ImMessage;
import com.taobao.tao.amp.emu.PicMessageType;
import com.taobao.tao.amp.eventbus.AmpEventPostHelper;
import com.taobao.tao.amp.eventbus.event.AmpChatRoomOperationEvent;
import com.taobao.tao.amp.listener.MessageLoadCallBackListener;
import com.taobao.tao.amp.listener.chatroom.MessageChatRoomCheckMessageListener;
import com.taobao.tao.amp.model.AMPPictureMessageEx;
import com.taobao.tao.amp.remote.business.ChatRoomBusiness;
import com.taobao.tao.amp.remote.mtop.chatroom.MtopTaobaoAmpImGetChatRoomMsgListByTimeResponse;
import com.taobao.tao.amp.remote.mtop.chatroom.MtopTaobaoAmpImGetChatRoomMsgListByTimeResponseData;
import com.taobao.tao.amp.remote.mtop.chatroom.MtopTaobaoAmpImGetChatRoomMsgListResponse;
import com.taobao.tao.amp.remote.mtop.chatroom.MtopTaobaoAmpImGetChatRoomMsgListResponseData;
import com.taobao.tao.amp.remote.mtop.chatroom.MtopTaobaoAmpImGetChatRoomMsgIdListResponse;
import com.taobao.tao.amp.remote.mtop.chatroom.MtopTaobaoAmpImGetChatRoomMsgIdListResponseData;
import com.taobao.tao.amp.remote.rpc.chatroomservice.ChatRoomRpcBusiness;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.tao.amp.utils.AmpTimeStampManager;
import com.taobao.wireless.amp.im.api.enu.MessageContentType;
import com.taobao.wireless.amp.im.api.model.AMPMessage;
import com.taobao.wireless.amp.im.api.model.AMPPictureMessage;
import com.taobao.wireless.amp.im.api.model.AMPVoiceMessage;
import com.taobao.wireless.amp.im.api.util.AMPMessageUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.MtopConvert;

/**
 * Holds no per-room state: every method takes the room ccode and owner as arguments and works only
 * through the three shared collaborators below.
 */
public class MessageChatRoomMsgDataSource {
	
	String logTag = "amp_sdk:MessageChatRoomMsgDataSource";
	/**
	 * Each instance creates its own business and DAO objects, and all of its methods, including
	 * the background tasks, share them.
	 */
	ChatRoomBusiness chatRoomBusiness = new ChatRoomBusiness();
	ChatRoomMessageDao messageDao = new ChatRoomMessageDao();
	private ChatRoomRpcBusiness rpcBusiness = new ChatRoomRpcBusiness();
	
	/**
	 * Inserts only when no row has the same code and owner. It stamps create and modify time with
	 * the current timestamp. Returns false for null input or a duplicate, otherwise the DAO's add
	 * result.
	 */
	public boolean syncAddMessage(ImMessage message){
		if(message == null)
			return false;
		
		// 构建查询条件
		ImMessage msgTemplate = new ImMessage();
		msgTemplate.setCode(message.getCode());
		msgTemplate.setOwnerId(message.getOwnerId());
		msgTemplate.setIsDeleted("");
		List<ImMessage> dbMessages = messageDao.query(msgTemplate, 0, 1, true);
		// A null or empty query result both mean no matching row, so the message is new.
		if(dbMessages==null ||(dbMessages != null && dbMessages.size()==0)){
			message.setCreateTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
			message.setModifyTime(AmpTimeStampManager.instance().
					getCurrentTimeStamp());
			return messageDao.add(message);
		}else{
			return false;
		}
	}
	
	/*
	 * 将消息集合批量插入数据库
	 */
	public List<ImMessage> syncAddMessageBatch(List<ImMessage> messageList){
		// Returns null for a null list, otherwise the full input list when addBatch succeeds,
		// including entries skipped as already stored. Example: three messages where the second
		// already exists: index 0 gets timestamp+0 and index 2 gets timestamp+2, only those two
		// are added, and all three are returned.
		if(messageList == null)
			return null;
		// The LinkedHashSet keeps list order and drops entries that are equal under
		// ImMessage.equals before the batch insert.
		java.util.LinkedHashSet<ImMessage> imMsgDuplicattion = new java.util.LinkedHashSet<ImMessage>();
		for(int i=0; i<messageList.size(); i++){
			ImMessage msgTemplate = new ImMessage();
			msgTemplate.setCode(messageList.get(i).getCode());
			msgTemplate.setOwnerId(messageList.get(i).getOwnerId());
			msgTemplate.setIsDeleted("");
			List<ImMessage> dbMessages = messageDao.query(msgTemplate, 0, 1, true);
			if(dbMessages==null ||(dbMessages != null && dbMessages.size()==0)){
				// 保证插入数据库的顺序是安装send time的从小到大储存的
				messageList.get(i).setCreateTime(AmpTimeStampManager.instance().getCurrentTimeStamp() + i);
				messageList.get(i).setModifyTime(AmpTimeStampManager.instance().getCurrentTimeStamp() + i);
				imMsgDuplicattion.add(messageList.get(i));
			}
		}
		List<ImMessage> imMsgList = new ArrayList(imMsgDuplicattion);
		if(messageDao.addBatch(imMsgList)){
			// Callers rely on this being the input list, not only the inserted subset, e.g. taking
			// its last element as the newest message.
			return messageList;
		}else{
			return null;
		}
	}
	
	/**
	 * The message must be non-null. It finds the stored row by code and owner, copies that row's
	 * id onto the message so the DAO update targets it, and refreshes the modify time. No match
	 * returns false.
	 */
	public boolean updateImMessage(ImMessage message){
		AmpLog.Logd(logTag, "updateMessage:", message);
		ImMessage msgTemplate = new ImMessage();
		msgTemplate.setCode(message.getCode());
		msgTemplate.setOwnerId(message.getOwnerId());
		msgTemplate.setIsDeleted("");
		List<ImMessage> dbMessages = messageDao.query(msgTemplate, 0, 1, true);
		if(dbMessages != null && dbMessages.size()==1){
			message.setId(dbMessages.get(0).getId());
			message.setModifyTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
			return messageDao.update(message);
		}else{
			return false;
		}
	}
	
	
	/**
	 * @param ccode
	 * @param msgId
	 */
	public void sendHeartBeat(String ccode, long msgId) {
		rpcBusiness.heartBeat(ccode, msgId);
	}
	
	
	/**
	 * @param ccode
	 * @param msgId
	 */
	public void StopHeartBeat(String ccode, long msgId){
		rpcBusiness.stopHeartBeat(ccode, msgId);
	}
	
	
	/**
	 * Loads one page on a background task; callbacks pass !isOld as their first argument. A newer
	 * load (isOld false) with no anchor first reports a page from the local DB, then asks the
	 * server for messages after the anchor id or the newest local id. The server page is cached
	 * locally, and a full page first wipes local history and resets the conversation. An older
	 * load (isOld true) only fetches from the server and reports success or failure without
	 * storing anything.
	 */
	public void getMsgList(final String ccode, final AMPMessage message, final int pageSize, final boolean isOld, final MessageLoadCallBackListener listener){
		AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
			
			@Override
			public void execute() {
				// Stays 0 when there is neither an anchor message nor any local message.
				long msgId = 0;
				List<AMPMessage> msgListAll = null;
				if(!isOld) {
					// 消息向上翻，先从本地DB取数据，如果没有在去远程取
					if(message == null) {
						// 消息msg是空，则先去本地取
						ImMessage msgTemplate = new ImMessage();
						msgTemplate.setCcode(ccode);
						msgTemplate.setOwnerId(AmpManager.getParamsProvider().getUserId());
						msgTemplate.setIsDeleted("");
						List<ImMessage> dbMessages = messageDao.query(msgTemplate, 0, pageSize, false);
						if(dbMessages != null && dbMessages.size()>0){
							msgListAll = new ArrayList<AMPMessage>();
							// The DAO is queried with ascending false and the loop walks the
							// result backwards, so msgListAll is in the opposite order of the DAO
							// result.
							for(int i=dbMessages.size()-1; i>=0; i--){
								msgListAll.add(AmpSdkUtil.parseIMessageToAmpMessage(dbMessages.get(i)));
							}
						}else{
							msgListAll = null;
						}
						if (listener != null) {
							// On this path the listener may be called twice: once here with the
							// local page and again below with the server page.
							listener.onMessageLoadSuccess(!isOld, msgListAll);
						}
					}
				}
				
				MtopResponse response;
				List<AMPMessage> msgList = null;
				// Only older loads take this branch. An anchor with a negative id is paged by its
				// send time instead of by id.
				if(isOld && message != null && message.getId() < 0) {
					// 消息id小于0时按发送时间从服务端拉取
					response = chatRoomBusiness.syncGetMsgListByTime(AmpManager.getParamsProvider().getBizCode(), ccode,
							message.getSendTime(), pageSize, isOld);
					if (response != null && response.isApiSuccess()) {
						MtopTaobaoAmpImGetChatRoomMsgListByTimeResponse msgListByTimeResponse = (MtopTaobaoAmpImGetChatRoomMsgListByTimeResponse) MtopConvert
								.jsonToOutputDO(response.getBytedata(),
										MtopTaobaoAmpImGetChatRoomMsgListByTimeResponse.class);
						if (msgListByTimeResponse != null) {
							MtopTaobaoAmpImGetChatRoomMsgListByTimeResponseData data = msgListByTimeResponse
									.getData();
							msgList = new ArrayList<AMPMessage>();
							if (data != null) {
								if (data.msgList != null && data.msgList.size() > 0) {
									// The server list is walked from its end, so the result is in
									// the reverse of server order.
									for (int i = data.msgList.size() - 1; i >= 0; i--) {
										AMPMessage msg = AMPMessageUtil
												.convertToAMPMessage(data.msgList.get(i));
										if (msg != null) {
											AmpLog.Logi(logTag, "item = ",
													msg.toString());
											// Picture and voice messages are sent through
											// ImMessage and back, so they take the same form as
											// messages read from the local DB.
											if(msg instanceof AMPPictureMessage || msg instanceof AMPVoiceMessage){
												ImMessage mes = AmpSdkUtil.parseAmpMessageToImMessage(msg);
												msg = AmpSdkUtil.parseIMessageToAmpMessage(mes);
											}
											msgList.add(msg);
										}
									}
								}
							}
						}
					}
				} else {
					if(message != null) {
						msgId = message.getId();
					} else if(msgListAll != null && msgListAll.size() > 0){
						msgId = msgListAll.get(msgListAll.size()-1).getId();
					}
					// Covers newer loads and older loads whose anchor is null or has a
					// non-negative id.
					response = chatRoomBusiness.getMsgList(ccode, msgId, pageSize, isOld);
					if(!isOld) {
						AmpLog.Logd(logTag, "getMsgList: ccode=", ccode, ", msgId=", msgId, ", pageSize=", pageSize, ", isOld=", isOld);
					}
					if (response != null && response.isApiSuccess()) {
						MtopTaobaoAmpImGetChatRoomMsgListResponse msgListResponse = (MtopTaobaoAmpImGetChatRoomMsgListResponse) MtopConvert
								.jsonToOutputDO(response.getBytedata(),
										MtopTaobaoAmpImGetChatRoomMsgListResponse.class);
						if (msgListResponse != null) {
							MtopTaobaoAmpImGetChatRoomMsgListResponseData data = msgListResponse
									.getData();
							// Once the response parses, msgList is non-null even if empty, so an
							// empty page still counts as success. It stays null only when the
							// request fails or parsing yields null.
							msgList = new ArrayList<AMPMessage>();
							if (data != null) {
								if (data.msgList != null && data.msgList.size() > 0) {
									for (int i = data.msgList.size() - 1; i >= 0; i--) {
										AMPMessage msg = AMPMessageUtil
												.convertToAMPMessage(data.msgList.get(i));
										if (msg != null) {
											AmpLog.Logi(logTag, "item = ",
													msg.toString());
											if(msg instanceof AMPPictureMessage || msg instanceof AMPVoiceMessage){
						    		 			ImMessage mes = AmpSdkUtil.parseAmpMessageToImMessage(msg);
						    		 			msg = AmpSdkUtil.parseIMessageToAmpMessage(mes);
						    		 		}
											msgList.add(msg);
										}
									}
								}
							}
						}
					}
				}
				
				if(isOld) {
					if(msgList != null) {
						if (listener != null) {
							listener.onMessageLoadSuccess(!isOld, msgList);
						}
					} else if (listener != null) {
						// The failure callback carries the server's ret message.
						listener.onMessageLoadFailed(!isOld, response.getRetMsg());
					}
				} else if(msgList != null) {
					AmpLog.Logd(logTag, "msgList size=", msgList.size());
					// Example with pageSize 20: 12 messages give a plain success callback, while
					// 20 clear the stored messages and the conversation's last-contact fields, and
					// the listener gets onMessageLoadSuccessAndRefresh instead.
					if(msgList.size() < pageSize) {
						if (listener != null) {
							listener.onMessageLoadSuccess(!isOld, msgList);
						}
					}else {
						
						// 从服务端第一次获取消息要把以前的消息全部删掉
						String myId = AmpManager.getParamsProvider().getUserId();
						Conversation conversation = AmpManager.instance().getConversationService().getConversationByCcodeLocal(
								ccode, myId, Constants.ChannelType.SYNIC_CHANNEL_ID.getValue());
						if(conversation != null) {
							conversation.setLastContactCode("");
							conversation.setVideoPlay(true);
							conversation.setLastContactCode("");
							// Resets the last-contact code and sets last-contact time to 1. It
							// also clears the extra's last sent code when an extra exists, then
							// saves the conversation locally.
							conversation.setLastContactTime(1);
							if(conversation.getExtra() != null) {
								conversation.getExtra().lastSendMessageCode = "";
							}
							AmpManager.instance().getConversationService().updateConversationLocal(conversation);
						}
						
						// Physically deletes this room's stored messages for the user and nick,
						// the same call deleteImMessageLocal uses, before the new page is cached
						// below.
						messageDao.deleteBatch(ccode, myId, AmpManager.getParamsProvider().getNick());
						if (listener != null) {
							listener.onMessageLoadSuccessAndRefresh(!isOld, msgList);
						}
					}
					
					// 对消息进行缓存到列表中
					if (msgList != null && msgList.size() > 0) {
						List<ImMessage> imMsgList = new ArrayList<ImMessage>();
						for (int i = 0; i < msgList.size(); i++) {
							ImMessage imMessage = AmpSdkUtil
									.parseAmpMessageToImMessage(msgList.get(i));
							if (imMessage != null) {
								imMsgList.add(imMessage);
							}
						}
						// 批量缓存到数据库中
						imMsgList = syncAddMessageBatch(imMsgList);
						if (imMsgList != null) {
							AmpLog.Logi(logTag, "addBatch ret ok");
							ImMessage imMessage = imMsgList
									.get(imMsgList.size() - 1);
							AmpManager
									.instance()
									.getGroupService()
									.syncAssembleContactInChatroomLocalFromMessageList(
											imMessage.getCcode(), imMsgList);
							// Counts one unread only when the user is not currently viewing this
							// room's ccode.
							int unread = 0;
							if(!AmpManager.getParamsProvider().getCurrentContactCCode().
									equals(imMessage.getCcode())){
								unread = 1;
							}
							AmpManager
									.instance()
									.getConversationService()
									.addConversationByImMessage(
											imMessage,unread,
											null);
						}
					}
				}
				
			}
		});
	}
	
	
	
	/**
	 * Converts a pushed message and stores it only if its code is new for the owner. Only then
	 * does it update group contacts, add or update the conversation with an unread count, and post
	 * an ARRIVE event. A repeated delivery of the same code does nothing.
	 */
	public void handleSingleMessageReceived(AMPMessage msg){
		AmpLog.Logi(logTag, "handleSingleMessageReceived-----", String.valueOf(msg));
		if(msg != null){
			ImMessage message = AmpSdkUtil.parseAmpMessageToImMessage(msg);
			if(syncAddMessage(message)){
				List<ImMessage> messageList = new ArrayList<ImMessage>();
				messageList.add(message);
				AmpManager
					.instance()
					.getGroupService().syncAssembleContactInChatroomLocalFromMessageList(
							message.getCcode(), messageList);
				int unread = 0;
				if(!AmpManager.getParamsProvider().
						getCurrentContactCCode().equals(message.getCcode())){
					unread = 1;
				}
				AmpManager.instance().getConversationService().
						addConversationByImMessage(message, unread, null);
				AmpEventPostHelper.postChatroomOperationEvent(
						message.getCcode(), 
						AmpChatRoomOperationEvent.AmpChatRoomOperationType.ARRIVE,
						AmpSdkUtil.parseIMessageToAmpMessage(message));
			}
		}
	}
	
	
	/**
	 * Compares the server's message id list after msgId with local messages, fetches any ids
	 * missing locally, and stores them. The listener gets onCheckSuccess with the fetched
	 * messages, or null when nothing is missing, plus the largest server id. onCheckFail is called
	 * when the fetch or the store fails. If the id-list call fails or returns no ids, no callback
	 * is made.
	 */
	public void checkMessages(final String ccode, final long msgId,final int pageSize,final MessageChatRoomCheckMessageListener listener){
		AmpLog.Logi(logTag, "checkMessages---- msgId = ", String.valueOf(msgId));
		AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
			
			@Override
			public void execute() {
				// 先从本地中取数据
				ImMessage msgTemplate = new ImMessage();
				msgTemplate.setCcode(ccode);
				msgTemplate.setOwnerId(AmpManager.getParamsProvider().getUserId());
				msgTemplate.setIsDeleted("");
				// Local messages of this room for the current user, queried relative to msgId with
				// ascending false.
				List<ImMessage> dbMessages = messageDao.queryMore(msgTemplate, msgId, 0, false);
				long maxId = 0;
				MtopResponse response = chatRoomBusiness.getMsgIdList(ccode, msgId, pageSize, false);
				if(response != null && response.isApiSuccess()){
					MtopTaobaoAmpImGetChatRoomMsgIdListResponse msgListResponse = (MtopTaobaoAmpImGetChatRoomMsgIdListResponse) MtopConvert
							.jsonToOutputDO(response.getBytedata(),
									MtopTaobaoAmpImGetChatRoomMsgIdListResponse.class);
					MtopTaobaoAmpImGetChatRoomMsgIdListResponseData data = msgListResponse.getData();
					if(data != null && data.msgIdList != null && data.msgIdList.size()>0){
						List<String> repair = new ArrayList<String>();
						for(String codeString:data.msgIdList){
							boolean exist = false;
							if (dbMessages != null && dbMessages.size()>0) {
								for(ImMessage dbMsg:dbMessages){
	    		 				    	// Each id string must parse as a long, and a non-numeric
	    		 				    	// id throws. Matching is by messageId, not by code.
	    		 				    	if(dbMsg.getMessageId()==Long.parseLong(codeString)){
	    		 				    		exist = true;
	    		 				    		break;
	    		 				    	}
	    		 				    }
							}
    		 				if (!exist) {
								repair.add(codeString);
							}
    		 				// maxId covers every returned id, stored or not. Example: server ids
    		 				// "5", "7" and "9" with 5 and 9 stored locally give repair ["7"] and
    		 				// maxId 9.
    		 				maxId = Math.max(Long.valueOf(codeString), maxId);
						}
						if(repair.size()>0){
							AmpLog.Logi(logTag, "need repair----");
							MtopResponse resp = chatRoomBusiness.getMsgByIdList(ccode, repair);
							List<AMPMessage> msgList = null;
			    		 	if (resp != null && resp.isApiSuccess()) {
			    		 		MtopTaobaoAmpImGetChatRoomMsgListResponse msgListResponse2 = (MtopTaobaoAmpImGetChatRoomMsgListResponse) MtopConvert
			    		 				.jsonToOutputDO(resp.getBytedata(),
			    		 						MtopTaobaoAmpImGetChatRoomMsgListResponse.class);
			    		 		if (msgListResponse2 != null) {
			    		 			MtopTaobaoAmpImGetChatRoomMsgListResponseData data2 = msgListResponse2
			    		 					.getData();
			    		 			msgList = new ArrayList<AMPMessage>();
			    		 			if (data2 != null) {
			    		 				if (data2.msgList != null && data2.msgList.size() > 0) {
			    		 					for (int i = data2.msgList.size() - 1; i >= 0; i--) {
			    		 						AMPMessage msg = AMPMessageUtil
			    		 								.convertToAMPMessage(data2.msgList.get(i));
			    		 						if (msg != null) {
			    		 							AmpLog.Logi(logTag, "item = ",
			    		 									msg.toString());
			    		 							if(msg instanceof AMPPictureMessage || msg instanceof AMPVoiceMessage){
			    		 			    		 			ImMessage mes = AmpSdkUtil.parseAmpMessageToImMessage(msg);
			    		 			    		 			msg = AmpSdkUtil.parseIMessageToAmpMessage(mes);
			    		 			    		 		}
			    		 							msgList.add(msg);
			    		 						}
			    		 					}
			    		 				}
			    		 			}
			    		 		}
			    		 	}
			    		 	
			    		 	boolean result = false;
			    		 	if(msgList != null && msgList.size()>0){
			    		 		// Sorting by send time before the batch insert makes the
			    		 		// index-based create times follow send order.
			    		 		Collections.sort(msgList,AmpSdkUtil.getAmpMessageListComparatorBySendTime());
			    		 		List<ImMessage> msgs = new ArrayList<ImMessage>();
			    		 		for(int i=0; i<msgList.size(); i++){
			    		 			ImMessage imMessage = AmpSdkUtil.parseAmpMessageToImMessage(msgList.get(i));
			    		 			if(imMessage!=null){
			    		 				msgs.add(imMessage);
			    		 			}
			    		 		}
			    		 		
			    		 		// syncAddMessageBatch overwrites these times with timestamp plus
			    		 		// index for every row it inserts.
			    		 		for(ImMessage msg:msgs){
			    		 			msg.setCreateTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
			    		 			msg.setModifyTime(AmpTimeStampManager.instance().
			    		 					getCurrentTimeStamp());
			    		 			AmpLog.Logi(logTag, "msg = ", msg.toString());
			    		 		}
			    		 		msgs = syncAddMessageBatch(msgs);
			    		 		if(msgs != null){
			    		 			result = true;
			    		 		}
			    		 	}
			    		 	if(result){
			    		 		if(listener != null){
			    		 			// Passes the sorted AMPMessage list, not the stored ImMessage
			    		 			// list.
			    		 			listener.onCheckSuccess(msgList, maxId);
			    		 		}
			    		 	}else{
			    		 		if(listener != null){
			    		 			listener.onCheckFail();
			    		 		}
			    		 	}
						}else{
						 	AmpLog.Logi(logTag, "no need repair----");
							if(listener != null){
								listener.onCheckSuccess(null,maxId);
							}
						}
					}
				}
			}
		});
	}
	
	/**
	 * 删除会话集合和消息记录的集合（逻辑删除）
	 * @param ccode
	 * @param ownerId
	 */
	public boolean logicalDeleteContactImMessage(String ccode, String ownerId){
		AmpLog.Logd(logTag, "deletedMessage:", ccode);
		// Only ccode, owner and the "1" deleted flag are set, with no row id as updateImMessage
		// sets. Which rows change depends on how messageDao.update matches this template.
		ImMessage msgTemplate = new ImMessage();
		msgTemplate.setCcode(ccode);
		msgTemplate.setOwnerId(ownerId);
		msgTemplate.setIsDeleted("1");
		return messageDao.update(msgTemplate);
	}
	
	/**
	 * 根据消息的code获取ImMessage对象
	 * @param ownerId
	 * @param messageCode
	 */
	public ImMessage getMessageByCode(String ownerId, String messageCode){
		// Excludes messages marked deleted.
		return getMessageByCode(ownerId, messageCode, false);
	}
	
	/**
	 * 根据消息的code获取ImMessage对象
	 * @param ownerId
	 * @param messageCode
	 * @param isContainDelete 是否包含已经删除的消息
	 */
	public ImMessage getMessageByCode(String ownerId, String messageCode, boolean isContainDelete){
		// A null or empty code returns null without a query.
		if(TextUtils.isEmpty(messageCode)){
			return null;
		}
		ImMessage msgTemplate = new ImMessage();
		msgTemplate.setOwnerId(ownerId);
		msgTemplate.setCode(messageCode);
		// Restricts the match to rows flagged "0" unless the caller asks to include deleted ones.
		if(!isContainDelete){
			msgTemplate.setIsDeleted("0");
		}
		List<ImMessage> dbMessages = messageDao.query(msgTemplate, 0, 1, true);
		// The query is limited to one row, so any match returns that row and no match returns
		// null.
		if(dbMessages != null && dbMessages.size()==1){
			return dbMessages.get(0);
		}else{
			return null;
		}
	}
	
	
	/**
	 * 根据同步码来获取消息
	 * @param sync_id
	 */
	public ImMessage getMessageBySyncId(String ownerId, long sync_id, boolean containDeletedMsg){
		// Same lookup as getMessageByCode but keyed by sync id, with no guard on the arguments.
		ImMessage msgTemplate = new ImMessage();
		msgTemplate.setOwnerId(ownerId);
		msgTemplate.setSyncId(sync_id);
		if(!containDeletedMsg){
			msgTemplate.setIsDeleted("0");
		}
		List<ImMessage> dbMessages = messageDao.query(msgTemplate, 0, 1, true);
		if(dbMessages != null && dbMessages.size()==1){
			return dbMessages.get(0);
		}else{
			return null;
		}
	}
	
	/**
	 * 根据消息的类型获取消息
	 * @param ccode 联系人的ccode
	 * @param ownerId 当前用户
	 * @param messageType 类型
	 * @param sub_type 子类型
	 * @param limit
	 * @param offset
	 * @param ascending 排序方向
	 */
	public List<AMPMessage> getAssignMessageByCcode(String ccode, String ownerId, MessageContentType messageType,
			String sub_type, int limit,
			int offset, boolean ascending){
		// messageType must be non-null because its code is read. Returns null rather than an empty
		// list when nothing matches. Rows that fail conversion are skipped.
		List<AMPMessage> ampMsgList = null;
		ImMessage msgTemplate = new ImMessage();
		msgTemplate.setCcode(ccode);
		msgTemplate.setOwnerId(ownerId);
		msgTemplate.setIsDeleted("0");
		msgTemplate.setContentType(messageType.code());
		msgTemplate.setSubContentType(sub_type);
		List<ImMessage> msgList = messageDao.queryRange(msgTemplate, limit, offset, ascending);
		if(msgList != null && msgList.size()>0){
			ampMsgList = new ArrayList<AMPMessage>();
			for(int i=0;i<msgList.size();i++){
				AMPMessage message = AmpSdkUtil.parseIMessageToAmpMessage(msgList.get(i));
				if(message != null)
					ampMsgList.add(message);
			}
		}
		return ampMsgList;
	}
	
	/**
	 * 根据会话code获取图片消息的集合
	 * @param ccode
	 * @param territory 作为查询起点的消息code
	 * @param ownerId
	 * @param limit
	 * @param ascending 查询方向
	 */
	public List<AMPPictureMessageEx> getPicMessageByCcode(String ccode, String territory, String ownerId, 
			int limit, boolean ascending){
		AmpLog.Logd(logTag, "getPicMessageByCcode:", ccode, " diection:", ascending);
		List<AMPPictureMessageEx> ampMsgList = null;
		// The anchor is looked up by code with deleted messages excluded. An empty, unknown or
		// deleted territory code yields null.
		ImMessage conditionMsgObj = getMessageByCode(ownerId, territory);
		if(conditionMsgObj!= null){
			ImMessage msgTemplate = new ImMessage();
			msgTemplate.setCcode(ccode);
			msgTemplate.setOwnerId(ownerId);
			msgTemplate.setContentType(MessageContentType.picture.code());
			msgTemplate.setSubContentType(PicMessageType.normal.code());
			// The anchor's send time and id bound the query, and ascending picks the direction
			// from it.
			msgTemplate.setQueryTime(conditionMsgObj.getSendTime());
			msgTemplate.setQueryId(conditionMsgObj.getId());
			msgTemplate.setIsDeleted("0");
			List<ImMessage> msgList = messageDao.query(msgTemplate, 0, limit, ascending);
			if(msgList != null && msgList.size()>0){
				ampMsgList = new ArrayList<AMPPictureMessageEx>();
				for(int i=0;i<msgList.size();i++){
					// The cast expects picture rows to convert to AMPPictureMessageEx. Unlike
					// getAssignMessageByCcode, a null conversion is added to the list as null.
					AMPPictureMessageEx message = (AMPPictureMessageEx)AmpSdkUtil.parseIMessageToAmpMessage(msgList.get(i));
					ampMsgList.add(message);
				}
			}
		}
		return ampMsgList;
	}
	
	/**
	 * 根据会话code获取图片消息的总数
	 * @param ccode
	 * @param territory 作为查询起点的消息code
	 * @param ownerId
	 * @param ascending 查询方向
	 */
	public long getPicMessageCountByCcode(String ccode, String territory, String ownerId, 
			boolean ascending){
		AmpLog.Logd(logTag, "getPicMessageCountByCcode:", ccode, " diection:", ascending);
		long count = 0L;
		// Returns 0 when the anchor message cannot be found.
		ImMessage conditionMsgObj = getMessageByCode(ownerId, territory);
		if(conditionMsgObj!= null){
			ImMessage msgTemplate = new ImMessage();
			msgTemplate.setCcode(ccode);
			msgTemplate.setOwnerId(ownerId);
			msgTemplate.setContentType(MessageContentType.picture.code());
			msgTemplate.setSubContentType(PicMessageType.normal.code());
			msgTemplate.setQueryTime(conditionMsgObj.getSendTime());
			msgTemplate.setQueryId(conditionMsgObj.getId());
			msgTemplate.setIsDeleted("0");
			count = messageDao.count(msgTemplate, ascending);
		}
		return count;
	}
	
	/**
	 * 物理删除会话的消息记录
	 * @param ccode
	 * @param ownerId
	 * @param userNick
	 */
	public boolean deleteImMessageLocal(String ccode, String ownerId, String userNick){
		// Unlike logicalDeleteContactImMessage, this removes rows through deleteBatch, keyed by
		// ccode, owner and nick.
		return messageDao.deleteBatch(ccode, ownerId, userNick);
	}
}
