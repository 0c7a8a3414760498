/*
 * Builds and sends MTOP requests for group chat operations: creating, updating and deleting
 * groups, reading group info and ccode lists, and adding, updating, deleting and reading group
 * members. Each asynchronous method checks its arguments first; on bad input it logs an error and
 * returns without sending anything, so the listener is never called. Otherwise it copies the local
 * models (Group, ContactInGroup) into the wire models (GroupInfo, GroupUserInfo) and encodes them
 * as a map via MapUtil.beanToMap or as a JSON string. It then builds a RemoteBusiness with the
 * TTID from AmpManager's params provider, registers the caller's listener, enables the login UI,
 * sets Constants.WX_BIZ_ID and starts the request, and the result arrives through the listener.
 * The sync* methods instead block in AmpSdkUtil.syncProcessMtopResponse and return the parsed
 * object, or null. The only state the methods share is the log tag.
 */
package com.taobao.tao.amp.remote.business;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.db.model.ContactInGroup;
import com.taobao.tao.amp.db.model.Group;
import com.taobao.tao.amp.remote.mtop.group.addgroupuser.MtopTaobaoAmpImGroupAddGroupUserRequest;
import com.taobao.tao.amp.remote.mtop.group.addgroupuser.MtopTaobaoAmpImGroupAddGroupUserResponse;
import com.taobao.tao.amp.remote.mtop.group.addgroupuserlist.MtopTaobaoAmpImGroupAddGroupUserListRequest;
import com.taobao.tao.amp.remote.mtop.group.addgroupuserlist.MtopTaobaoAmpImGroupAddGroupUserListResponse;
import com.taobao.tao.amp.remote.mtop.group.creategroup.MtopTaobaoAmpImGroupCreateGroupRequest;
import com.taobao.tao.amp.remote.mtop.group.creategroup.MtopTaobaoAmpImGroupCreateGroupResponse;
import com.taobao.tao.amp.remote.mtop.group.deletegroup.MtopTaobaoAmpImGroupDeleteGroupRequest;
import com.taobao.tao.amp.remote.mtop.group.deletegroup.MtopTaobaoAmpImGroupDeleteGroupResponse;
import com.taobao.tao.amp.remote.mtop.group.deletegroupuser.MtopTaobaoAmpImGroupDeleteGroupUserRequest;
import com.taobao.tao.amp.remote.mtop.group.deletegroupuser.MtopTaobaoAmpImGroupDeleteGroupUserResponse;
import com.taobao.tao.amp.remote.mtop.group.deletegroupuserlist.MtopTaobaoAmpImGroupDeleteGroupUserListRequest;
import com.taobao.tao.amp.remote.mtop.group.deletegroupuserlist.MtopTaobaoAmpImGroupDeleteGroupUserListResponse;
import com.taobao.tao.amp.remote.mtop.group.getgroupccodelist.MtopTaobaoAmpImGroupGetGroupCcodeListRequest;
import com.taobao.tao.amp.remote.mtop.group.getgroupccodelist.MtopTaobaoAmpImGroupGetGroupCcodeListResponse;
import com.taobao.tao.amp.remote.mtop.group.getgroupinfo.MtopTaobaoAmpImGroupGetGroupInfoRequest;
import com.taobao.tao.amp.remote.mtop.group.getgroupinfo.MtopTaobaoAmpImGroupGetGroupInfoResponse;
import com.taobao.tao.amp.remote.mtop.group.getgroupinfolist.MtopTaobaoAmpImGroupGetGroupInfoListRequest;
import com.taobao.tao.amp.remote.mtop.group.getgroupinfolist.MtopTaobaoAmpImGroupGetGroupInfoListResponse;
import com.taobao.tao.amp.remote.mtop.group.getgroupinfolist.MtopTaobaoAmpImGroupGetGroupInfoListResponseData;
import com.taobao.tao.amp.remote.mtop.group.getgroupinfolistbyccodelist.MtopTaobaoAmpImGroupGetGroupInfoListByCcodeListRequest;
import com.taobao.tao.amp.remote.mtop.group.getgroupinfolistbyccodelist.MtopTaobaoAmpImGroupGetGroupInfoListByCcodeListResponse;
import com.taobao.tao.amp.remote.mtop.group.getgroupinfolistbyccodelist.MtopTaobaoAmpImGroupGetGroupInfoListByCcodeListResponseData;
import com.taobao.tao.amp.remote.mtop.group.getgroupuserinfo.MtopTaobaoAmpImGroupGetGroupUserInfoRequest;
import com.taobao.tao.amp.remote.mtop.group.getgroupuserinfo.MtopTaobaoAmpImGroupGetGroupUserInfoResponse;
import com.taobao.tao.amp.remote.mtop.group.getgroupuserinfolist.MtopTaobaoAmpImGroupGetGroupUserInfoListRequest;
import com.taobao.tao.amp.remote.mtop.group.getgroupuserinfolist.MtopTaobaoAmpImGroupGetGroupUserInfoListResponse;
import com.taobao.tao.amp.remote.mtop.group.getgroupuserinfolist.MtopTaobaoAmpImGroupGetGroupUserInfoListResponseData;
import com.taobao.tao.amp.remote.mtop.group.getgroupuserinfolistbyuseridlist.MtopTaobaoAmpImGroupGetGroupUserInfoListByUserIdListRequest;
import com.taobao.tao.amp.remote.mtop.group.getgroupuserinfolistbyuseridlist.MtopTaobaoAmpImGroupGetGroupUserInfoListByUserIdListResponse;
import com.taobao.tao.amp.remote.mtop.group.getgroupuserinfolistbyuseridlist.MtopTaobaoAmpImGroupGetGroupUserInfoListByUserIdListResponseData;
import com.taobao.tao.amp.remote.mtop.group.getgroupuserinfonotnull.MtopTaobaoAmpImGroupGetGroupUserInfoNotNullRequest;
import com.taobao.tao.amp.remote.mtop.group.getgroupuserinfonotnull.MtopTaobaoAmpImGroupGetGroupUserInfoNotNullResponse;
import com.taobao.tao.amp.remote.mtop.group.getgroupuserinfonotnulllistbyuseridlist.MtopTaobaoAmpImGroupGetGroupUserInfoNotNullListByUserIdListRequest;
import com.taobao.tao.amp.remote.mtop.group.getgroupuserinfonotnulllistbyuseridlist.MtopTaobaoAmpImGroupGetGroupUserInfoNotNullListByUserIdListResponse;
import com.taobao.tao.amp.remote.mtop.group.getgroupuserinfonotnulllistbyuseridlist.MtopTaobaoAmpImGroupGetGroupUserInfoNotNullListByUserIdListResponseData;
import com.taobao.tao.amp.remote.mtop.group.updategroup.MtopTaobaoAmpImGroupUpdateGroupRequest;
import com.taobao.tao.amp.remote.mtop.group.updategroup.MtopTaobaoAmpImGroupUpdateGroupResponse;
import com.taobao.tao.amp.remote.mtop.group.updategroupuser.MtopTaobaoAmpImGroupUpdateGroupUserRequest;
import com.taobao.tao.amp.remote.mtop.group.updategroupuser.MtopTaobaoAmpImGroupUpdateGroupUserResponse;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.wireless.amp.im.api.enu.GroupUserIdentity;
import com.taobao.wireless.amp.im.api.model.GroupInfo;
import com.taobao.wireless.amp.im.api.model.GroupUserInfo;
import com.taobao.wireless.amp.im.api.util.MapUtil;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MethodEnum;

public class GroupBusiness {
	/**
	 * Prefix passed to every AmpLog call in this class; it is the only field, so instances carry
	 * no request state and one instance can serve any number of calls.
	 */
	private String logTag = "amp_sdk:GroupBusiness";

	/**
	 * Sends a new group and, optionally, its first members in one POST request. A null groupInfo
	 * is logged and nothing is sent. Only ccode, type, checkinTypeList, name and tag are copied
	 * into the request; notice and userIdList are not, unlike updateGroup.
	 */
	public void createGroup(Group groupInfo, List<ContactInGroup> groupUserList, IRemoteBaseListener listener){
		AmpLog.Logd(logTag, "createGroup groupInfo= ", (groupInfo == null ? "null" : groupInfo.toString()));
		if(groupInfo == null){
			AmpLog.Loge(logTag, "groupinfo is null");
		}
		else{
			MtopTaobaoAmpImGroupCreateGroupRequest mtopRequest = new MtopTaobaoAmpImGroupCreateGroupRequest();

			GroupInfo groupInfoRequest = new GroupInfo();
			groupInfoRequest.setCcode(groupInfo.getCcode());
			groupInfoRequest.setType(groupInfo.getType());
			groupInfoRequest.setCheckinTypeList(groupInfo.getCheckinTypeList());
			groupInfoRequest.setName(groupInfo.getName());
			groupInfoRequest.setTag(groupInfo.getTag());
			// With a null member list no member JSON is set on the request at all; an empty list
			// still gets serialized, giving the JSON text "[]".
			if(groupUserList != null){
				List<GroupUserInfo> groupUserInfoList = new ArrayList<GroupUserInfo>();
				for(ContactInGroup contactInGroup : groupUserList){
					// Null entries are skipped, so an input of [a, null, b] produces a two-element
					// JSON array.
					if(contactInGroup != null){
						GroupUserInfo groupUserInfo = new GroupUserInfo();
						// No ccode is set per member here, unlike addGroupUser; the group's ccode
						// travels only inside the group map.
						groupUserInfo.setUserId(contactInGroup.getUserId());
						groupUserInfo.setGroupUserName(contactInGroup.getGroupUserName());
						groupUserInfo.setGroupUserNick(contactInGroup.getGroupUserNick());
						groupUserInfo.setIdentity(contactInGroup.getIdentity());
						groupUserInfoList.add(groupUserInfo);
					}

				}
				// Members go out as one JSON string, while the group itself goes out as a map; the
				// two request fields use different encodings.
				String groupUserList_json = JSONArray.toJSONString(groupUserInfoList);
				AmpLog.Logd(logTag, "GroupUserInfoListJson: ", groupUserList_json);
				mtopRequest.setGroupUserInfoListJson(groupUserList_json);

			}

			// The request's group field takes a map, so the GroupInfo bean is flattened with
			// MapUtil.beanToMap rather than sent as an object.
			mtopRequest.setGroupInfo(MapUtil.beanToMap(groupInfoRequest));

			// The listener is attached before startRequest, so it receives the parsed
			// MtopTaobaoAmpImGroupCreateGroupResponse. This is the only method in the class that
			// sets the HTTP method explicitly (POST); every other builder chain keeps the
			// RemoteBusiness default.
			RemoteBusiness business = (RemoteBusiness) RemoteBusiness.build(mtopRequest, AmpManager.getParamsProvider().getTTID())
					.registeListener(listener)
					.showLoginUI(true)
					.reqMethod(MethodEnum.POST);
			// The framework-level biz id is always Constants.WX_BIZ_ID; it must be set before
			// startRequest so that it applies to the request being sent.
			business.setBizId(Constants.WX_BIZ_ID);
			business.startRequest(MtopTaobaoAmpImGroupCreateGroupResponse.class);
		}

	}

	/**
	 * Sends changed group fields for the group named by its ccode. A null groupInfo is logged and
	 * nothing is sent. Name, tag and type are always copied, even when null, while the checkin
	 * list, notice and user id list are copied only when they hold something.
	 */
	public void updateGroup(Group groupInfo, IRemoteBaseListener listener){
		AmpLog.Logd(logTag, "updateGroup groupInfo= ", (groupInfo == null ? "null" : groupInfo.toString()));
		if(groupInfo == null){
			AmpLog.Loge(logTag, "groupinfo is null");
		}
		else{
			MtopTaobaoAmpImGroupUpdateGroupRequest mtopRequest = new MtopTaobaoAmpImGroupUpdateGroupRequest();

			GroupInfo groupInfoRequest = new GroupInfo();
			groupInfoRequest.setCcode(groupInfo.getCcode());

			// A null or empty checkin list leaves the field at the GroupInfo default instead of
			// copying an empty list.
			if(groupInfo.getCheckinTypeList() != null && groupInfo.getCheckinTypeList().size() > 0){
				groupInfoRequest.setCheckinTypeList(groupInfo.getCheckinTypeList());
			}

			groupInfoRequest.setName(groupInfo.getName());

			// The notice is a nested object whose text is read through getNotice().getNotice();
			// checking the outer object first avoids a NullPointerException, and a null or empty
			// text is not copied.
			if(groupInfo.getNotice() != null && ! TextUtils.isEmpty(groupInfo.getNotice().getNotice())){
				groupInfoRequest.setNotice(groupInfo.getNotice().getNotice());
			}

			groupInfoRequest.setTag(groupInfo.getTag());

			groupInfoRequest.setType(groupInfo.getType());

			// Same rule as the checkin list: a null or empty user id list is not copied.
			if(groupInfo.getUserIdList() != null && groupInfo.getUserIdList().size() > 0){
				groupInfoRequest.setUserIdList(groupInfo.getUserIdList());
			}


			mtopRequest.setGroupInfo(MapUtil.beanToMap(groupInfoRequest));

			// No reqMethod call here, so the builder's default HTTP method is used.
			RemoteBusiness business = RemoteBusiness.build(mtopRequest, AmpManager.getParamsProvider().getTTID())
					.registeListener(listener)
					.showLoginUI(true);
			business.setBizId(Constants.WX_BIZ_ID);
			business.startRequest(MtopTaobaoAmpImGroupUpdateGroupResponse.class);
		}
	}

	/**
	 * Deletes a group by ccode. TextUtils.isEmpty treats both null and "" as missing, and in that
	 * case only an error is logged.
	 */
	public void deleteGroup(String ccode, IRemoteBaseListener listener){
		AmpLog.Logd(logTag, "deleteGroup ccode= ", ccode);
		if(TextUtils.isEmpty(ccode)){
			AmpLog.Loge(logTag, "ccode is null");
		}else{
			MtopTaobaoAmpImGroupDeleteGroupRequest mtopRequest = new MtopTaobaoAmpImGroupDeleteGroupRequest();
			mtopRequest.setCcode(ccode);

			RemoteBusiness business = RemoteBusiness.build(mtopRequest, AmpManager.getParamsProvider().getTTID())
					.registeListener(listener)
					.showLoginUI(true);
			business.setBizId(Constants.WX_BIZ_ID);
			business.startRequest(MtopTaobaoAmpImGroupDeleteGroupResponse.class);
		}
	}

	/**
	 * Fetches one group's info asynchronously; the listener receives a
	 * MtopTaobaoAmpImGroupGetGroupInfoResponse. Null or empty ccode sends nothing.
	 */
	public void getGroupInfo(String ccode, IRemoteBaseListener listener) {
		AmpLog.Logd(logTag, "getGroupInfo ccode= ", ccode);
		if(TextUtils.isEmpty(ccode)){
			AmpLog.Loge(logTag, "ccode is null");
		}else{
			MtopTaobaoAmpImGroupGetGroupInfoRequest mtopRequest = new MtopTaobaoAmpImGroupGetGroupInfoRequest();
			mtopRequest.setCcode(ccode);

			RemoteBusiness business = RemoteBusiness.build(mtopRequest, AmpManager.getParamsProvider().getTTID())
					.registeListener(listener)
					.showLoginUI(true);
			business.setBizId(Constants.WX_BIZ_ID);
			business.startRequest(MtopTaobaoAmpImGroupGetGroupInfoResponse.class);
		}
	}

    /**
     * Blocking form of getGroupInfo. It returns null immediately for a null or empty ccode;
     * otherwise it returns what syncProcessMtopResponse yields parsed as GroupInfo, which may
     * itself be null, so callers must check for null in both cases. The last argument is null,
     * where the batch member lookups pass the caller's errorTypeList.
     */
    public GroupInfo syncGetGroupInfo(String ccode) {
        AmpLog.Logd(logTag, "syncGetGroupInfo ccode= ", ccode);
        if (TextUtils.isEmpty(ccode)) {
            AmpLog.Loge(logTag, "ccode is null");
            return null;
        } else {
            MtopTaobaoAmpImGroupGetGroupInfoRequest mtopRequest = new MtopTaobaoAmpImGroupGetGroupInfoRequest();
            mtopRequest.setCcode(ccode);
            GroupInfo groupInfo = AmpSdkUtil.syncProcessMtopResponse(mtopRequest, MtopTaobaoAmpImGroupGetGroupInfoResponse.class, GroupInfo.class, true, null);

            return groupInfo;
        }
    }
    
	/**
	 * Requests the group ccode list for a business id. Only negative ids are rejected: bizId 0 is
	 * sent and -1 logs "bizId is wrong". The bizId argument becomes a request field; it is
	 * separate from the framework biz id, which is always Constants.WX_BIZ_ID.
	 */
	public void getGroupCcodeList(long bizId, IRemoteBaseListener listener) {
		AmpLog.Logd(logTag, "getGroupCcodeList bizId= ", bizId);
		if(bizId < 0){
			AmpLog.Loge(logTag, "bizId is wrong");
		}else{
			MtopTaobaoAmpImGroupGetGroupCcodeListRequest mtopRequest = new MtopTaobaoAmpImGroupGetGroupCcodeListRequest();
			mtopRequest.setBizId(bizId);

			RemoteBusiness business = RemoteBusiness.build(mtopRequest, AmpManager.getParamsProvider().getTTID())
					.registeListener(listener)
					.showLoginUI(true);
			business.setBizId(Constants.WX_BIZ_ID);
			business.startRequest(MtopTaobaoAmpImGroupGetGroupCcodeListResponse.class);
		}
	}

	/**
	 * Fetches info for several groups at once. The debug log joins the ccodes with commas, e.g.
	 * ["g1","g2"] logs "g1,g2". A null or empty list logs an error and nothing is sent.
	 */
	public void getGroupInfoListByCcodeList(List<String> ccodeList, IRemoteBaseListener listener){
		AmpLog.Logd(logTag, "getGroupInfoListByCcodeList ccodeList= ", (ccodeList == null ? "null" : TextUtils.join(",", ccodeList)));
		if(ccodeList != null && ccodeList.size() > 0){
			MtopTaobaoAmpImGroupGetGroupInfoListByCcodeListRequest mtopRequest = new MtopTaobaoAmpImGroupGetGroupInfoListByCcodeListRequest();
			mtopRequest.setCcodeList(ccodeList);

			RemoteBusiness business = RemoteBusiness.build(mtopRequest, AmpManager.getParamsProvider().getTTID())
					.registeListener(listener)
					.showLoginUI(true);
			business.setBizId(Constants.WX_BIZ_ID);
			business.startRequest(MtopTaobaoAmpImGroupGetGroupInfoListByCcodeListResponse.class);
		}
		else{
			AmpLog.Loge(logTag, "ccodeList is null");
		}
	}

	/**
	 * Blocking form of getGroupInfoList. It returns null for a negative bizId, for a null response
	 * or for a null result list; otherwise it returns the server's list as it is, including an
	 * empty one, unlike syncGetGroupUserInfoList, which turns empty into null.
	 */
	public List<GroupInfo> syncGetGroupInfoBatchFromRemote(long bizId,String groupType) {
		List<GroupInfo> groupList = null;

		AmpLog.Logd(logTag, "syncGetGroupInfoBatchFromRemote bizId= ", bizId);
		if(bizId < 0){
			AmpLog.Loge(logTag, "bizId is wrong");
		}else{
			MtopTaobaoAmpImGroupGetGroupInfoListRequest mtopRequest = new MtopTaobaoAmpImGroupGetGroupInfoListRequest();
			mtopRequest.setBizId(bizId);
			// The group type is set only when non-empty; with null or "" the request's type field
			// stays unset.
			if(!TextUtils.isEmpty(groupType)){
				mtopRequest.setGroupType(groupType);
			}

			MtopTaobaoAmpImGroupGetGroupInfoListResponseData response = AmpSdkUtil.syncProcessMtopResponse(mtopRequest,
					MtopTaobaoAmpImGroupGetGroupInfoListResponse.class,
					MtopTaobaoAmpImGroupGetGroupInfoListResponseData.class,true, null);

			// Both checks must pass before groupList is set; otherwise it keeps its initial null.
			if(response != null){
				if(response.getResult() != null){
					groupList = response.getResult();
				}
			}

		}

		return groupList;
	}

	/**
	 * Blocking lookup of groups by ccode list, using the same request as
	 * getGroupInfoListByCcodeList. A null or empty list returns null without sending; otherwise it
	 * returns the response's result list, or null when the response or its result is null.
	 */
	public List<GroupInfo> syncGetGroupInfoBatchFromRemote(List<String> ccodeList) {
		List<GroupInfo> groupList = null;

		if(ccodeList == null || ccodeList.size() == 0){
			AmpLog.Loge(logTag, "getBatchGroupInfoBusiness:param error");
		}else{

			AmpLog.Logd(logTag, "syncGetGroupInfoBatchFromRemote:uids=",ccodeList);

			MtopTaobaoAmpImGroupGetGroupInfoListByCcodeListRequest mtopRequest = new MtopTaobaoAmpImGroupGetGroupInfoListByCcodeListRequest();
			mtopRequest.setCcodeList(ccodeList);

			MtopTaobaoAmpImGroupGetGroupInfoListByCcodeListResponseData response = AmpSdkUtil.syncProcessMtopResponse(mtopRequest,
					MtopTaobaoAmpImGroupGetGroupInfoListByCcodeListResponse.class,
					MtopTaobaoAmpImGroupGetGroupInfoListByCcodeListResponseData.class,true, null);

			if(response != null){
				if(response.getResult() != null){
					groupList = response.getResult();
				}
			}

		}

		return groupList;
	}

	/**
	 * Asynchronous counterpart of syncGetGroupInfoBatchFromRemote(bizId, groupType), with the same
	 * negative-bizId rejection and optional group type. Note the parameter order: the listener
	 * comes before groupType.
	 */
	public void getGroupInfoList(long bizId,IRemoteBaseListener listener, String groupType) {
		AmpLog.Logd(logTag, "getGroupInfoList bizId= ", bizId);
		if(bizId < 0){
			AmpLog.Loge(logTag, "bizId is wrong");
		}else{
			MtopTaobaoAmpImGroupGetGroupInfoListRequest mtopRequest = new MtopTaobaoAmpImGroupGetGroupInfoListRequest();
			mtopRequest.setBizId(bizId);
			if(!TextUtils.isEmpty(groupType)){
				mtopRequest.setGroupType(groupType);
			}
			RemoteBusiness business = RemoteBusiness.build(mtopRequest, AmpManager.getParamsProvider().getTTID())
					.registeListener(listener)
					.showLoginUI(true);
			business.setBizId(Constants.WX_BIZ_ID);
			business.startRequest(MtopTaobaoAmpImGroupGetGroupInfoListResponse.class);
		}
	}

	/**
	 * Adds one member. Only a null contact is rejected; its ccode, names, identity and user id are
	 * copied as they are into a GroupUserInfo, which is flattened to a map for the request.
	 */
	public void addGroupUser(ContactInGroup contactInGroup,IRemoteBaseListener listener) {
		AmpLog.Logd(logTag, "addGroupUser contactInGroup= ", (contactInGroup == null ? "null" : contactInGroup.toString()));
		if(contactInGroup == null){
			AmpLog.Loge(logTag, "contactInGroup is null");
		}else{
			MtopTaobaoAmpImGroupAddGroupUserRequest mtopRequest = new MtopTaobaoAmpImGroupAddGroupUserRequest();

			GroupUserInfo groupUserInfo = new GroupUserInfo();
			// Here the target group comes from the contact's own ccode, since this request has no
			// separate ccode field set.
			groupUserInfo.setCcode(contactInGroup.getCcode());
			groupUserInfo.setGroupUserName(contactInGroup.getGroupUserName());
			groupUserInfo.setGroupUserNick(contactInGroup.getGroupUserNick());
			groupUserInfo.setIdentity(contactInGroup.getIdentity());
			groupUserInfo.setUserId(contactInGroup.getUserId());
			
			mtopRequest.setGroupUserInfo(MapUtil.beanToMap(groupUserInfo));

			RemoteBusiness business = RemoteBusiness.build(mtopRequest, AmpManager.getParamsProvider().getTTID())
					.registeListener(listener)
					.showLoginUI(true);
			business.setBizId(Constants.WX_BIZ_ID);
			business.startRequest(MtopTaobaoAmpImGroupAddGroupUserResponse.class);
		}

	}

	/**
	 * Adds several members to the group named by ccode. The list is checked before the ccode, so
	 * when both are missing only "contactInGroupList is null" is logged. The opening debug log
	 * prints only its label.
	 */
	public void addGroupUserList(List<ContactInGroup> contactInGroupList, String ccode, IRemoteBaseListener listener){
		AmpLog.Logd(logTag, "addGroupUserList contactInGroup= ");
		if(contactInGroupList == null || contactInGroupList.size() <= 0){
			AmpLog.Loge(logTag, "contactInGroupList is null");
		}
		else{
			if(TextUtils.isEmpty(ccode)){
				AmpLog.Loge(logTag, "ccode is null");
			}
			else{
				MtopTaobaoAmpImGroupAddGroupUserListRequest mtopRequest = new MtopTaobaoAmpImGroupAddGroupUserListRequest();
				List<GroupUserInfo> groupUserInfoList = new ArrayList<GroupUserInfo>();
				for(ContactInGroup contactInGroup : contactInGroupList){
					GroupUserInfo groupUserInfo = new GroupUserInfo();
					// Each member keeps its own ccode inside the JSON while the ccode argument is
					// set separately on the request; the two are not compared with each other.
					groupUserInfo.setCcode(contactInGroup.getCcode());
					groupUserInfo.setGroupUserName(contactInGroup.getGroupUserName());
					groupUserInfo.setGroupUserNick(contactInGroup.getGroupUserNick());
					groupUserInfo.setIdentity(contactInGroup.getIdentity());
					groupUserInfo.setUserId(contactInGroup.getUserId());
					groupUserInfoList.add(groupUserInfo);
				}
				// Members are sent as a JSON array string, the same encoding createGroup uses.
				String groupUserInfoListJson = JSONArray.toJSONString(groupUserInfoList);
				AmpLog.Logd(logTag, "groupUserInfoListJson= ", groupUserInfoListJson);

				mtopRequest.setCcode(ccode);
				mtopRequest.setGroupUserInfoListJson(groupUserInfoListJson);
				RemoteBusiness business = RemoteBusiness.build(mtopRequest, AmpManager.getParamsProvider().getTTID())
						.registeListener(listener)
						.showLoginUI(true);
				business.setBizId(Constants.WX_BIZ_ID);
				business.startRequest(MtopTaobaoAmpImGroupAddGroupUserListResponse.class);
			}
		}
	}

	/**
	 * Removes one member. The id must be strictly positive (0 and negatives are rejected) and is
	 * checked before the ccode, so only the first failing check is logged.
	 */
	public void deleteGroupUser(long groupUserId,String ccode, IRemoteBaseListener listener) {
		AmpLog.Logd(logTag, "deleteGroupUser groupUserId=", groupUserId, " | ccode=", ccode);
		if(groupUserId <= 0){
			AmpLog.Loge(logTag,"groupUserId is null");
		}else if(TextUtils.isEmpty(ccode)){
			AmpLog.Loge(logTag,"ccode is null");
		}else{
			MtopTaobaoAmpImGroupDeleteGroupUserRequest mtopRequest = new MtopTaobaoAmpImGroupDeleteGroupUserRequest();
			mtopRequest.setCcode(ccode);
			mtopRequest.setGroupUserId(groupUserId);

			RemoteBusiness business = RemoteBusiness.build(mtopRequest, AmpManager.getParamsProvider().getTTID())
					.registeListener(listener)
					.showLoginUI(true);
			business.setBizId(Constants.WX_BIZ_ID);
			business.startRequest(MtopTaobaoAmpImGroupDeleteGroupUserResponse.class);
		}
	}
	
	/**
	 * Removes several members by id. The list must be non-null and non-empty and the ccode
	 * non-empty; the ids themselves are passed on unchecked.
	 */
	public void deleteGroupUserList(List<Long> groupUserIdList,String ccode, IRemoteBaseListener listener) {
		AmpLog.Logd(logTag, "deleteGroupUserList ccode=", ccode);
		if(groupUserIdList == null || groupUserIdList.size() <= 0){
			AmpLog.Loge(logTag, "groupUserIdList is null");
		}else{
			if(TextUtils.isEmpty(ccode)){
				AmpLog.Loge(logTag, "ccode is null");
			}else{
				MtopTaobaoAmpImGroupDeleteGroupUserListRequest mtopRequest = new MtopTaobaoAmpImGroupDeleteGroupUserListRequest();
				mtopRequest.setCcode(ccode);
				mtopRequest.setGroupUserIdList(groupUserIdList);
				
				RemoteBusiness business = RemoteBusiness.build(mtopRequest, AmpManager.getParamsProvider().getTTID())
						.registeListener(listener)
						.showLoginUI(true);
				business.setBizId(Constants.WX_BIZ_ID);
				business.startRequest(MtopTaobaoAmpImGroupDeleteGroupUserListResponse.class);
			}
		}
	}

	/**
	 * Sends a member's new details. It uses the same field mapping as addGroupUser and differs
	 * only in the request and response classes, so it too takes the group from the contact's own
	 * ccode.
	 */
	public void updateGroupUser(ContactInGroup contactInGroup,IRemoteBaseListener listener) {
		AmpLog.Logd(logTag, "updateGroupUser contactInGroup=", (contactInGroup == null ? "null" : contactInGroup.toString()));
		if(contactInGroup == null){
			AmpLog.Loge(logTag,"contactInGroup is null");
		}else{
			MtopTaobaoAmpImGroupUpdateGroupUserRequest mtopRequest = new MtopTaobaoAmpImGroupUpdateGroupUserRequest();

			GroupUserInfo groupUserInfo = new GroupUserInfo();
			groupUserInfo.setCcode(contactInGroup.getCcode());
			groupUserInfo.setGroupUserName(contactInGroup.getGroupUserName());
			groupUserInfo.setGroupUserNick(contactInGroup.getGroupUserNick());
			groupUserInfo.setIdentity(contactInGroup.getIdentity());
			groupUserInfo.setUserId(contactInGroup.getUserId());
			
			mtopRequest.setGroupUserInfo(MapUtil.beanToMap(groupUserInfo));

			RemoteBusiness business = RemoteBusiness.build(mtopRequest, AmpManager.getParamsProvider().getTTID())
					.registeListener(listener)
					.showLoginUI(true);
			business.setBizId(Constants.WX_BIZ_ID);
			business.startRequest(MtopTaobaoAmpImGroupUpdateGroupUserResponse.class);
		}
	}

	/**
	 * Fetches one member asynchronously. It needs a strictly positive id and a non-empty ccode,
	 * checked in that order.
	 */
	public void getGroupUserInfo(long groupUserId,String ccode, IRemoteBaseListener listener) {
		AmpLog.Logd(logTag, "getGroupUserInfo groupUserId= ", groupUserId, " | ccode= ", ccode);
		if(groupUserId <= 0){
			AmpLog.Loge(logTag, "groupUserId is wrong");
		}else if(TextUtils.isEmpty(ccode)) {
			AmpLog.Loge(logTag, "ccode is null");
		}else{
			MtopTaobaoAmpImGroupGetGroupUserInfoRequest mtopRequest = new MtopTaobaoAmpImGroupGetGroupUserInfoRequest();
			mtopRequest.setGroupUserId(groupUserId);
			mtopRequest.setCcode(ccode);
			
			RemoteBusiness business = RemoteBusiness.build(mtopRequest, AmpManager.getParamsProvider().getTTID())
					.registeListener(listener)
					.showLoginUI(true);
			business.setBizId(Constants.WX_BIZ_ID);
			business.startRequest(MtopTaobaoAmpImGroupGetGroupUserInfoResponse.class);
		}
	}

	/**
	 * Same checks and fields as getGroupUserInfo; in this code it differs only in the request and
	 * response classes it uses.
	 */
	public void getGroupUserInfoNotNull(long groupUserId,String ccode, IRemoteBaseListener listener) {
		AmpLog.Logd(logTag, "getGroupUserInfoNotNull groupUserId= ", groupUserId, " | ccode= ", ccode);
		if(groupUserId <= 0){
			AmpLog.Loge(logTag, "groupUserId is wrong");
		}else if(TextUtils.isEmpty(ccode)) {
			AmpLog.Loge(logTag, "ccode is null");
		}else{
			MtopTaobaoAmpImGroupGetGroupUserInfoNotNullRequest mtopRequest = new MtopTaobaoAmpImGroupGetGroupUserInfoNotNullRequest();
			mtopRequest.setGroupUserId(groupUserId);
			mtopRequest.setCcode(ccode);
			
			RemoteBusiness business = RemoteBusiness.build(mtopRequest, AmpManager.getParamsProvider().getTTID())
					.registeListener(listener)
					.showLoginUI(true);
			business.setBizId(Constants.WX_BIZ_ID);
			business.startRequest(MtopTaobaoAmpImGroupGetGroupUserInfoNotNullResponse.class);
		}
	}
    
    /**
     * Blocking form of getGroupUserInfo. It returns null without sending for a non-positive id or
     * an empty ccode, and otherwise returns the parsed GroupUserInfo, which may also be null.
     */
    public GroupUserInfo syncGetGroupUserInfo(long groupUserId, String ccode) {
        AmpLog.Logd(logTag, "syncGetGroupUserInfo groupUserId= ", groupUserId, " | ccode= ", ccode);
        if (groupUserId <= 0) {
            AmpLog.Loge(logTag, "groupUserId is wrong");
            return null;
        } else if (TextUtils.isEmpty(ccode)) {
            AmpLog.Loge(logTag, "ccode is null");
            return null;
        } else {
            MtopTaobaoAmpImGroupGetGroupUserInfoRequest mtopRequest = new MtopTaobaoAmpImGroupGetGroupUserInfoRequest();
            mtopRequest.setGroupUserId(groupUserId);
            mtopRequest.setCcode(ccode);
            GroupUserInfo groupUserInfo = AmpSdkUtil.syncProcessMtopResponse(mtopRequest, MtopTaobaoAmpImGroupGetGroupUserInfoResponse.class, GroupUserInfo.class, true, null);
            return groupUserInfo;
        }
    }
    
    /**
     * Blocking form of getGroupUserInfoNotNull. It has the same validation and null returns as
     * syncGetGroupUserInfo, with the NotNull request and response types.
     */
    public GroupUserInfo syncGetGroupUserInfoNotNull(long groupUserId, String ccode) {
        AmpLog.Logd(logTag, "syncGetGroupUserInfoNotNull groupUserId= ", groupUserId, " | ccode= ", ccode);
        if (groupUserId <= 0) {
            AmpLog.Loge(logTag, "groupUserId is wrong");
            return null;
        } else if (TextUtils.isEmpty(ccode)) {
            AmpLog.Loge(logTag, "ccode is null");
            return null;
        } else {
            MtopTaobaoAmpImGroupGetGroupUserInfoNotNullRequest mtopRequest = new MtopTaobaoAmpImGroupGetGroupUserInfoNotNullRequest();
            mtopRequest.setGroupUserId(groupUserId);
            mtopRequest.setCcode(ccode);
            GroupUserInfo groupUserInfo = AmpSdkUtil.syncProcessMtopResponse(mtopRequest, MtopTaobaoAmpImGroupGetGroupUserInfoNotNullResponse.class, GroupUserInfo.class, true, null);
            return groupUserInfo;
        }
    }

	/**
	 * Fetches several members by id, optionally limited to some identities. A null or empty id
	 * list is logged before the ccode check, and either failure sends nothing.
	 */
	public void getGroupUserInfoListByUserIdList(List<Long> groupUserIdList,String ccode, List<GroupUserIdentity> identityList, IRemoteBaseListener listener) {
		AmpLog.Logd(logTag, "getGroupUserInfoListByUserIdList ccode=", ccode);
		if(groupUserIdList == null || groupUserIdList.size() <= 0){
			AmpLog.Loge(logTag,"groupUserIdList is null");
		}else if(TextUtils.isEmpty(ccode)){
			AmpLog.Loge(logTag,"ccode is null");
		}else{
			MtopTaobaoAmpImGroupGetGroupUserInfoListByUserIdListRequest mtopRequest = new MtopTaobaoAmpImGroupGetGroupUserInfoListByUserIdListRequest();
			mtopRequest.setCcode(ccode);
			
			mtopRequest.setGroupUserIdList(groupUserIdList);
			// Identities are sent as their code() strings in input order, e.g. [A, B] becomes
			// [A.code(), B.code()]. A null or empty identity list leaves the filter unset.
			if(identityList != null && identityList.size() > 0){
				List<String> identityCodeList = new ArrayList<String>();
				for(GroupUserIdentity groupUserIdentity : identityList){
					identityCodeList.add(groupUserIdentity.code());
				}
				mtopRequest.setIdentityList(identityCodeList);
			}
			RemoteBusiness business = RemoteBusiness.build(mtopRequest, AmpManager.getParamsProvider().getTTID())
					.registeListener(listener)
					.showLoginUI(true);
			business.setBizId(Constants.WX_BIZ_ID);
			business.startRequest(MtopTaobaoAmpImGroupGetGroupUserInfoListByUserIdListResponse.class);
		}
	}

	/**
	 * Same validation and identity-code mapping as getGroupUserInfoListByUserIdList, using the
	 * NotNull request and response types.
	 */
	public void getGroupUserInfoNotNullListByUserIdList(List<Long> groupUserIdList,String ccode, List<GroupUserIdentity> identityList, IRemoteBaseListener listener) {
		AmpLog.Logd(logTag, "getGroupUserInfoNotNullListByUserIdList ccode=", ccode);
		if(groupUserIdList == null || groupUserIdList.size() <= 0){
			AmpLog.Loge(logTag,"groupUserIdList is null");
		}else if(TextUtils.isEmpty(ccode)){
			AmpLog.Loge(logTag,"ccode is null");
		}else{
			MtopTaobaoAmpImGroupGetGroupUserInfoNotNullListByUserIdListRequest mtopRequest = new MtopTaobaoAmpImGroupGetGroupUserInfoNotNullListByUserIdListRequest();
			mtopRequest.setCcode(ccode);
			
			mtopRequest.setGroupUserIdList(groupUserIdList);
			if(identityList != null && identityList.size() > 0){
				List<String> identityCodeList = new ArrayList<String>();
				for(GroupUserIdentity groupUserIdentity : identityList){
					identityCodeList.add(groupUserIdentity.code());
				}
				mtopRequest.setIdentityList(identityCodeList);
			}
			
			RemoteBusiness business = RemoteBusiness.build(mtopRequest, AmpManager.getParamsProvider().getTTID())
					.registeListener(listener)
					.showLoginUI(true);
			business.setBizId(Constants.WX_BIZ_ID);
			business.startRequest(MtopTaobaoAmpImGroupGetGroupUserInfoNotNullListByUserIdListResponse.class);
		}
	}

	/**
	 * Fetches all members of a group, optionally limited to some identities. Only the ccode is
	 * required; the identity filter follows the same code() mapping as the other list calls.
	 */
	public void getGroupUserInfoList(String ccode, List<GroupUserIdentity> identityList, IRemoteBaseListener listener) {
		AmpLog.Logd(logTag, "getGroupUserInfoList ccode=", ccode);
		if(TextUtils.isEmpty(ccode)){
			AmpLog.Loge(logTag,"ccode is null");
		}else{
			MtopTaobaoAmpImGroupGetGroupUserInfoListRequest mtopRequest = new MtopTaobaoAmpImGroupGetGroupUserInfoListRequest();
			mtopRequest.setCcode(ccode);
			if(identityList != null && identityList.size() > 0){
				List<String> identityCodeList = new ArrayList<String>();
				for(GroupUserIdentity groupUserIdentity : identityList){
					identityCodeList.add(groupUserIdentity.code());
				}
				mtopRequest.setIdentityList(identityCodeList);
			}
			
			RemoteBusiness business = RemoteBusiness.build(mtopRequest, AmpManager.getParamsProvider().getTTID())
					.registeListener(listener)
					.showLoginUI(true);
			business.setBizId(Constants.WX_BIZ_ID);
			business.startRequest(MtopTaobaoAmpImGroupGetGroupUserInfoListResponse.class);
		}
	}
	
	/**
	 * Blocking form of getGroupUserInfoList. It returns null for an empty ccode, a null response,
	 * a null result or an empty result, so a null return does not tell the caller whether the call
	 * failed or the group simply had no matching members.
	 */
	public List<GroupUserInfo> syncGetGroupUserInfoList(String ccode, List<GroupUserIdentity> identityList) {
	    AmpLog.Logd(logTag, "syncGetGroupUserInfoList ccode=", ccode);
	    if(TextUtils.isEmpty(ccode)){
            AmpLog.Loge(logTag,"ccode is null");
            return null;
        }
	    
	    MtopTaobaoAmpImGroupGetGroupUserInfoListRequest mtopRequest = new MtopTaobaoAmpImGroupGetGroupUserInfoListRequest();
        mtopRequest.setCcode(ccode);
        if (identityList != null && identityList.size() > 0) {
            List<String> identityCodeList = new ArrayList<String>();
            for (GroupUserIdentity groupUserIdentity : identityList) {
                identityCodeList.add(groupUserIdentity.code());
            }
            mtopRequest.setIdentityList(identityCodeList);
        }
        
        MtopTaobaoAmpImGroupGetGroupUserInfoListResponseData responseData = AmpSdkUtil.syncProcessMtopResponse(mtopRequest, 
                MtopTaobaoAmpImGroupGetGroupUserInfoListResponse.class, 
                MtopTaobaoAmpImGroupGetGroupUserInfoListResponseData.class, 
                true, null);
        // An empty result list is turned into null here, so callers never receive an empty list
        // from this method.
        if (responseData != null && responseData.getResult() != null && responseData.getResult().size() > 0) {
            return responseData.getResult();
        }
        
	    return null;
	}

	/**
	 * Blocking lookup of members by id. Only the id list is validated: null or empty returns null
	 * without sending, and the ccode is sent as given, even if empty, unlike the asynchronous
	 * variant. errorTypeList is handed straight to syncProcessMtopResponse; whatever it does with
	 * that list happens inside that helper.
	 */
	public List<GroupUserInfo> syncGetGroupUserInfoBatchFromRemote(List<Long> groupUserIdList,String ccode,
                                                                   List<GroupUserIdentity> identityList, List<String> errorTypeList) {
		List<GroupUserInfo> groupUserInfoList = null;
		if(groupUserIdList == null || groupUserIdList.size() == 0){
			AmpLog.Loge(logTag, "syncGetGroupUserInfoBatchFromRemote:param error");
		}else{

			AmpLog.Logd(logTag, "syncGetGroupUserInfoBatchFromRemote:uids=", groupUserIdList);

			MtopTaobaoAmpImGroupGetGroupUserInfoListByUserIdListRequest mtopRequest = new MtopTaobaoAmpImGroupGetGroupUserInfoListByUserIdListRequest();
			mtopRequest.setCcode(ccode);
			mtopRequest.setGroupUserIdList(groupUserIdList);
			// Same identity-to-code conversion as the asynchronous list calls; with no identities
			// the filter stays unset.
			if(identityList != null && identityList.size() > 0){
				List<String> identityValues = new ArrayList<String>();
				for(GroupUserIdentity identity : identityList){
					identityValues.add(identity.code());
				}
				mtopRequest.setIdentityList(identityValues);
			}

            MtopTaobaoAmpImGroupGetGroupUserInfoListByUserIdListResponseData response = AmpSdkUtil.syncProcessMtopResponse(mtopRequest,
                    MtopTaobaoAmpImGroupGetGroupUserInfoListByUserIdListResponse.class,
                    MtopTaobaoAmpImGroupGetGroupUserInfoListByUserIdListResponseData.class, true, errorTypeList);
			// The result list is returned as the server sent it, empty included; null is returned
			// only when the response or its result is null.
			if(response != null){
				if(response.getResult() != null){
					groupUserInfoList = response.getResult();
				}
			}

		}

		return groupUserInfoList;
	}

	/**
	 * NotNull counterpart of syncGetGroupUserInfoBatchFromRemote. It applies the same id-list-only
	 * validation, passes the ccode through unchecked, forwards errorTypeList to the helper and
	 * returns null under the same conditions.
	 */
	public List<GroupUserInfo> syncGetGroupUserInfoNotNullBatchFromRemote(List<Long> groupUserIdList,String ccode,
                                                                   List<GroupUserIdentity> identityList, List<String> errorTypeList) {
		List<GroupUserInfo> groupUserInfoList = null;
		if(groupUserIdList == null || groupUserIdList.size() == 0){
			AmpLog.Loge(logTag, "syncGetGroupUserInfoNotNullBatchFromRemote:param error");
		}else{

			AmpLog.Logd(logTag, "syncGetGroupUserInfoNotNullBatchFromRemote:uids=", groupUserIdList);

			MtopTaobaoAmpImGroupGetGroupUserInfoNotNullListByUserIdListRequest mtopRequest = new MtopTaobaoAmpImGroupGetGroupUserInfoNotNullListByUserIdListRequest();
			mtopRequest.setCcode(ccode);
			mtopRequest.setGroupUserIdList(groupUserIdList);
			// With a null or empty identity list no identity filter is set on the request.
			if(identityList != null && identityList.size() > 0){
				List<String> identityValues = new ArrayList<String>();
				for(GroupUserIdentity identity : identityList){
					identityValues.add(identity.code());
				}
				mtopRequest.setIdentityList(identityValues);
			}

            MtopTaobaoAmpImGroupGetGroupUserInfoNotNullListByUserIdListResponseData response = AmpSdkUtil.syncProcessMtopResponse(mtopRequest,
                    MtopTaobaoAmpImGroupGetGroupUserInfoNotNullListByUserIdListResponse.class,
                    MtopTaobaoAmpImGroupGetGroupUserInfoNotNullListByUserIdListResponseData.class, true, errorTypeList);
			if(response != null){
				if(response.getResult() != null){
					groupUserInfoList = response.getResult();
				}
			}

		}

		return groupUserInfoList;
	}
	
}
