/*
 * Forwards live-studio (group) requests to a StudioBusiness and a GroupBusiness created once per
 * instance, and turns their responses into local models for callers. User add/delete, message-list
 * and count calls pass straight through. Group creation, group info and batched member lookups
 * wrap the caller's listener in an inner remote listener that maps the response into
 * MessageGroupOperation, Group or ContactInGroup objects, then calls the listener's "Inner"
 * success or failure callbacks. handleSystemMessage works the other way: it turns a pushed
 * member-update notice into a system message and sends it out as both a broadcast and an event-bus
 * event.
 */
package com.taobao.tao.amp.datasource;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.datasource.innerlistener.AmpMtopRemoteListener;
import com.taobao.tao.amp.datasource.innerlistener.InnerGroupOperationRemoteListener;
import com.taobao.tao.amp.db.model.ContactInGroup;
import com.taobao.tao.amp.db.model.Group;
import com.taobao.tao.amp.db.model.GroupNotice;
import com.taobao.tao.amp.db.model.StudioImMessage;
import com.taobao.tao.amp.emu.MessageStatusEx;
import com.taobao.tao.amp.eventbus.AmpEventPostHelper;
import com.taobao.tao.amp.listener.group.MessageGroupInfoListener;
import com.taobao.tao.amp.listener.group.MessageGroupOperationListener;
import com.taobao.tao.amp.listener.group.MessageGroupUserInfoListener;
import com.taobao.tao.amp.model.MessageGroupOperation;
import com.taobao.tao.amp.remote.business.GroupBusiness;
import com.taobao.tao.amp.remote.business.StudioBusiness;
import com.taobao.tao.amp.remote.mtop.group.creategroup.MtopTaobaoAmpImGroupCreateGroupResponse;
import com.taobao.tao.amp.remote.mtop.group.creategroup.MtopTaobaoAmpImGroupCreateGroupResponseData;
import com.taobao.tao.amp.remote.mtop.group.getgroupinfo.MtopTaobaoAmpImGroupGetGroupInfoResponse;
import com.taobao.tao.amp.remote.mtop.studio.MtopTaobaoAmpImGroupGetStudioGroupUserInfoListResponse;
import com.taobao.tao.amp.remote.mtop.studio.MtopTaobaoAmpImGroupGetStudioGroupUserInfoListResponseData;
import com.taobao.tao.amp.utils.AmpBroadcastHelper;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.tao.amp.utils.AmpTimeStampManager;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.wireless.amp.im.api.enu.MessageContentType;
import com.taobao.wireless.amp.im.api.enu.MessageDirection;
import com.taobao.wireless.amp.im.api.enu.MessageType;
import com.taobao.wireless.amp.im.api.model.AMPNotifyGroupUserUpdate;
import com.taobao.wireless.amp.im.api.model.GroupInfo;
import com.taobao.wireless.amp.im.api.model.GroupUserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 
 * @ClassName:MessageStudioDataSource
 * @Description: 直播间的远端处理接口
 *
 */
public class MessageStudioDataSource{

	/**
	 * Log tag shared by every log call in this class, including those in the anonymous listeners.
	 */
	String logTag = "amp_sdk:MessageStudioDataSource";

	private StudioBusiness studioBusiness;

	private GroupBusiness groupBusiness;

	/**
	 * Each instance owns its own business objects, so the listeners registered through one
	 * instance go only to that instance's requests.
	 */
	public MessageStudioDataSource() {
		studioBusiness = new StudioBusiness();
		groupBusiness = new GroupBusiness();
	}

	/**
	 * 添加直播间用户
	 * @param cig
	 * @param listener
	 */
	public void addStudioUser(ContactInGroup cig, IRemoteBaseListener listener){
		studioBusiness.addStudioUser(cig, listener);
	}

	/**
	 * 删除直播间用户
	 * @param userId
	 * @param ccode
	 * @param listener
	 */
	public void deleteStudioUser(long userId, String ccode, IRemoteBaseListener listener){
		studioBusiness.deleteStudioUser(userId, ccode, listener);
	}

	/**
	 * 异步获取直播间消息列表
	 * @param ccode 当前会话ccode
	 * @param syncId syncId
	 */
	public void asyncGetMessageList(String ccode, long syncId, long count){
		studioBusiness.getMessageList(ccode, syncId, count);
	}

	/**
	 * 增加计数
	 * @param ccode 当前会话ccode
	 * @param syncId syncId
	 */
	public void addCount(String ccode, long syncId, long count){
		studioBusiness.addCount(ccode, syncId, count);
	}


	/**
	 * 远端创建群,异步
	 * @param group
	 * @param groupContact
	 */
	public void createGroupRemote(Group group, List<ContactInGroup> groupContact, final MessageGroupOperationListener listener) {
		// The inner listener receives the MessageGroupOperation returned below and forwards it to
		// the caller's listener.
		groupBusiness.createGroup(group, groupContact, new InnerGroupOperationRemoteListener(listener) {
			@Override
			public MessageGroupOperation onProcessResult(int statusCode, MtopResponse response, BaseOutDo resultObj, Object param) {
				AmpLog.Logd(logTag, "get create group result ok:", response, "|param=", param);
				MessageGroupOperation groupOperate = new MessageGroupOperation();
				// A null result object yields a null operation rather than an object with success
				// left unset.
				if(resultObj == null){
					groupOperate = null;
					AmpLog.Loge(logTag, "create group;server data is null;");
				}else{
					AmpLog.Logd(logTag, "get create group result sucess:", response.getRetMsg());
					MtopTaobaoAmpImGroupCreateGroupResponse mtp = ((MtopTaobaoAmpImGroupCreateGroupResponse)resultObj);
					if(mtp != null){
						MtopTaobaoAmpImGroupCreateGroupResponseData responseObj = mtp.getData();
						// Success needs both a data object and a non-empty user id list. If the
						// list is empty, the operation is still returned, but none of its setters
						// were called, so success was never set to true.
						if(responseObj != null && responseObj.getUserIdList() != null && responseObj.getUserIdList().size() > 0){
							groupOperate.setMtopResponse(response);
							groupOperate.setCcode(responseObj.getCcode());
							groupOperate.setContext(param);
							groupOperate.setData(responseObj);
							groupOperate.setSuccess(true);
						}
					}
				}
				// Returns null, an unfilled operation, or a filled one with success true, as
				// decided above.
				return groupOperate;
			}
		});
	}


	/**
	 * Gets group info for ccode and passes exactly one Group, built by setGroupRelation, to the
	 * listener. Both a wrong or empty response and a transport failure report failure code 0.
	 */
	public void fetchStudioInfo(final String ccode, final String ownerId, final MessageGroupInfoListener listener) {
		groupBusiness.getGroupInfo(ccode, new AmpMtopRemoteListener() {

			@Override
			public void onSuccessed(int statusCode, MtopResponse response, BaseOutDo resultObj, Object param) {
				if (resultObj instanceof MtopTaobaoAmpImGroupGetGroupInfoResponse) {
					MtopTaobaoAmpImGroupGetGroupInfoResponse groupInfoResponse = (MtopTaobaoAmpImGroupGetGroupInfoResponse) resultObj;
					GroupInfo groupInfo = groupInfoResponse.getData();
					if (groupInfo != null) {
						Group groupTemp = setGroupRelation(groupInfo, ownerId);
						if (listener != null) {
							List<Group> list = new ArrayList<Group>();
							list.add(groupTemp);
							listener.onGetGroupInfoSuccessInner(list);
						}
						// Returns early so that the failure callback below runs only when the
						// response is not a group-info response or its data is null.
						return;
					}
				}
				if (listener != null)
					listener.onGetGroupInfoFailedInner(0);
			}

			@Override
			public void onFailed(int statusCode, MtopResponse response, Object param) {
				if (listener != null)
					listener.onGetGroupInfoFailedInner(0);
			}

		});
	}
	
	
	/**
	 * Copies the server GroupInfo into a local Group. The owner id comes from the caller and the
	 * owner nick from the params provider, so the same server data can be tagged for whichever
	 * local account asks.
	 */
	public Group setGroupRelation(GroupInfo groupInfo, String ownerId) {
		Group session = new Group();
		session.setName(groupInfo.getName());
		session.setTag(groupInfo.getTag());
		session.setDynamicName(groupInfo.getDynamicName());
		session.setHeadUrl(groupInfo.getHeadPic());
		// The server notice string is wrapped in a GroupNotice, because Group holds a notice
		// object, not plain text.
		GroupNotice n = new GroupNotice();
		n.setNotice(groupInfo.getNotice());
		session.setNotice(n);
		session.setSummary(groupInfo.getSummary());
		session.setBizCount(groupInfo.getBizCount());
		session.setGroupUserCount(groupInfo.getGroupUserCount());
		session.setGroupUserCountIncDel(groupInfo.getGroupUserCountIncDel());
		session.setCheckinTypeList(groupInfo.getCheckinTypeList());
		// The cache time is stamped when the mapping happens, not taken from the server data.
		session.setCacheTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
		session.setType(groupInfo.getType());
		session.setUserIdList(groupInfo.getUserIdList());
		session.setCcode(groupInfo.getCcode());
		session.setOwnerId(ownerId);
		session.setOwner(AmpManager.getParamsProvider().getNick());
		return session;
	}
	
	/**
	 * 批量查询
	 * @param ccode
	 * @param startIndex 起始位置
	 * @param count 条数
	 * @param listener
	 */
	public void fetchStudioUserInfoBatchByIndex(final String ccode, final int startIndex, final int count, 
			final String ownerId, final MessageGroupUserInfoListener listener) {
		// Requests count members starting at startIndex and delivers them as a map from user id to
		// ContactInGroup.
		studioBusiness.getStudioUserInfoListByIndex(ccode, startIndex, count, 
				new AmpMtopRemoteListener() {

			@Override
			public void onSuccessed(int actionType, MtopResponse response, BaseOutDo resultObj, Object param) {
				if (resultObj instanceof MtopTaobaoAmpImGroupGetStudioGroupUserInfoListResponse) {
					MtopTaobaoAmpImGroupGetStudioGroupUserInfoListResponseData response1 = 
							((MtopTaobaoAmpImGroupGetStudioGroupUserInfoListResponse) resultObj).getData();
					if (response1 != null && response1.getResult() != null) {
						List<GroupUserInfo> list = response1.getResult();
						if(list != null){
							// LinkedHashMap keeps the server's order. If a user id appears twice,
							// the later entry replaces the value but keeps the first entry's
							// position.
							Map<Long, ContactInGroup> s = new LinkedHashMap<Long, ContactInGroup>();
							// An empty result list still counts as success and delivers an empty
							// map.
							for (int i = 0; i < list.size(); i++) {
								GroupUserInfo g = list.get(i);
								ContactInGroup session = new ContactInGroup();
								session.setGroupUserName(g.getGroupUserName());
								session.setIdentity(g.getIdentity());
								session.setHeadUrl(g.getHeadUrl());
								session.setGroupUserNick(g.getGroupUserNick());
								session.setNick(g.getNick());
								session.setOwnerId(ownerId);
								session.setOwner(AmpManager.getParamsProvider().getNick());
								// Every entry in one batch gets its own timestamp call, so cache
								// times within a batch may differ slightly.
								session.setCacheTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
								session.setUserId(g.getUserId());
								session.setCcode(g.getCcode());
								s.put(session.getUserId(), session);
							}
							// Only returns when a listener is present. With no listener, control
							// falls through to the failure log below even though the data was
							// parsed.
							if (listener != null) {
								listener.onGetGroupUserInfoSuccessInner(s);
								return;
							}
						}
					}
				}
				AmpLog.Logd(logTag, "fetchStudioUserInfoBatchByIndex failed: ccode=", ccode, " | startIndex=", startIndex, " | size=", count);
				if (listener !=  null)
					listener.onGetGroupUserInfoFailedInner("批量查询，直播室成员请求失败");
			}

			@Override
			public void onFailed(int actionType, MtopResponse response, Object param) {
				AmpLog.Logd(logTag, "fetchStudioUserInfoBatchByIndex failed: ccode=", ccode, " | startIndex=", startIndex, 
						" | size=", count, " | retMsg=", response.getRetMsg());
				// Uses the server's retMsg when it is not empty, otherwise the fixed fallback
				// text.
				if (listener != null)
					listener.onGetGroupUserInfoFailedInner(TextUtils.isEmpty(response.getRetMsg()) ? "批量查询，直播室成员请求失败" : response.getRetMsg());
			}

		});
	}
	
	
	/**
	 * 处理系统消息包
	 * @param update
	 */
	public void handleSystemMessage(AMPNotifyGroupUserUpdate update){
		// Any exception in building or sending, for example from an empty or null user id list, is
		// caught and logged. In that case neither the broadcast nor the event is sent.
		try {
			StudioImMessage imMessage = new StudioImMessage();
			// Content is stored as a JSON object with a single "content" key, and only when the
			// update's content is not empty. Otherwise the message content stays unset.
			if(!TextUtils.isEmpty(update.getContent())){
				JSONObject json = new JSONObject();
				json.put("content", update.getContent());
				imMessage.setContent(json.toJSONString());
			}
			imMessage.setDirection(MessageDirection.receive.code());
			imMessage.setSendTime(update.getTime());
			imMessage.setCcode(update.getCcode());
			// The first user id in the update is treated as the sender, and the same id is used
			// for the message code below.
			imMessage.setSenderId(update.getUserIdList().get(0));
			// The current local user is recorded as the receiving owner of this message.
			imMessage.setOwnerId(AmpManager.getParamsProvider().getUserId()); // 接收者
			imMessage.setOwner(AmpManager.getParamsProvider().getNick());   // 接收者
			imMessage.setType(MessageType.group.code());
			imMessage.setContentType(MessageContentType.system.code());
			// Sync id 0, since the message is built locally from a push notice and not pulled from
			// the sync stream.
			imMessage.setSyncId(0L);
			// The message code is derived from ccode, the first user id and the update time. Two
			// updates with the same three values therefore get the same code.
			String mCode = AmpSdkUtil.createGroupMessageCode(update.getCcode(), update.getUserIdList().get(0), update.getTime());
			// 消息的code
			imMessage.setCode(mCode);
			// 消息状态
			imMessage.setStatus(MessageStatusEx.send.code());
			// The group's picture and name stand in as the sender's head image and name for this
			// system message.
			imMessage.setSenderHeadUrl(update.getGroupHeadPic());
			imMessage.setSenderName(update.getGroupName());
			imMessage.setAddUserMap(update.getAddUserMap());
			imMessage.setOnlineCount(update.getOnlineCount());
			imMessage.setTotalCount(update.getTotalCount());

			// The broadcast carries the update type and the full user id list along with the
			// converted message, so receivers can see who was added or removed.
			AmpBroadcastHelper.sendAMPGroupSystemMsgBroadcast(AmpManager.getParamsProvider().getContext(), update.getCcode(),
					Constants.ChannelType.SYNIC_CHANNEL_ID.getValue(),  update.getUpdateType(), AmpSdkUtil.parseIMessageToAmpMessage(imMessage),
					update.getUserIdList());
			// 发送eventbus事件
			AmpEventPostHelper.postGroupOperationEvent(update.getCcode(), update.getUpdateType(), update.getUserIdList(), AmpSdkUtil.parseIMessageToAmpMessage(imMessage));
		}catch (Exception e){
			AmpLog.Loge(logTag, "handleSystemMessage error");
			e.printStackTrace();
		}
	}
}
