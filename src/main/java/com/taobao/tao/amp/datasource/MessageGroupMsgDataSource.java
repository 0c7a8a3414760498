/*
 * Keeps group-chat messages in local storage through one GroupMessageDao and answers message
 * queries from it. Every lookup builds a template ImMessage (owner, code or ccode, deleted flag,
 * type and time bounds) and hands it to the DAO's query, queryRange, count, update or delete
 * calls. Inserts first look up the message code and store only unseen codes, stamping create and
 * modify times from AmpTimeStampManager. History and new-message loads run inside AmpSdkUtil
 * background tasks and report through the listener. handleSystemMessage fetches group info, then
 * stores the message, adds a conversation and posts group events.
 */
package com.taobao.tao.amp.datasource;

import android.text.TextUtils;

import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.core.AmpRunnable;
import com.taobao.tao.amp.db.GroupMessageDao;
import com.taobao.tao.amp.db.model.Group;
import com.taobao.tao.amp.db.model.ImMessage;
import com.taobao.tao.amp.emu.PicMessageType;
import com.taobao.tao.amp.eventbus.AmpEventPostHelper;
import com.taobao.tao.amp.listener.MessageLoadCallBackListener;
import com.taobao.tao.amp.listener.group.MessageGroupInfoListener;
import com.taobao.tao.amp.model.AMPPictureMessageEx;
import com.taobao.tao.amp.utils.AmpBroadcastHelper;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.tao.amp.utils.AmpTimeStampManager;
import com.taobao.wireless.amp.im.api.enu.GroupUserUpdateType;
import com.taobao.wireless.amp.im.api.enu.MessageContentType;
import com.taobao.wireless.amp.im.api.enu.MessageType;
import com.taobao.wireless.amp.im.api.model.AMPMessage;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 群消息
 *
 */
public class MessageGroupMsgDataSource {

	String logTag = "amp_sdk:MessageGroupMsgDataSource";

	/**
	 * Created once per instance in the constructor, so every method here works against this same
	 * DAO.
	 */
	GroupMessageDao messageDao;

	public MessageGroupMsgDataSource() {
		messageDao = new GroupMessageDao();
	}

	/**
	 * Returns true only when the code was not yet stored for this owner and the DAO add succeeded;
	 * a null message or a code already present gives false.
	 */
	public boolean syncAddMessage(ImMessage message) {
		boolean value = false;
		if (message == null) {
			return value;
		}
		// The template carries only code and owner, so the existing-code check matches on those
		// two fields.
		ImMessage msg = new ImMessage();
		msg.setCode(message.getCode());
		msg.setOwnerId(message.getOwnerId());
		msg.setIsDeleted("");
		List<ImMessage> temp = messageDao.query(msg, 0, 1, true);
		if (temp == null || temp.size() == 0) {
			message.setCreateTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
			message.setModifyTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
			value = messageDao.add(message);
		}
		return value;
	}

	/**
	 * Returns the messages that were actually inserted, or null when the input is null or the
	 * batch add fails.
	 */
	public List<ImMessage> syncAddMessageBatch(List<ImMessage> messages) {
		if (messages == null) {
			return null;
		}
		// The LinkedHashSet keeps input order while collapsing entries that ImMessage.equals
		// treats as the same.
		Set<ImMessage> set = new LinkedHashSet<>();
		for (int i = 0; i < messages.size(); i++) {
			ImMessage msg = new ImMessage();
			msg.setCode(messages.get(i).getCode());
			msg.setOwnerId(messages.get(i).getOwnerId());
			msg.setIsDeleted("");
			// Every lookup runs before the single addBatch call, so two entries with the same code
			// in one batch both pass this check.
			List<ImMessage> temp = messageDao.query(msg, 0, 1, true);
			if (temp == null || (temp != null && temp.size() == 0)) {
				// Adding the index gives each new message its own increasing time: with base time
				// T, entries 0, 1 and 2 get T, T+1 and T+2, which keeps their stored order.
				messages.get(i).setCreateTime(AmpTimeStampManager.instance().getCurrentTimeStamp() + i);
				messages.get(i).setModifyTime(AmpTimeStampManager.instance().getCurrentTimeStamp() + i);
				set.add(messages.get(i));
			}
		}
		List<ImMessage> result = new ArrayList<>(set);
		boolean value = messageDao.addBatch(result);
		if (!value) {
			result = null;
		}
		return result;
	}

	/**
	 * Updates only when exactly one stored row matches code and owner; its database id is copied
	 * onto the incoming message so the DAO update targets that row.
	 */
	public boolean updateImMessage(ImMessage message) {
		AmpLog.Logd(logTag, "updateMessage:", message);
		ImMessage msg = new ImMessage();
		msg.setCode(message.getCode());
		msg.setOwnerId(message.getOwnerId());
		msg.setIsDeleted("");
		List<ImMessage> temp = messageDao.query(msg, 0, 1, true);
		if (temp != null && temp.size() == 1) {
			message.setId(temp.get(0).getId());
			message.setModifyTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
			return messageDao.update(message);
		} else {
			return false;
		}

	}

	public ImMessage getMessageByCode(String uid, String code) {
		return getMessageByCode(uid, code, false);
	}

	/**
	 * An empty code returns null without querying; when needDeleted is false only rows whose
	 * deleted flag is "0" can match.
	 */
	public ImMessage getMessageByCode(String uid, String code, boolean needDeleted) {

		if (TextUtils.isEmpty(code)) {
			return null;
		}
		ImMessage msg = new ImMessage();
		msg.setOwnerId(uid);
		msg.setCode(code);
		if (!needDeleted) {
			msg.setIsDeleted("0");
		}
		List<ImMessage> mesList = messageDao.query(msg, 0, 1, true);
		if (mesList != null && mesList.size() == 1) {
			return mesList.get(0);
		} else {
			return null;
		}

	}

	/**
	 * Looks up by sync id instead of code; returns a message only when the one-row query finds
	 * exactly one.
	 */
	public ImMessage getMessageBySyncId(String uid, long sync_id, boolean needDeleted) {
		ImMessage msg = new ImMessage();
		msg.setOwnerId(uid);
		msg.setSyncId(sync_id);
		if (!needDeleted) {
			msg.setIsDeleted("0");
		}
		List<ImMessage> mesList = messageDao.query(msg, 0, 1, true);
		if (mesList != null && mesList.size() == 1) {
			return mesList.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Does nothing without a listener; otherwise loads up to limit messages of the conversation in
	 * a background task.
	 */
	public void getHistoryMessage(final String uid, final String ccode, final AMPMessage start, final int limit,
			final MessageLoadCallBackListener listener) {
		if (listener != null) {
			AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
				@Override
				public void execute() {
					AmpLog.Logd("AMPLISTTIME", "amp thread start load time =" + System.currentTimeMillis());
					ImMessage msg = new ImMessage();
					msg.setOwnerId(uid);
					msg.setCcode(ccode);
					msg.setIsDeleted("0");
					// With a start message, its send time becomes the query bound, so the page
					// continues from that message; without one the query has no time bound.
					if (null != start) {
						msg.setQueryTime(start.getSendTime());
					}
					// The false direction flag pairs with parseToAmpList(..., true) below;
					// getNewMessage uses the same pair when it has no anchor.
					List<ImMessage> mesList = messageDao.query(msg, 0, limit, false);
					List<AMPMessage> list = AmpSdkUtil.parseToAmpList(mesList, true);
					AmpLog.Logd("AMPLISTTIME", "amp thread finish load time =" + System.currentTimeMillis());
					if (list != null && list.size() > 0) {
						// The first callback argument is false for history loads; an empty or null
						// result is reported as a failure.
						listener.onMessageLoadSuccess(false, list);
					} else {
						listener.onMessageLoadFailed(false, "数据为空");
					}
				}
			});
		}
	}

	/**
	 * Loads the rows between start_index and end_index through queryRange in a background task and
	 * reports them as a history load.
	 */
	public void getHistoryRangeMessage(final String uid, final String ccode, final int start_index,
			final int end_index, final MessageLoadCallBackListener listener) {
		if (listener != null) {
			AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
				@Override
				public void execute() {
					ImMessage msg = new ImMessage();
					msg.setOwnerId(uid);
					msg.setCcode(ccode);
					msg.setIsDeleted("0");
					List<ImMessage> mesList = messageDao.queryRange(msg, start_index, end_index, true);
					List<AMPMessage> list = AmpSdkUtil.parseToAmpList(mesList, true);
					if (list != null && list.size() > 0) {
						listener.onMessageLoadSuccess(false, list);
					} else {
						listener.onMessageLoadFailed(false, "数据为空");
					}
				}
			});
		}
	}

	/**
	 * Reports with the first callback argument true. With an await message the query is bound by
	 * its send time and uses its ccode, not the ccode argument.
	 */
	public void getNewMessage(final String uid, final String ccode, final AMPMessage await, final int limt,
			final MessageLoadCallBackListener listener) {
		if (listener != null) {
			AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
				@Override
				public void execute() {
					if (null != await) {
						ImMessage msg = new ImMessage();
						msg.setOwnerId(uid);
						msg.setCcode(await.getCcode());
						msg.setIsDeleted("0");
						msg.setQueryTime(await.getSendTime());
						// A limit of 0 with direction true is passed here, unlike the limited
						// backward page in the other branch.
						List<ImMessage> mesList = messageDao.query(msg, 0, 0, true);
						List<AMPMessage> list = AmpSdkUtil.parseToAmpList(mesList, false);
						if (list != null && list.size() > 0) {
							listener.onMessageLoadSuccess(true, list);
						} else {
							listener.onMessageLoadFailed(true, "数据为空");
						}
					} else {
						// Without an anchor, this branch loads the latest limt messages of ccode
						// the same way getHistoryMessage does.
						ImMessage msg = new ImMessage();
						msg.setOwnerId(uid);
						msg.setCcode(ccode);
						msg.setIsDeleted("0");
						if (null != await) {
							msg.setQueryTime(await.getSendTime());
						}
						List<ImMessage> mesList = messageDao.query(msg, 0, limt, false);
						List<AMPMessage> list = AmpSdkUtil.parseToAmpList(mesList, true);
						if (list != null && list.size() > 0) {
							listener.onMessageLoadSuccess(true, list);
						} else {
							listener.onMessageLoadFailed(true, "数据为空");
						}
					}
				}
			});

		}
	}

	/**
	 * Sends a template with ccode, owner and deleted flag "1" to the DAO update, unlike
	 * deleteImMessageLocal, which calls deleteBatch.
	 */
	public boolean logicalDeleteContactImMessage(String cCode, String uid) {
		AmpLog.Logd(logTag, "deletedMessage:", cCode);
		ImMessage msg = new ImMessage();
		msg.setCcode(cCode);
		msg.setOwnerId(uid);
		msg.setIsDeleted("1");
		return messageDao.update(msg);
	}

	/**
	 * contentType must be non-null because its code is read directly. Returns null when no rows
	 * match; otherwise a list that skips rows the parser turns into null.
	 */
	public List<AMPMessage> getAssignMessageByCcode(String cCode, String uid, MessageContentType contentType,
			String subContentType, int start_index, int end_index, boolean forward) {
		ImMessage msg = new ImMessage();
		msg.setCcode(cCode);
		msg.setOwnerId(uid);
		msg.setIsDeleted("0");
		msg.setContentType(contentType.code());
		msg.setSubContentType(subContentType);
		List<ImMessage> mesList = messageDao.queryRange(msg, start_index, end_index, forward);
		List<AMPMessage> list = null;
		if (mesList != null && mesList.size() > 0) {
			list = new ArrayList<AMPMessage>();
			for (int i = 0; i < mesList.size(); i++) {
				AMPMessage model = AmpSdkUtil.parseIMessageToAmpMessage(mesList.get(i));
				if (model != null) {
					list.add(model);
				}
			}
		}
		return list;
	}

	/**
	 * Pages picture messages of the normal sub-type relative to the message named by msgCode;
	 * returns null when that anchor is not found or nothing matches.
	 */
	public List<AMPPictureMessageEx> getPicMessageByCcode(String cCode, String msgCode, String uid, int limit,
			boolean forward) {
		AmpLog.Logd(logTag, "getPicMessageByCcode:", cCode, " diection:", forward);
		ImMessage find = getMessageByCode(uid, msgCode);
		if (find != null) {
			ImMessage msg = new ImMessage();
			msg.setCcode(cCode);
			msg.setOwnerId(uid);
			msg.setContentType(MessageContentType.picture.code());
			msg.setSubContentType(PicMessageType.normal.code());
			// Both the anchor's send time and its id go into the template, giving the DAO a
			// position to page from in the chosen direction.
			msg.setQueryTime(find.getSendTime());
			msg.setQueryId(find.getId());
			msg.setIsDeleted("0");
			List<ImMessage> mesList = messageDao.query(msg, 0, limit, forward);
			if (mesList != null && mesList.size() > 0) {
				List<AMPPictureMessageEx> list = new ArrayList<AMPPictureMessageEx>();
				for (ImMessage item : mesList) {
					AMPMessage model = AmpSdkUtil.parseIMessageToAmpMessage(item);
					// The cast relies on the parser returning AMPPictureMessageEx for every
					// picture row this query selects.
					list.add((AMPPictureMessageEx) model);
				}
				return list;
			}
		}
		return null;
	}

	/**
	 * Uses the same template as getPicMessageByCcode but counts rows instead of loading them; a
	 * missing anchor gives 0.
	 */
	public long getPicMessageCountByCcode(String cCode, String msgCode, String uid, boolean forward) {
		AmpLog.Logd(logTag, "getPicMessageCountByCcode:", cCode, " diection:", forward);
		ImMessage find = getMessageByCode(uid, msgCode);
		long countValue = 0;
		if (find != null) {
			ImMessage msg = new ImMessage();
			msg.setCcode(cCode);
			msg.setOwnerId(uid);
			msg.setContentType(MessageContentType.picture.code());
			msg.setSubContentType(PicMessageType.normal.code());
			msg.setQueryTime(find.getSendTime());
			msg.setQueryId(find.getId());
			msg.setIsDeleted("0");
			countValue = messageDao.count(msg, forward);
		}
		return countValue;
	}

	public boolean deleteImMessageLocal(String uid, String cCode, String msgCode) {
		return messageDao.deleteBatch(uid, cCode, msgCode);
	}

	/**
	 * Runs asynchronously: all work happens in the fetchGroupInfo callbacks, and only the first
	 * returned group is used.
	 */
	public void handleSystemMessage(final ImMessage imsg, final String groupId, final String updateType,
			final List<Long> userIds) {
		AmpManager.instance().getGroupService().fetchGroupInfo(groupId, new MessageGroupInfoListener() {

			@Override
			public void onGetGroupInfoFailed(int errorcode) {
				AmpLog.Loge(logTag, "handleSystemMessage:get group failed");
			}

			@Override
			public void onGetGroupInfoSuccess(List<Group> groups) {
				Group group = null;
				if (groups != null && groups.size() > 0) {
					group = groups.get(0);
				}
				if (group != null) {
					List<Long> list = group.getUserIdList();
					// Proceeds when the group has members, or when the update is a delete or
					// leave, since those can leave the member list empty.
					if ((list.size() != 0 || GroupUserUpdateType.delete.code().equals(updateType)
							|| GroupUserUpdateType.leave.code().equals(updateType)) && (group != null)) {
						if (imsg != null) {
							// Stores the message through the shared message service; if that add
							// fails, no conversation, broadcast or event follows.
							boolean ret2 = AmpManager.instance().getMsgService().syncAddMessage(imsg);
							if (!ret2) {
								AmpLog.Loge(logTag, "handleSystemMessage:add msg failed");
								return;
							}
							// Chatroom and studio messages get no conversation entry; other types
							// do.
							if (!MessageType.chatroom.code().equals(AmpSdkUtil.getMessageTypeFromCcode(imsg.getCcode()))
									&& !MessageType.studio.code().equals(
									AmpSdkUtil.getMessageTypeFromCcode(imsg.getCcode()))) {
								AmpManager.instance().getConversationService()
										.addConversationByImMessage(imsg, 0, null);
							}
						}
						// Only studio groups also send the system broadcast; the event below is
						// posted for every group that passes the check, even when imsg is null.
						if (MessageType.studio.code().equals(AmpSdkUtil.getMessageTypeFromCcode(groupId))) {

							AmpBroadcastHelper.sendAMPGroupSystemMsgBroadcast(AmpManager.getParamsProvider()
									.getContext(), groupId, Constants.ChannelType.SYNIC_CHANNEL_ID.getValue(),
									updateType, AmpSdkUtil.parseIMessageToAmpMessage(imsg), userIds);
						}
						AmpEventPostHelper.postGroupOperationEvent(groupId, updateType, userIds,
								AmpSdkUtil.parseIMessageToAmpMessage(imsg));
						return;
					}
				}
				// Reached when no group came back or the member and update-type check failed, so
				// both cases log the same message.
				AmpLog.Loge(logTag, "handleSystemMessage:get group failed");
			}

		});
	}

}
