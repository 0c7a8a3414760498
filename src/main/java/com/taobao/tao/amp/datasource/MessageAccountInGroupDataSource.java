/*
 * Keeps a local cache of group and chatroom member records and fills it from the remote group
 * service. Most reads and writes pick their table from the message type parsed out of the ccode:
 * ContactInGroupDao for groups and ContactInChatroomDao for chatrooms. A ccode of neither type
 * gives null, false or no result. By default, lookups accept only stored rows that pass
 * isValidate, ask GroupBusiness for the ids still missing, and store each server record through
 * setRelation. When the server fails they fall back to any stored row, valid or not. Remote add,
 * update and delete calls wrap the response in a MessageGroupOperation and then update or
 * invalidate local state, and the async variants run the same logic through
 * AmpSdkUtil.doBackGroundTask.
 */
package com.taobao.tao.amp.datasource;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.core.AmpRunnable;
import com.taobao.tao.amp.core.requestmanager.RequestManager;
import com.taobao.tao.amp.datasource.innerlistener.AmpMtopRemoteListener;
import com.taobao.tao.amp.datasource.innerlistener.InnerGroupOperationRemoteListener;
import com.taobao.tao.amp.db.ContactInChatroomDao;
import com.taobao.tao.amp.db.ContactInGroupDao;
import com.taobao.tao.amp.db.model.Contact;
import com.taobao.tao.amp.db.model.ContactInGroup;
import com.taobao.tao.amp.db.model.Group;
import com.taobao.tao.amp.db.model.ImMessage;
import com.taobao.tao.amp.listener.MessageAccountInfoHook;
import com.taobao.tao.amp.listener.MessageAccountInfoListener;
import com.taobao.tao.amp.listener.group.MessageAccountInGroupInfoHook;
import com.taobao.tao.amp.listener.group.MessageGroupInfoListener;
import com.taobao.tao.amp.listener.group.MessageGroupOperationListener;
import com.taobao.tao.amp.listener.group.MessageGroupUserAndAccountInfoListener;
import com.taobao.tao.amp.listener.group.MessageGroupUserInfoListener;
import com.taobao.tao.amp.model.MessageGroupOperation;
import com.taobao.tao.amp.remote.business.GroupBusiness;
import com.taobao.tao.amp.remote.mtop.group.addgroupuser.MtopTaobaoAmpImGroupAddGroupUserResponse;
import com.taobao.tao.amp.remote.mtop.group.addgroupuser.MtopTaobaoAmpImGroupAddGroupUserResponseData;
import com.taobao.tao.amp.remote.mtop.group.addgroupuserlist.MtopTaobaoAmpImGroupAddGroupUserListResponse;
import com.taobao.tao.amp.remote.mtop.group.addgroupuserlist.MtopTaobaoAmpImGroupAddGroupUserListResponseData;
import com.taobao.tao.amp.remote.mtop.group.deletegroupuser.MtopTaobaoAmpImGroupDeleteGroupUserResponse;
import com.taobao.tao.amp.remote.mtop.group.deletegroupuser.MtopTaobaoAmpImGroupDeleteGroupUserResponseData;
import com.taobao.tao.amp.remote.mtop.group.deletegroupuserlist.MtopTaobaoAmpImGroupDeleteGroupUserListResponse;
import com.taobao.tao.amp.remote.mtop.group.deletegroupuserlist.MtopTaobaoAmpImGroupDeleteGroupUserListResponseData;
import com.taobao.tao.amp.remote.mtop.group.getgroupuserinfo.MtopTaobaoAmpImGroupGetGroupUserInfoResponse;
import com.taobao.tao.amp.remote.mtop.group.getgroupuserinfolistbyuseridlist.MtopTaobaoAmpImGroupGetGroupUserInfoListByUserIdListResponse;
import com.taobao.tao.amp.remote.mtop.group.getgroupuserinfolistbyuseridlist.MtopTaobaoAmpImGroupGetGroupUserInfoListByUserIdListResponseData;
import com.taobao.tao.amp.remote.mtop.group.getgroupuserinfonotnull.MtopTaobaoAmpImGroupGetGroupUserInfoNotNullResponse;
import com.taobao.tao.amp.remote.mtop.group.getgroupuserinfonotnulllistbyuseridlist.MtopTaobaoAmpImGroupGetGroupUserInfoNotNullListByUserIdListResponse;
import com.taobao.tao.amp.remote.mtop.group.getgroupuserinfonotnulllistbyuseridlist.MtopTaobaoAmpImGroupGetGroupUserInfoNotNullListByUserIdListResponseData;
import com.taobao.tao.amp.remote.mtop.group.updategroupuser.MtopTaobaoAmpImGroupUpdateGroupUserResponse;
import com.taobao.tao.amp.remote.mtop.group.updategroupuser.MtopTaobaoAmpImGroupUpdateGroupUserResponseData;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.tao.amp.utils.AmpTimeStampManager;
import com.taobao.wireless.amp.im.api.enu.GroupUserIdentity;
import com.taobao.wireless.amp.im.api.enu.MessageType;
import com.taobao.wireless.amp.im.api.model.GroupUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * ContactInGroup相关
 * @see GroupUserInfo
 * @see com.taobao.tao.amp.db.model.ContactInGroup
 */
public class MessageAccountInGroupDataSource {

    /**
     * Log标识
     */
    String logTag = "amp_sdk:MessageAccountInGroupDataSource";

    /**
     * DAO对象-群
     */
    ContactInGroupDao contactInGroupDao;

    /**
     * DAO对象-超级群
     */
    ContactInChatroomDao contactInChatroomDao;

    /**
     * Issues the member requests of this class, in both callback form and blocking form; the two
     * DAOs above hold the group table and the chatroom table.
     */
    private GroupBusiness  groupBusiness;

    /**
     * Each instance builds its own pair of DAOs and its own GroupBusiness, so none of these
     * objects is shared through the fields with another instance.
     */
    public MessageAccountInGroupDataSource(){
        contactInGroupDao = new ContactInGroupDao();
        contactInChatroomDao = new ContactInChatroomDao();
        groupBusiness = new GroupBusiness();
    }

    /**
     * 异步获取对应userId的群成员info
     * @param userId         用户ID
     * @param ccode          会话ccode
     * @param ownerId        ownerId
     * @param accountInfoListener 获取的用户监听
     * @param notNullRequired  是否只需要非空的用户（已注册的用户）
     */
    public void asyncGetContactInGroupByUserId(final long userId, final String ccode, final String ownerId, final MessageGroupUserInfoListener accountInfoListener, final boolean notNullRequired){
        // Only moves getContactInGroupByUserId onto a background task; the caller gets no return
        // value and learns the outcome through the listener alone.
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                getContactInGroupByUserId(userId, ccode, ownerId, accountInfoListener, notNullRequired);
            }
        });
    }

    /**
     * 获取对应userId的群成员info
     * @param userId         用户ID
     * @param ccode          会话ccode
     * @param ownerId        ownerId
     * @param accountInfoListener 获取的用户监听
     * @param notNullRequired  是否只需要非空的用户（已注册的用户）
     */
    public void getContactInGroupByUserId(final long userId, final String ccode, final String ownerId, final MessageGroupUserInfoListener accountInfoListener, final boolean notNullRequired){
        // A cache hit needs a row that passes isValidate. A hit answers the listener at once, on
        // the current thread, with a one-entry map keyed by the stored userId, and no request is
        // sent.
        ContactInGroup contactInGroup  = getValidContactInGroupFromDB(userId, ccode, ownerId, null);
        if(contactInGroup != null){
            if(accountInfoListener != null){
                Map<Long, ContactInGroup> map = new HashMap<Long, ContactInGroup>();
                map.put(contactInGroup.getUserId(), contactInGroup);
                accountInfoListener.onGetGroupUserInfoSuccess(map);
            }
        }else{
            AmpLog.Logd(logTag, "getContactInGroupByUserId;not find cache");
            // Both response types are handled because this one listener serves whichever request
            // is chosen below. Any other response type leaves serverData null, which
            // handleGroupUserInfo treats like a failure and answers from the database.
            AmpMtopRemoteListener ampMtopRemoteListener = new AmpMtopRemoteListener(){
                @Override
                public void onSuccessed(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                    GroupUserInfo serverData = null;
                    if(baseOutDo instanceof MtopTaobaoAmpImGroupGetGroupUserInfoNotNullResponse){
                        serverData = ((MtopTaobaoAmpImGroupGetGroupUserInfoNotNullResponse) baseOutDo).getData();
                    }else if(baseOutDo instanceof MtopTaobaoAmpImGroupGetGroupUserInfoResponse){
                        serverData = ((MtopTaobaoAmpImGroupGetGroupUserInfoResponse) baseOutDo).getData();
                    }
                    handleGroupUserInfo(serverData, userId, ccode, ownerId, accountInfoListener);
                }

                @Override
                public void onFailed(int i, MtopResponse mtopResponse, Object o) {
                    handleGroupUserInfo(null, userId, ccode, ownerId, accountInfoListener);
                }
            };

            // notNullRequired picks the variant for registered users only. Either way the answer
            // reaches handleGroupUserInfo through the listener above, so this method returns
            // before the result exists.
            if(notNullRequired){
                groupBusiness.getGroupUserInfoNotNull(userId, ccode, ampMtopRemoteListener);
            }else{
                groupBusiness.getGroupUserInfo(userId, ccode, ampMtopRemoteListener);
            }

        }
    }


    /**
     * 处理单个获取用户接口的callback
     * @param serverData 返回的用户信息
     * @param userId  获取的用户的userid
     * @param ccode 会话ccode
     * @param ownerId ownerId
     * @param accountInfoListener 获得用户信息的监听
     */
    final ContactInGroup handleGroupUserInfo(GroupUserInfo serverData, long userId,
                                          String ccode, String ownerId, MessageGroupUserInfoListener accountInfoListener){
        ContactInGroup contactInGroup  = null;
         // Server data counts as usable only when it has a non-empty ccode. setRelation can still
         // reject it (empty ownerId or userId <= 0); that is reported as a storage failure and
         // does not fall back to the database.
         if(serverData != null && !TextUtils.isEmpty(serverData.getCcode())){
             contactInGroup  = setRelation(serverData, ownerId, null);
            if(contactInGroup != null){
                if(accountInfoListener != null) {
                    Map<Long, ContactInGroup> map = new HashMap<Long, ContactInGroup>();
                    map.put(contactInGroup.getUserId(), contactInGroup);
                    accountInfoListener.onGetGroupUserInfoSuccess(map);
                }
            }else{
                if(accountInfoListener != null){
                    accountInfoListener.onGetGroupUserInfoFailed("单个查询，入库失败");
                }
            }
        }else{
            AmpLog.Loge(logTag,"get getContactInGroupByUserId error:" );
            //服务器如果失败，需要取缓存
            contactInGroup = getContactInGroupInfoByUserIdFromDB(userId, ccode, ownerId, null);
            // The fallback reads any stored row, including one that failed isValidate in the
            // earlier cache check. A stale record is therefore preferred over reporting failure,
            // and failure is reported only when no row exists at all.
            if(accountInfoListener != null){
                if( contactInGroup != null){
                    Map<Long, ContactInGroup> map = new HashMap<Long, ContactInGroup>();
                    map.put(contactInGroup.getUserId(), contactInGroup);
                    accountInfoListener.onGetGroupUserInfoSuccess(map);
                }else{
                    accountInfoListener.onGetGroupUserInfoFailed("单个查询，降级失败");
                }
            }
        }
        // The record given to the listener is also returned, which lets
        // syncGetContactInGroupByUserId pass it to its caller; null means every path failed.
        return  contactInGroup;
    }

    /**
     * 同步获取对应userId的群成员info
     * @param userId         用户ID
     * @param ccode          会话ccode
     * @param ownerId        ownerId
     * @param accountInfoListener 获取的用户监听
     * @param notNullRequired  是否只需要非空的用户（已注册的用户）
     */
    public ContactInGroup syncGetContactInGroupByUserId(final long userId, final String ccode, final String ownerId, final MessageGroupUserInfoListener accountInfoListener, final boolean notNullRequired){
        // Follows the same steps as getContactInGroupByUserId, but through the blocking
        // GroupBusiness calls. The listener is therefore called before this method returns, and
        // the same record is the return value.
        ContactInGroup contactInGroup = null;
        contactInGroup = getValidContactInGroupFromDB(userId, ccode, ownerId, null);
        if(contactInGroup != null){
            if(accountInfoListener != null){
                Map<Long, ContactInGroup> map = new HashMap<Long, ContactInGroup>();
                map.put(contactInGroup.getUserId(), contactInGroup);
                accountInfoListener.onGetGroupUserInfoSuccess(map);
            }
        }else{
            AmpLog.Logd(logTag, "getContactInGroupByUserId;not find cache");
            GroupUserInfo serverData = null;
            if(notNullRequired){
                serverData = groupBusiness.syncGetGroupUserInfoNotNull(userId, ccode);
            }else{
                serverData = groupBusiness.syncGetGroupUserInfo(userId, ccode);
            }
            // A null serverData from either blocking call takes the database fallback inside
            // handleGroupUserInfo, so the caller still gets a stored row if one exists.
            contactInGroup = handleGroupUserInfo(serverData, userId, ccode, ownerId, accountInfoListener);
        }
        return contactInGroup;
    }

    /**
     *
     * @param accountIds
     * @param ccode
     * @param ownerId
     * @param accountInfoHook
     * @param notNullRequired 是否只需要非空的用户（已注册的用户）
     */
    public boolean syncFetchAccountInGroupInfoBatch(final List<Long> accountIds, final String ccode, final String ownerId,
                                                    final MessageAccountInGroupInfoHook accountInfoHook, boolean notNullRequired){

        // Collects the ids that lack a valid cached row; accountIds must be non-null because the
        // loop reads it directly. Example: ids [1, 2, 3] with only 1 cached and valid gives the
        // request list [2, 3].
        List<Long> requestAccountIdList = new ArrayList<Long>();
        for(Long userId : accountIds){
            ContactInGroup contactInGroup = getValidContactInGroupFromDB(userId, ccode, ownerId, null);
            if(contactInGroup == null){
                requestAccountIdList.add(userId);
            }
        }

        // When every id is already cached and valid, no request is made and the method reports
        // true.
        if(requestAccountIdList.size() > 0) {
            List<GroupUserInfo> serverDataList = null;
            if(notNullRequired){
                serverDataList = groupBusiness.syncGetGroupUserInfoNotNullBatchFromRemote(requestAccountIdList, ccode, null, null);
            }else{
                serverDataList = groupBusiness.syncGetGroupUserInfoBatchFromRemote(requestAccountIdList, ccode, null, null);
            }
            // Server records are stored one by one through setRelation, which receives the hook.
            // The return value of each call is ignored, so a rejected record still leaves the
            // overall result true.
            if (serverDataList != null) {
                for(int i=0;i<serverDataList.size();i++){
                    setRelation(serverDataList.get(i), ownerId, accountInfoHook);
                }
            } else {
                // Without a server answer, success means every requested id has some stored row,
                // valid or not. Continuing the example: if the database holds 2 but not 3, one
                // found id against two requested gives false.
                List<Long> dbUserIdList = getExistingUserIdsFromDB(requestAccountIdList, ccode, ownerId);
                if(dbUserIdList.size() != requestAccountIdList.size()){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * @param userIdList
     * @param ccode
     * @param ownerId
     * @param listener
     * @param notNullRequired 是否只需要非空的用户（已注册的用户）
     */
    public void asyncFetchContactInGroupInfoBatch(final List<Long> userIdList, final String ccode, final String ownerId,
                                                  final List<GroupUserIdentity> identities, final MessageGroupUserInfoListener listener, final boolean notNullRequired, final boolean fromDbOnly){
        // Runs the batch fetch in the background with no hook; the identity filter and both flags
        // pass through unchanged.
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                fetchAccountInGroupInfoBatch(userIdList, ccode, ownerId, identities, null, listener, notNullRequired, fromDbOnly);
            }
        });
    }

    /**
     *
     * @param accountIds
     * @param ccode
     * @param ownerId
     * @param listener
     * @param notNullRequired 是否只需要非空的用户（已注册的用户）
     * @param fromDbOnly 是否只需要DB数据
     */
    public void fetchAccountInGroupInfoBatch(final List<Long> accountIds, final String ccode, final String ownerId,
                                             final List<GroupUserIdentity> identities, final MessageAccountInGroupInfoHook accountInfoHook, final MessageGroupUserInfoListener listener, final boolean  notNullRequired, final boolean fromDbOnly){
        if(listener != null){
            // The identity joins the ccode, the JSON of identities and of the ids, and both flags,
            // so two calls with equal arguments get equal identities. When startRequestProcess
            // returns true this call returns at once and does no lookup; without a listener this
            // check is skipped.
            listener.setIdentity("fetchAccountInGroupInfoBatch_" + ccode + "_" + JSON.toJSONString(identities) + "_" + JSON.toJSONString(accountIds) +"_" + notNullRequired + "_" + fromDbOnly);
            boolean isInProgress = RequestManager.startRequestProcess(listener);
            AmpLog.Logd(logTag,"fetchAccountInGroupInfoBatch -------------- isInProgress=", isInProgress);
            if(isInProgress)  return ;
        }

        // Insertion order follows accountIds, so results come back in the caller's order. Ids
        // still to be fetched hold a null placeholder at their position until the response fills
        // or removes them, because re-putting a key in a LinkedHashMap keeps its original place.
        final Map<Long, ContactInGroup> map = new LinkedHashMap<Long, ContactInGroup>();
        // A null accountIds list sends no request and never calls the listener.
        if(accountIds != null) {
            final List<Long> requestAccountIdList = new ArrayList<Long>();
            for(Long userId : accountIds){
                ContactInGroup contactInGroup = null;
                // fromDbOnly accepts any stored row, valid or not, while the default path needs
                // isValidate; in both modes an id with no accepted row is still requested remotely
                // below.
                if(fromDbOnly){
                    contactInGroup = getContactInGroupInfoByUserIdFromDB(userId, ccode, ownerId, identities);
                }else{
                    contactInGroup = getValidContactInGroupFromDB(userId, ccode, ownerId, identities);
                }
                if(contactInGroup == null){
                    map.put(userId, null);
                    requestAccountIdList.add(userId);
                }else{
                    map.put(userId, contactInGroup);
                }
            }
            if(requestAccountIdList.size() > 0) {
                // The callback completes the map built above instead of starting a new one, so
                // cached hits and fetched records reach the listener together, in the original
                // order.
                final AmpMtopRemoteListener ampMtopRemoteListener = new AmpMtopRemoteListener(){
                    @Override
                    public void onSuccessed(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                        // Starts as an empty list rather than null. A success response of an
                        // unexpected type or without result data therefore counts as the server
                        // returning nobody: every requested id is dropped, and the database
                        // fallback is not used.
                        List<GroupUserInfo> serverDataList = new ArrayList<GroupUserInfo>();
                        if(baseOutDo instanceof MtopTaobaoAmpImGroupGetGroupUserInfoNotNullListByUserIdListResponse){
                            MtopTaobaoAmpImGroupGetGroupUserInfoNotNullListByUserIdListResponseData data = ((MtopTaobaoAmpImGroupGetGroupUserInfoNotNullListByUserIdListResponse) baseOutDo).getData();
                            if(data != null && data.getResult() != null){
                                serverDataList = data.getResult();
                            }
                        }else if(baseOutDo instanceof MtopTaobaoAmpImGroupGetGroupUserInfoListByUserIdListResponse){
                            MtopTaobaoAmpImGroupGetGroupUserInfoListByUserIdListResponseData data = ((MtopTaobaoAmpImGroupGetGroupUserInfoListByUserIdListResponse) baseOutDo).getData();
                            if(data != null && data.getResult() != null) {
                                serverDataList = data.getResult();
                            }
                        }
                        // getRetMsg is passed along so it can become the failure text if the
                        // database fallback cannot cover every id.
                        handleGroupUserInfoListByUserIdListAndCallback(serverDataList, map, requestAccountIdList, ccode, ownerId, listener,accountInfoHook, identities, mtopResponse.getRetMsg());
                    }

                    @Override
                    public void onFailed(int i, MtopResponse mtopResponse, Object o) {
                        // A failed request passes null, which selects the database fallback in the
                        // handler.
                        handleGroupUserInfoListByUserIdListAndCallback(null, map, requestAccountIdList, ccode, ownerId, listener,accountInfoHook, identities, mtopResponse.getRetMsg());
                    }
                };
                if(notNullRequired){
                    groupBusiness.getGroupUserInfoNotNullListByUserIdList(requestAccountIdList, ccode, identities, ampMtopRemoteListener);
                }else{
                    groupBusiness.getGroupUserInfoListByUserIdList(requestAccountIdList, ccode, identities, ampMtopRemoteListener);
                }

            }else{
                // Every id was answered locally, so the listener gets the full map without any
                // request.
                if(listener != null)
                    listener.onGetGroupUserInfoSuccessInner(map);
            }
        }
    }

    /**
     * 处理批量获取群成员接口的callback；服务端失败时降级到本地数据库
     */
    private void handleGroupUserInfoListByUserIdListAndCallback(List<GroupUserInfo> serverDataList, Map<Long, ContactInGroup> map, List<Long> requestAccountIdList,
                                                                String ccode, String ownerId, MessageGroupUserInfoListener listener,
                                                                MessageAccountInGroupInfoHook accountInfoHook, List<GroupUserIdentity> identities, String errorMsg){
        if(serverDataList != null){
            for(int i=0;i<serverDataList.size();i++){
                // Records that setRelation rejects are skipped and keep their ids in the pending
                // list, so they are removed from the result below.
                ContactInGroup contactInGroup = setRelation(serverDataList.get(i), ownerId, accountInfoHook);
                if(contactInGroup == null) continue;
                map.put(contactInGroup.getUserId(), contactInGroup);
                // Boxing selects List.remove(Object), so the id is removed by value rather than
                // treated as a position.
                requestAccountIdList.remove(Long.valueOf(contactInGroup.getUserId()));
            }
            AmpLog.Logd(logTag, "handleGroupUserInfoListByUserIdListAndCallback legacy userIdList: ", TextUtils.join(",", requestAccountIdList));
            //服务端未返回的用户从结果中移除
            for(Long userId : requestAccountIdList){
                // Example: map {1: c1, 2: null, 3: null} with pending [2, 3] and a server reply
                // for 2 only becomes {1: c1, 2: c2}. Ids the server skipped are absent from the
                // result instead of mapping to null.
                map.remove(userId);
            }
        }else{
            // On this path map is the one built by fetchAccountInGroupInfoBatch, so the database
            // rows land in the same ordered map the listener finally receives.
            Map<Long, ContactInGroup> resultMap = map == null ? new LinkedHashMap<Long, ContactInGroup>() : map;
            List<Long> dbUserIdList = new ArrayList<Long>();
            for(Long userId : requestAccountIdList){
                // Reads any stored row regardless of validity, applying the identity filter the
                // caller passed.
                ContactInGroup contactInGroup = getContactInGroupInfoByUserIdFromDB(userId, ccode, ownerId, identities);
                if(contactInGroup != null){
                    dbUserIdList.add(userId);
                    resultMap.put(userId, contactInGroup);
                }
            }
            // All or nothing: a single id without a stored row fails the whole batch. The error
            // text is the server message when there is one, otherwise the default.
            if(dbUserIdList.size() != requestAccountIdList.size()){
                if(listener != null){
                    listener.onGetGroupUserInfoFailedInner(TextUtils.isEmpty(errorMsg)?"批量查询，部分群成员请求失败":errorMsg);
                }
                return ;
            }
        }
        // Reached by the server path and by a fallback that covered every pending id.
        if(listener != null){
            listener.onGetGroupUserInfoSuccessInner(map);
        }
    }

    /**
     *
     * @param identities
     * @param listener
     * @param notNullRequired 是否只需要非空的用户（已注册的用户）
     */
    public void asyncFetchContactInGroupInfoBatch(final String ccode, final String ownerId,
                                                  final List<GroupUserIdentity> identities, final MessageGroupUserInfoListener listener, final boolean notNullRequired){
        // No id list is given here, so the member ids come from the group info that the group
        // service fetches for this ccode.
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                AmpManager.instance().getGroupService().fetchGroupInfo(ccode, new MessageGroupInfoListener() {

                    @Override
                    public void onGetGroupInfoSuccess(List<Group> groupList) {
                        // Only the first group in the returned list is used.
                        Group group = null;
                        if(groupList != null && groupList.size() >0){
                            group = groupList.get(0);
                        }
                        Map<Long, ContactInGroup> map = null;
                        if(group != null && group.getUserIdList() != null){
                            // fromDbOnly is false here, so members come from valid cached rows and
                            // the rest are fetched remotely.
                            fetchAccountInGroupInfoBatch(group.getUserIdList(), ccode, ownerId, identities, null, listener, notNullRequired, false);
                        }else{
                            AmpLog.Loge(logTag, "asyncFetchContactInGroupInfoBatch getGroupInfo step failed");
                            // Fallback when the group or its member list is missing. A template
                            // carrying only ccode and ownerId queries the stored members of that
                            // conversation through queryMap, with -1 and the identity filter. A
                            // ccode of neither type leaves map null, and that null still goes to
                            // onGetGroupUserInfoSuccess.
                            ContactInGroup contactInGroup = new ContactInGroup();
                            contactInGroup.setCcode(ccode);
                            contactInGroup.setOwnerId(ownerId);
                            String messageType = AmpSdkUtil.getMessageTypeFromCcode(ccode);
                            if(MessageType.group.code().equals(messageType)){
                                map = contactInGroupDao.queryMap(contactInGroup, -1, identities);
                            }else if(MessageType.chatroom.code().equals(messageType)){
                                map = contactInChatroomDao.queryMap(contactInGroup, -1, identities);
                            }
                            if(listener != null)  listener.onGetGroupUserInfoSuccess(map);

                        }
                    }

                    @Override
                    public void onGetGroupInfoFailed(int code) {
                        Group group = null;
                        Map<Long, ContactInGroup> map = null;
                        if(group != null && group.getUserIdList() != null){
                            fetchAccountInGroupInfoBatch(group.getUserIdList(), ccode, ownerId, identities, null, listener,notNullRequired, false);
                        }else{
                            AmpLog.Loge(logTag, "asyncFetchContactInGroupInfoBatch getGroupInfo step failed");
                            // Same database fallback as in the success callback, so a failed group
                            // fetch still answers through onGetGroupUserInfoSuccess.
                            ContactInGroup contactInGroup = new ContactInGroup();
                            contactInGroup.setCcode(ccode);
                            contactInGroup.setOwnerId(ownerId);
                            String messageType = AmpSdkUtil.getMessageTypeFromCcode(ccode);
                            if(MessageType.group.code().equals(messageType)){
                                map = contactInGroupDao.queryMap(contactInGroup, -1, identities);
                            }else if(MessageType.chatroom.code().equals(messageType)){
                                map = contactInChatroomDao.queryMap(contactInGroup, -1, identities);
                            }
                            if(listener != null)  listener.onGetGroupUserInfoSuccess(map);
                        }
                    }});
            }
        });
    }

    /**
     *
     * @param ccode
     * @param userIdList
     * @param listener
     * @param notNullRequired  是否只需要非空的用户（已注册的用户）
     */
    public void asyncFetchGroupUserAndContactInfoList(final String ccode, final List<Long> userIdList, final String ownerId,
                                                      final List<GroupUserIdentity> identities, final MessageGroupUserAndAccountInfoListener listener, final boolean notNullRequired){
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                // Ordered result map handed to fetchGroupUserAndContactInfo, which fills it with
                // Contact keys; whichever branch runs below uses it.
                final LinkedHashMap<Contact, ContactInGroup> map = new LinkedHashMap<Contact, ContactInGroup>();
                // A non-empty id list skips the group info fetch; a null or empty list asks the
                // group service for the member ids.
                if(userIdList != null && userIdList.size() > 0){
                    final List<Long> accountIdList = userIdList;
                    fetchGroupUserAndContactInfo(accountIdList, map, ccode, ownerId, identities, listener, notNullRequired);
                }else{
                    AmpManager.instance().getGroupService().fetchGroupInfo(ccode, new MessageGroupInfoListener() {

                        @Override
                        public void onGetGroupInfoSuccess(List<Group> groupList) {
                            Group group = null;
                            if(groupList != null && groupList.size() >0){
                                group = groupList.get(0);
                            }
                            if(group != null && group.getUserIdList() != null){
                                fetchGroupUserAndContactInfo(group.getUserIdList(), map, ccode, ownerId, identities, listener, notNullRequired);
                            }else{
                                AmpLog.Loge(logTag, "asyncFetchContactInGroupInfoBatch getGroupInfo remote step failed");
                                // Fallback joins stored member rows with Contact rows using
                                // Constants.ChannelType.SYNIC_CHANNEL_ID and -1. It returns null
                                // for an empty ccode or ownerId, and the listener still receives a
                                // success call with that value.
                                Map<Contact, ContactInGroup> resultMap = getGroupUserAndContactInFoFromDB(ccode, ownerId, Constants.ChannelType.SYNIC_CHANNEL_ID.getValue(),-1, identities);
                                if(listener != null)  listener.onGetGroupUserAndAccountInfoSuccess(resultMap);
                            }
                        }

                        @Override
                        public void onGetGroupInfoFailed(int code) {
                            //如果群信息获取失败，则需要降级
                            Group group = null;
                            if(group != null && group.getUserIdList() != null){
                                fetchGroupUserAndContactInfo(group.getUserIdList(), map, ccode, ownerId, identities, listener, notNullRequired);
                            }else{
                                AmpLog.Loge(logTag, "asyncFetchContactInGroupInfoBatch getGroupInfo remote step failed");
                                // Same join fallback as the success callback, so a failed group
                                // fetch is answered from the database through the success method.
                                Map<Contact, ContactInGroup> resultMap = getGroupUserAndContactInFoFromDB(ccode, ownerId, Constants.ChannelType.SYNIC_CHANNEL_ID.getValue(),-1, identities);
                                if(listener != null)  listener.onGetGroupUserAndAccountInfoSuccess(resultMap);
                            }
                        }

                    });
                }
            }
        });
    }

    /**
     * 从userIdList获取groupUser和contact信息
     * @param accountIdList
     * @param resultMap
     * @param ccode
     * @param ownerId
     * @param listener
     * @param notNullRequired
     */
    final void fetchGroupUserAndContactInfo(final List<Long> accountIdList, final Map<Contact, ContactInGroup> resultMap, final String ccode, final String ownerId, final List<GroupUserIdentity> identities,
                                            final MessageGroupUserAndAccountInfoListener listener, boolean notNullRequired){
        // Two holders join the member lookup and the contact lookup, which run independently. Each
        // callback marks its own holder as fetched, and whichever side finishes second builds the
        // combined answer.
        final GroupUserInfoResultData groupUserResult = new GroupUserInfoResultData();
        final ContactInfoResultData   contactResult   = new ContactInfoResultData();

        // No hook and fromDbOnly false: valid cached rows are used, the rest are requested, and
        // the member map arrives through this listener.
        fetchAccountInGroupInfoBatch(accountIdList, ccode, ownerId, identities, null, new MessageGroupUserInfoListener() {
            @Override
            public void onGetGroupUserInfoSuccess(Map<Long, ContactInGroup> map) {
                groupUserResult.fetched = true;
                groupUserResult.groupUserInfos = map;
                if(contactResult.fetched){
                    // An empty or null member map fails the whole request, even when contacts were
                    // found.
                    if((map == null || map.size() <= 0) && listener != null){
                        listener.onGetGroupUserAndAccountInfoFailed(TextUtils.isEmpty("")?"批量获取群成员信息，查询失败":"");
                        return ;
                    }
                    // Iterates the contact map, so the result holds one entry per non-null
                    // Contact. Each is paired with its member record looked up by userId, or with
                    // null when the member map lacks that user.
                    for(Contact contact : contactResult.contacts.values()){
                        if(contact == null) continue;
                        ContactInGroup contactInGroup = null;
                        if(map != null){
                            contactInGroup = map.get(contact.getUserId());
                        }
                        resultMap.put(contact, contactInGroup);
                    }
                    if(listener != null) listener.onGetGroupUserAndAccountInfoSuccess(resultMap);
                }
            }

            @Override
            public void onGetGroupUserInfoFailed(String error) {
                // The holder keeps its initial empty map on failure. If contacts are already in,
                // the empty-map check below therefore reports failure with the error text given
                // here.
                groupUserResult.fetched = true;
                if(contactResult.fetched){
                    if((groupUserResult.groupUserInfos == null || groupUserResult.groupUserInfos.size() <= 0) && listener != null ){
                        listener.onGetGroupUserAndAccountInfoFailed(TextUtils.isEmpty(error)?"批量获取群成员信息，查询失败":error);
                        return ;
                    }
                    for(Contact contact : contactResult.contacts.values()){
                        if(contact == null) continue;
                        ContactInGroup contactInGroup = null;
                        if(groupUserResult.groupUserInfos != null){
                            contactInGroup = groupUserResult.groupUserInfos.get(contact.getUserId());
                        }
                        resultMap.put(contact, contactInGroup);
                    }
                    if(listener != null) listener.onGetGroupUserAndAccountInfoSuccess(resultMap);
                }
            }
        }, notNullRequired, false);
        // Started right after the member request is issued, without waiting for its result, so
        // either lookup may finish first.
        AmpManager.instance().getAccountInfoServie().fetchContactsInfoList(accountIdList, ownerId, new MessageAccountInfoListener() {
            @Override
            public void onGetBatchAccountInfoSuccess(Map<String, Contact> map) {
                // The map is stored before the other side is checked, so a member callback that
                // arrives later can read these contacts.
                contactResult.fetched = true;
                contactResult.contacts = map;
                if(groupUserResult.fetched){
                    if((groupUserResult.groupUserInfos == null || groupUserResult.groupUserInfos.size() <= 0) && listener != null ){
                        listener.onGetGroupUserAndAccountInfoFailed(TextUtils.isEmpty("")?"批量获取群成员信息，查询失败":"");
                        return ;
                    }
                    for(Contact contact : map.values()){
                        if(contact == null) continue;
                        ContactInGroup contactInGroup = null;
                        if(groupUserResult.groupUserInfos != null){
                            contactInGroup = groupUserResult.groupUserInfos.get(contact.getUserId());
                        }
                        resultMap.put(contact, contactInGroup);
                    }
                    if(listener != null) listener.onGetGroupUserAndAccountInfoSuccess(resultMap);
                }
            }

            // Single-contact results are not used by this batch join.
            @Override
            public void onGetAccountInfoSuccess(Contact contact) {
            }

            @Override
            public void onGetAccountInfoFailed(String error) {
                // Leaves contacts at its initial empty map. A member side that succeeded then
                // produces a success call with an empty result map.
                contactResult.fetched = true;
                if(groupUserResult.fetched){
                    if((groupUserResult.groupUserInfos == null || groupUserResult.groupUserInfos.size() <= 0) && listener != null ){
                        listener.onGetGroupUserAndAccountInfoFailed(TextUtils.isEmpty(error)?"批量获取群成员信息，查询失败":error);
                        return ;
                    }
                    for(Contact contact : contactResult.contacts.values()){
                        if(contact == null) continue;
                        ContactInGroup contactInGroup = null;
                        if(groupUserResult.groupUserInfos != null){
                            contactInGroup = groupUserResult.groupUserInfos.get(contact.getUserId());
                        }
                        resultMap.put(contact, contactInGroup);
                    }
                    if(listener != null) listener.onGetGroupUserAndAccountInfoSuccess(resultMap);
                }
            }

            @Override
            public MessageAccountInfoHook getAccountInfoHook() {
                return null;
            }
        });
    }

    /**
     * 添加一条ContactInGroup数据到数据库
     * @param contactInGroup ContactInGroup数据
     * @return true 插入数据库成功；false 插入数据库失败
     *
     */
    public boolean addContactInGroupLocal(ContactInGroup contactInGroup){
        // Stamps the creation and modification time from AmpTimeStampManager before the insert. A
        // null record, or a ccode of neither type, returns false without writing anything.
        boolean insertSuccess = false;
        if(contactInGroup == null){
            AmpLog.Loge(logTag, "contactInGroup is null");
            return insertSuccess;
        }

        AmpLog.Logd(logTag, "addGroup; ", contactInGroup.toString());

        contactInGroup.setCreateTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
        contactInGroup.setModifyTime(AmpTimeStampManager.instance().getCurrentTimeStamp());

        String messageType = AmpSdkUtil.getMessageTypeFromCcode(contactInGroup.getCcode());
        if(MessageType.group.code().equals(messageType)){
            insertSuccess = contactInGroupDao.add(contactInGroup);
        }else if(MessageType.chatroom.code().equals(messageType)){
            insertSuccess = contactInChatroomDao.add(contactInGroup);
        }

        return insertSuccess;
    }

    /**
     * Works like addContactInGroupLocal but through the DAO replace. createTime is stamped with
     * the current time on every call, not only for new rows, and setRelation goes through here for
     * every server record it stores.
     */
    public boolean replaceContactInGroupLocal(ContactInGroup contactInGroup){
        boolean replaceSuccess = false;
        if(contactInGroup == null){
            AmpLog.Loge(logTag, "contactInGroup is null");
            return replaceSuccess;
        }

        AmpLog.Logd(logTag, "replaceGroup; ", contactInGroup.toString());

        contactInGroup.setCreateTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
        contactInGroup.setModifyTime(AmpTimeStampManager.instance().getCurrentTimeStamp());

        String messageType = AmpSdkUtil.getMessageTypeFromCcode(contactInGroup.getCcode());
        if(MessageType.group.code().equals(messageType)){
            replaceSuccess = contactInGroupDao.replace(contactInGroup);
        }else if(MessageType.chatroom.code().equals(messageType)){
            replaceSuccess = contactInChatroomDao.replace(contactInGroup);
        }

        return replaceSuccess;
    }

    /**
     * 根据id删除对于群成员信息
     * @param userId
     * @return 删除成功标记
     */
    public boolean deleteContactInGroupLocal(long userId){
        return contactInGroupDao.delete(userId);
    }

    /**
     * Chatroom counterpart of deleteContactInGroupLocal(long); it touches only the chatroom table.
     */
    public boolean deleteContactInChatroomLocal(long userId){
        return contactInChatroomDao.delete(userId);
    }

    /**
     * 更新群用户信息
     * @param contactInGroup
     * @param groupOperationListener
     */
    public void updateContactInGroup(final ContactInGroup contactInGroup, final MessageGroupOperationListener groupOperationListener) {
        // The local row is updated only after the server reports isResult true, so a failed call
        // leaves the cache unchanged. A null response body gives the inner listener a null
        // operation.
        groupBusiness.updateGroupUser(contactInGroup, new InnerGroupOperationRemoteListener(groupOperationListener){

            @Override
            public MessageGroupOperation onProcessResult(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                AmpLog.Logd(logTag, "get updateGroupUserRemote group result ok:", mtopResponse, "|param=",o);
                MessageGroupOperation messageGroupOperation = new MessageGroupOperation();
                if (baseOutDo == null) {
                    AmpLog.Loge(logTag, "updateGroupUserRemote group;server data is null;");
                    messageGroupOperation = null;
                } else {
                    AmpLog.Logd(logTag, "updateGroupUserRemote group result sucess:", mtopResponse.getRetMsg());
                    MtopTaobaoAmpImGroupUpdateGroupUserResponse mtopResponseResult = (MtopTaobaoAmpImGroupUpdateGroupUserResponse) baseOutDo;
                    if (mtopResponseResult != null && mtopResponseResult.getData() != null) {
                        MtopTaobaoAmpImGroupUpdateGroupUserResponseData serverData = mtopResponseResult.getData();
                        if (serverData != null) {
                            //需要将信息记入user表中
                            messageGroupOperation.setMtopResponse(mtopResponse);
                            messageGroupOperation.setCcode(contactInGroup.getCcode());
                            messageGroupOperation.setContext(o);
                            messageGroupOperation.setData(serverData);
                            messageGroupOperation.setSuccess(serverData.isResult());
                            if(serverData.isResult()){
                                // Writes the same object that was sent to the server, after
                                // stamping a new modifyTime.
                                updateContactInGroupLocal(contactInGroup);
                            }
                        }
                    }
                }
                return messageGroupOperation;
            }
        });
    }

    /**
     * 根据id更新对于群成员信息
     * @param contactInGroup
     * @return 更新成功标记
     */
    public boolean updateContactInGroupLocal(ContactInGroup contactInGroup){
        // A null record, or a ccode of neither type, returns false without touching either table.
        boolean updateSuccess = false;
        if(contactInGroup == null){
            AmpLog.Loge(logTag, "updateGroup contactInGroup is null");
            return updateSuccess;
        }
        //需要更新modifyTime
        contactInGroup.setModifyTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
        String messageType = AmpSdkUtil.getMessageTypeFromCcode(contactInGroup.getCcode());
        if(MessageType.group.code().equals(messageType)){
            updateSuccess = contactInGroupDao.update(contactInGroup);
        }else if(MessageType.chatroom.code().equals(messageType)){
            updateSuccess = contactInChatroomDao.update(contactInGroup);
        }
        return updateSuccess;
    }

    /**
     * 根据userId和ccode置无效
     * @param ccode
     * @param userId
     * @return
     */
    public boolean inValidContactInGroupLocal(String ccode, long userId, String ownerId, boolean updateByIdForQuickReturn){
        boolean isUpdateSucces = false;
        // Rejects an empty ccode or a non-positive userId before any database work.
        if(TextUtils.isEmpty(ccode) || userId <= 0){
            AmpLog.Loge(logTag, "inValidContactInGroupLocal ccode or userid is empty");
            return isUpdateSucces;
        }
        ContactInGroup contactInGroup = new ContactInGroup();
        if(updateByIdForQuickReturn){
            //数据库是先查在更新的，效率比较低，这个字段是判断是否先查在更新
            ContactInGroup localContact = getContactInGroupInfoByUserIdFromDB(userId, ccode, ownerId, null);
            // With the lookup enabled, a missing row returns false and a row that already fails
            // isValidate returns true, both without writing.
            if(localContact == null){
                AmpLog.Logd(logTag, "inValidContactInGroupLocal do not exist local");
                return false;
            }else{
                if(!localContact.isValidate()){
                    AmpLog.Logd(logTag, "inValidContactInGroupLocal local record is already invalid");
                    return true;
                }
            }
            // The update carries the row id found by the lookup in addition to the keys set below.
            contactInGroup.setId(localContact.getId());
        }
        // The record written holds only ccode, userId, ownerId and a cache time of 0.
        contactInGroup.setCcode(ccode);
        contactInGroup.setUserId(userId);
        contactInGroup.setOwnerId(ownerId);
        contactInGroup.setCacheTime(0);
        String messageType = AmpSdkUtil.getMessageTypeFromCcode(ccode);
        if(MessageType.group.code().equals(messageType)){
            isUpdateSucces = contactInGroupDao.update(contactInGroup);
        }else if(MessageType.chatroom.code().equals(messageType)){
            isUpdateSucces = contactInChatroomDao.update(contactInGroup);
        }
        return isUpdateSucces;
    }

    /**
     * 根据userId和ccode置无效
     * @param ccode
     * @param userIdList
     * @return
     */
    public boolean inValidContactsInGroupLocal(String ccode, List<Long> userIdList, String ownerId){
        boolean isUpdateSucces = false;
        if(userIdList == null || userIdList.size() <= 0){
            AmpLog.Loge(logTag, "inValidContactsInGroupLocal userIdList is empty");
            return isUpdateSucces;
        }
        // Starts true and uses the non-short-circuit &=, so every id is processed even after a
        // failure. Example: for ids [4, 5, 6] where only 5 fails, the value runs true, false,
        // false, and 6 is still invalidated. No per-id lookup is done because quick return is off.
        isUpdateSucces = true;
        for(Long userId : userIdList){
            isUpdateSucces &= inValidContactInGroupLocal(ccode, userId, ownerId, false);
        }

        return isUpdateSucces;
    }

    /**
     * 根据userId置无效
     * @param userId
     * @return
     */
    public boolean inValidContactInGroupsLocal(long userId, String ownerId){
        // The template carries no ccode and is sent to both tables. The chatroom update runs even
        // if the group update failed, and true requires both to succeed.
        boolean isUpdateSucces = false;
        if(userId <=0 ){
            AmpLog.Loge(logTag, "inValidContactInGroupsLocal userId is empty");
            return isUpdateSucces;
        }
        ContactInGroup contactInGroup = new ContactInGroup();
        contactInGroup.setUserId(userId);
        contactInGroup.setOwnerId(ownerId);
        contactInGroup.setCacheTime(0);
        isUpdateSucces = contactInGroupDao.update(contactInGroup, false);
        isUpdateSucces &= contactInChatroomDao.update(contactInGroup, false);
        return isUpdateSucces;
    }

    /**
     * 根据ccode userIdList owerid删除对应信息
     * @param ccode
     * @param userIdList
     * @param ownerId
     */
    public boolean deleteContactInGroupLocal(final String ccode, final List<Long> userIdList, final String ownerId, final String owner){
        // ccode picks the table, and ownerId and owner are passed through to deleteBatch. A ccode
        // of neither type returns false.
        boolean isDeleteSucces = false;
        String messageType = AmpSdkUtil.getMessageTypeFromCcode(ccode);
        if(MessageType.group.code().equals(messageType)){
            isDeleteSucces = contactInGroupDao.deleteBatch(ccode, userIdList, ownerId, owner);
        }else if(MessageType.chatroom.code().equals(messageType)){
            isDeleteSucces = contactInChatroomDao.deleteBatch(ccode, userIdList, ownerId, owner);
        }

        return isDeleteSucces;
    }


    /**
     * 从本地数据库获取ContactInGROUP
     * @param userId
     * @param ccode
     * @param ownerId
     * @return
     */
    private ContactInGroup getValidContactInGroupFromDB(long userId, String ccode, String ownerId, List<GroupUserIdentity> identities){
        // Used for cache hits: a row that exists but fails isValidate is treated like no row,
        // which sends that id to the server.
        ContactInGroup contactInGroup = getContactInGroupInfoByUserIdFromDB(userId, ccode, ownerId, identities);
        if(contactInGroup == null || !contactInGroup.isValidate()){//基本信息无效，
            return null;
        }
        return contactInGroup;
    }

    /**
     * @param userId
     * @param ccode
     * @return
     */
    public ContactInGroup getContactInGroupInfoByUserIdFromDB(long userId, String ccode, String ownerId, List<GroupUserIdentity> identities){
        // Queries with a limit of 1 and accepts the result only when exactly one row comes back.
        // An empty list, a null list (query error) or a ccode of neither type gives null.
        ContactInGroup contactInGroup = null;
        List<ContactInGroup> list = null;
        ContactInGroup query = new ContactInGroup();
        query.setUserId(userId);
        query.setOwnerId(ownerId);
        query.setCcode(ccode);
        String messageType = AmpSdkUtil.getMessageTypeFromCcode(ccode);
        if(MessageType.group.code().equals(messageType)){
            list = contactInGroupDao.query(query, 1, identities);
        }else if(MessageType.chatroom.code().equals(messageType)){
            list = contactInChatroomDao.query(query, 1, identities);// null 表示错误；非null表示查询成功
        }
        contactInGroup = (list != null && list.size() == 1)?list.get(0):contactInGroup;

        return contactInGroup;
    }

    /**
     * 从Contact表中和ContactInGroup表获取群用户信息
     * @param ccode
     * @param ownerId
     * @param channelType
     * @param limit
     * @return
     */
    public Map<Contact, ContactInGroup> getGroupUserAndContactInFoFromDB(String ccode, String ownerId, int channelType, int limit, List<GroupUserIdentity> identities){
        // Both ccode and ownerId are required; if either is empty the method returns null without
        // a query.
        Map<Contact, ContactInGroup> map = null;
        if(TextUtils.isEmpty(ccode) || TextUtils.isEmpty(ownerId)){
            return map;
        }
        ContactInGroup query = new ContactInGroup();
        query.setCcode(ccode);
        query.setOwnerId(ownerId);
        String messageType = AmpSdkUtil.getMessageTypeFromCcode(ccode);
        if(MessageType.group.code().equals(messageType)){
            map = contactInGroupDao.queryJoinContacts(query, channelType, limit, identities);
        }else if(MessageType.chatroom.code().equals(messageType)){
            map = contactInChatroomDao.queryJoinContacts(query, channelType, limit, identities);// null 表示错误；非null表示查询成功
        }
        return  map;
    }

    /**
     * Counts presence only: a row that fails isValidate still counts, which matches the fallback
     * rule in syncFetchAccountInGroupInfoBatch.
     */
    private List<Long> getExistingUserIdsFromDB(List<Long> userIdList, String ccode, String ownerId){
        List<Long> dbUserIdList = new ArrayList<Long>();
        for(Long userId : userIdList){
            ContactInGroup contactInGroup = getContactInGroupInfoByUserIdFromDB(userId, ccode, ownerId, null);
            if(contactInGroup != null){
                dbUserIdList.add(userId);
            }
        }
        return  dbUserIdList;
    }

    /**
     * 外部实现者设置群用户信息
     */
    public ContactInGroup setRelation(GroupUserInfo serverData, String ownerId, MessageAccountInGroupInfoHook accountInfoHook){
        // Returns null without writing when ownerId is empty or serverData is null.
        ContactInGroup contactInGroup = null;
        if(TextUtils.isEmpty(ownerId) || serverData == null){
            return contactInGroup;
        }
        try {
            // Records with no ccode or a non-positive userId also give null, so batch callers skip
            // them and keep those ids pending.
            if(TextUtils.isEmpty(serverData.getCcode()) || serverData.getUserId() <= 0){
                AmpLog.Loge(logTag, "setRelation:serverData error"+JSON.toJSONString(null));
                return  contactInGroup;
            }
            contactInGroup = new ContactInGroup();
            contactInGroup.setGroupUserName(serverData.getGroupUserName());
            contactInGroup.setIdentity(serverData.getIdentity());
            contactInGroup.setHeadUrl(serverData.getHeadUrl());
            contactInGroup.setGroupUserNick(serverData.getGroupUserNick());
            contactInGroup.setNick(serverData.getNick());
            // The hook runs after the display fields are copied and before the ownership and key
            // fields are set. It can add or override name, identity, avatar and nick values, but
            // any ownerId, owner, cacheTime, userId, ccode or serverVersion it sets is overwritten
            // below.
            if(accountInfoHook != null) {
                accountInfoHook.setContactInGroupInfoHook(serverData, contactInGroup);
            }
            contactInGroup.setOwnerId(ownerId);
            contactInGroup.setOwner(AmpManager.getParamsProvider().getNick());
            // cacheTime records the moment this server copy was taken, and serverVersion keeps the
            // server's modifyTime.
            contactInGroup.setCacheTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
            contactInGroup.setUserId(serverData.getUserId());
            contactInGroup.setCcode(serverData.getCcode());
            contactInGroup.setServerVersion(serverData.getModifyTime());

            // Without a hook the record is always written through replace; with a hook,
            // isNeedRestore decides. Either way the record is returned to the caller.
            if(accountInfoHook == null || accountInfoHook.isNeedRestore(serverData)) {
                replaceContactInGroupLocal(contactInGroup);
            }
            AmpLog.Logd(logTag,"setRelation:", contactInGroup.toString());
        } catch (Exception e) {
            AmpLog.Loge(logTag, "setRelation error");
        }

        return contactInGroup;
    }

    /**
     * 根据消息List处理入库成员信息
     * return true 更新表成功 false 表更新失败
     * 逻辑
     * 把消息内的user信息插入或更新到contact表（如果本地messageId不大于传入的messageId，就更新name，头像，messageId）；
     * */
    public boolean assembleContactInChatroomLocalFromMesaageList(String ccode, List<ImMessage> messageList, String ownerId, String owner){
        // Rejects a null or empty message list and an empty ccode before any database work.
        boolean isUpdateSuccess = false;

        if(messageList == null || messageList.size() <= 0 || (TextUtils.isEmpty(ccode))){
            AmpLog.Loge(logTag, "assembleContactInGroupLocalFromMesssageList error; messageList is empty");
            return isUpdateSuccess;
        }

        List<ContactInGroup> existList = null;
        List<ContactInGroup> insertList = null;
        //senderId为key
        Map<Long, ImMessage> userIdWithMsgMap = new HashMap<Long, ImMessage>();
        for(ImMessage msg : messageList){
            //防止异常消息
            if(msg == null || !ccode.equals(msg.getCcode())){
                AmpLog.Loge(logTag, "message is null or has wrong ccode");
                continue;
            }

            // Keeps only the message with the highest messageId for each sender. Example: sender 7
            // with messages 10 and 15 ends up with 15. A second message with id 15 does not
            // replace the first, because the test is strictly less than.
            ImMessage curMsg = userIdWithMsgMap.get(msg.getSenderId());
            if(curMsg == null){
                userIdWithMsgMap.put(msg.getSenderId(), msg);
            }else{
                if(curMsg.getMessageId() < msg.getMessageId()){
                    userIdWithMsgMap.put(msg.getSenderId(), msg);
                }
            }

        }
        // One batched database read for all senders instead of a lookup per sender.
        List<Long> needUpdateIdList = new ArrayList<Long>(userIdWithMsgMap.keySet());
        existList = getContactInGroupListByUserIdListFromDB(ccode, ownerId, owner, needUpdateIdList, null);
        if(existList != null  && existList.size() > 0){
            //存在就需要判断是是否需要更新chatcontact表
            for(ContactInGroup contact : existList){
                ImMessage msg = userIdWithMsgMap.get(contact.getUserId());
                if(msg == null){
                    continue;
                }
                // col1 holds the messageId last written for this member as a decimal string; a
                // missing or unparsable value leaves dbMsgId at 0.
                long dbMsgId = 0;
                try{
                    dbMsgId = Long.parseLong(contact.getCol1());
                }catch(Exception e){
                    e.printStackTrace();
                }
                // Example: with col1 "12" and a newest message 15, name, avatar and col1 become
                // the values from message 15; a message 9 leaves the row unchanged. With dbMsgId 0
                // nothing changes, but the row still goes into updateBatch.
                if(dbMsgId > 0 && msg.getMessageId() >=dbMsgId){
                    //更新数据库
                    contact.setGroupUserName(msg.getSenderName());
                    contact.setHeadUrl(msg.getSenderHeadUrl());
                    contact.setCol1(String.valueOf(msg.getMessageId()));
                }
                //需要更新的已从Map中删除
                userIdWithMsgMap.remove(contact.getUserId());
            }
            // Writes every existing row in one batch, whether or not it changed.
            isUpdateSuccess = contactInChatroomDao.updateBatch(existList);

        }else{
            // No existing rows means nothing to update, which counts as success.
            isUpdateSuccess = true;
        }
        //需要插入的成员列表

        insertList = new ArrayList<ContactInGroup>();
        for(ImMessage msg :userIdWithMsgMap.values()){
            // New rows take owner and ownerId from the params provider, not from the ownerId
            // argument. Their col1 starts at the newest messageId so later lists can be compared
            // against it, and cacheTime is not set here.
            ContactInGroup contact = new ContactInGroup();
            contact.setCcode(msg.getCcode());
            contact.setCol1(String.valueOf(msg.getMessageId()));
            contact.setGroupUserName(msg.getSenderName());
            contact.setHeadUrl(msg.getSenderHeadUrl());
            contact.setIdentity(msg.getSenderGroupUserIdentity());
            contact.setOwner(AmpManager.getParamsProvider().getNick());
            contact.setOwnerId(AmpManager.getParamsProvider().getUserId());
            contact.setUserId(msg.getSenderId());
            insertList.add(contact);
        }
        // The result is true only when every batch write that ran succeeded. addBatch runs even
        // when insertList is empty.
        isUpdateSuccess &= contactInChatroomDao.addBatch(insertList);

        return isUpdateSuccess;
    }

    /**
     * 添加扩展成员到群
     * @param contactInGroup
     * @param groupOperationListener
     */
    public void addGroupUserRemote(final ContactInGroup contactInGroup, final MessageGroupOperationListener groupOperationListener) {
        // No member row is written locally. The group info is invalidated whenever response data
        // is present, whatever isResult reports, and a null response body gives a null operation.
        groupBusiness.addGroupUser(contactInGroup, new InnerGroupOperationRemoteListener(groupOperationListener){

            @Override
            public MessageGroupOperation onProcessResult(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                AmpLog.Logd(logTag, "get addGroupUserRemote group result ok:", mtopResponse, "|param=",o);
                MessageGroupOperation messageGroupOperation = new MessageGroupOperation();
                if (baseOutDo == null) {
                    AmpLog.Loge(logTag, "addGroupUserRemote group;server data is null;");
                    messageGroupOperation = null;
                } else {
                    AmpLog.Logd(logTag, "addGroupUserRemote group result sucess:", mtopResponse.getRetMsg());
                    MtopTaobaoAmpImGroupAddGroupUserResponse mtopResponseResult = (MtopTaobaoAmpImGroupAddGroupUserResponse) baseOutDo;
                    if (mtopResponseResult != null && mtopResponseResult.getData() != null) {
                        MtopTaobaoAmpImGroupAddGroupUserResponseData serverData = mtopResponseResult.getData();
                        if (serverData != null) {
                            messageGroupOperation.setMtopResponse(mtopResponse);
                            messageGroupOperation.setCcode(contactInGroup.getCcode());
                            messageGroupOperation.setContext(o);
                            messageGroupOperation.setData(serverData);
                            messageGroupOperation.setSuccess(serverData.isResult());
                            //添加后，需要将群置无效；
                            AmpManager.instance().getGroupService().inValidGroupInfoLocal(contactInGroup.getCcode());
                        }
                    }
                }
                return messageGroupOperation;
            }
        });
    }

    /**
     * 添加扩展成员列表到群
     * @param ccode
     * @param contactInGroupList
     * @param groupOperationListener
     */
    public void addGroupUserListRemote(final String ccode, final List<ContactInGroup> contactInGroupList, final MessageGroupOperationListener groupOperationListener) {
        // success is set only when the result list is non-empty. Otherwise a MessageGroupOperation
        // with no fields set is returned rather than null. As with the single add, only the group
        // info is invalidated and no member rows are written.
        groupBusiness.addGroupUserList(contactInGroupList, ccode, new InnerGroupOperationRemoteListener(groupOperationListener){

            @Override
            public MessageGroupOperation onProcessResult(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {

                AmpLog.Logd(logTag, "get addGroupUserListRemote group result ok:", mtopResponse, "|param=",o);
                MessageGroupOperation messageGroupOperation = new MessageGroupOperation();
                if (baseOutDo == null) {
                    AmpLog.Loge(logTag, "addGroupUserListRemote group;server data is null;");
                    messageGroupOperation = null;
                } else {
                    AmpLog.Logd(logTag, "addGroupUserListRemote group result sucess:", mtopResponse.getRetMsg());
                    MtopTaobaoAmpImGroupAddGroupUserListResponse mtopResponseResult = (MtopTaobaoAmpImGroupAddGroupUserListResponse) baseOutDo;
                    if (mtopResponseResult != null && mtopResponseResult.getData() != null) {
                        MtopTaobaoAmpImGroupAddGroupUserListResponseData serverData = mtopResponseResult.getData();
                        if (serverData.getResult() != null && serverData.getResult().size() > 0) {
                            messageGroupOperation.setMtopResponse(mtopResponse);
                            messageGroupOperation.setCcode(ccode);
                            messageGroupOperation.setContext(o);
                            messageGroupOperation.setData(serverData);
                            messageGroupOperation.setSuccess(true);
                            //添加成功后，需要将群置无效；
                            AmpManager.instance().getGroupService().inValidGroupInfoLocal(ccode);
                        }
                    }
                }
                return messageGroupOperation;
            }
        });
    }

    /**
     * 异步 根据用户ID列表从数据库获取群成员列表
     */
    public void asyncGetContactInGroupListByUserIdListFromDB(final String ccode, final String ownerId, final String  ownerNick, final List<Long> userIdList, final List<GroupUserIdentity> identities, final MessageGroupUserInfoListener groupUserInfoListener){
        // An empty or null map is reported as failure, so a listener never receives an empty
        // success from this method.
        AmpSdkUtil.doBackGroundTask(new AmpRunnable(){
            @Override
            public void execute() {
                Map<Long, ContactInGroup> map = getContactInGroupMapByUserIdListFromDB(ccode, ownerId, ownerNick, userIdList, identities);
                if(map != null && map.size() >0 && groupUserInfoListener != null ){
                    groupUserInfoListener.onGetGroupUserInfoSuccess(map);
                }else{
                    if(groupUserInfoListener != null){
                        groupUserInfoListener.onGetGroupUserInfoFailed("批量查询数据库失败");
                    }
                }
            }
        });
    }

    /**
     * 根据用户ID列表获取群成员列表
     */
    public List<ContactInGroup> getContactInGroupListByUserIdListFromDB(String ccode, String ownerId, String ownerNick, List<Long> userIdList, List<GroupUserIdentity> identities){
        // Returns null for a ccode of neither type; as the DAO note says, a null list also signals
        // a query error.
        List<ContactInGroup> list = null;
        String messageType = AmpSdkUtil.getMessageTypeFromCcode(ccode);
        if(MessageType.group.code().equals(messageType)){
            list = contactInGroupDao.queryBatchByUserIdList(ccode, ownerId, ownerNick, userIdList, identities);
        }else if(MessageType.chatroom.code().equals(messageType)){
            list = contactInChatroomDao.queryBatchByUserIdList(ccode, ownerId, ownerNick, userIdList, identities);// null 表示错误；非null表示查询成功
        }
        return  list;

    }

    /**
     * 根据用户ID列表获取群成员列表（map）
     */
    public Map<Long, ContactInGroup> getContactInGroupMapByUserIdListFromDB(String ccode, String ownerId, String ownerNick, List<Long> userIdList, List<GroupUserIdentity> identities){
        // Same table choice as the list variant but keyed by userId; returns null for a ccode of
        // neither type.
        Map<Long, ContactInGroup> map = null;
        String messageType = AmpSdkUtil.getMessageTypeFromCcode(ccode);
        if(MessageType.group.code().equals(messageType)){
            map = contactInGroupDao.queryMapBatchByUserIdList(ccode, ownerId, ownerNick, userIdList, identities);
        }else if(MessageType.chatroom.code().equals(messageType)){
            map = contactInChatroomDao.queryMapBatchByUserIdList(ccode, ownerId, ownerNick , userIdList, identities);// null 表示错误；非null表示查询成功
        }
        return  map;
    }

    /**
     * 根据userId和ccode 删除群成员
     * @param userId
     * @param ccode
     * @param groupOperationListener
     */
    public void deleteGroupUser(final long userId,  final String ccode, final MessageGroupOperationListener groupOperationListener){
        // A null response body gives a null operation. On a result of true the group info is
        // always invalidated, and deleting the current user also wipes the conversation locally.
        groupBusiness.deleteGroupUser(userId, ccode, new InnerGroupOperationRemoteListener(groupOperationListener){

            @Override
            public MessageGroupOperation onProcessResult(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                MessageGroupOperation messageGroupOperation = null;
                AmpLog.Logd(logTag, "deleteGroupUser result ok:", mtopResponse, "|param=",o);
                messageGroupOperation = new MessageGroupOperation();
                if (baseOutDo == null) {
                    AmpLog.Loge(logTag, "deleteGroupUser;server data is null;");
                    messageGroupOperation = null;
                } else {
                    AmpLog.Logd(logTag, "deleteGroupUser result sucess:", mtopResponse.getRetMsg());
                    MtopTaobaoAmpImGroupDeleteGroupUserResponse mtopResponseResult = (MtopTaobaoAmpImGroupDeleteGroupUserResponse) baseOutDo;
                    if (mtopResponseResult != null && mtopResponseResult.getData() != null) {
                        MtopTaobaoAmpImGroupDeleteGroupUserResponseData serverData = mtopResponseResult.getData();
                        messageGroupOperation.setMtopResponse(mtopResponse);
                        messageGroupOperation.setCcode(ccode);
                        messageGroupOperation.setContext(o);
                        messageGroupOperation.setData(serverData);
                        messageGroupOperation.setSuccess(serverData.isResult());
                        if (serverData.isResult()) {
                            // The current user is matched by comparing userId as a decimal string
                            // with the provider's userId. On a match, the local member rows,
                            // messages and conversation for this ccode are deleted before the
                            // group info is invalidated.
                            if((String.valueOf(userId)).equals(AmpManager.getParamsProvider().getUserId())){
                                //需要删除群本地信息和消息记录
                                AmpManager.instance().getGroupService().syncDeleteGroupUserLocal(ccode, null);
                                AmpManager.instance().getMsgService().syncDeleteImMessageLocal(ccode);
                                AmpManager.instance().getConversationService().syncDeleteConversationLocal(ccode);
                            }
                            //当该群删除了一个群成员后，需要将群置无效；
                            AmpManager.instance().getGroupService().inValidGroupInfoLocal(ccode);
                        }
                    }
                }
                return messageGroupOperation;
            }
        });
    }

    /**
     * 根据userIdList和ccode 删除群成员列表
     * @param userIdList
     * @param ccode
     * @param groupOperationListener
     */

    public void deleteGroupUserList(final List<Long> userIdList,  final String ccode, final MessageGroupOperationListener groupOperationListener){
        groupBusiness.deleteGroupUserList(userIdList, ccode, new InnerGroupOperationRemoteListener(groupOperationListener){

            @Override
            public MessageGroupOperation onProcessResult(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {

                MessageGroupOperation messageGroupOperation = null;
                AmpLog.Logd(logTag, "deleteGroupUserList result ok:", mtopResponse, "|param=",o);
                messageGroupOperation = new MessageGroupOperation();
                if (baseOutDo == null) {
                    AmpLog.Loge(logTag, "deleteGroupUserList;server data is null;");
                    messageGroupOperation = null;
                } else {
                    AmpLog.Logd(logTag, "deleteGroupUserList result sucess:", mtopResponse.getRetMsg());
                    MtopTaobaoAmpImGroupDeleteGroupUserListResponse mtopResponseResult = (MtopTaobaoAmpImGroupDeleteGroupUserListResponse) baseOutDo;
                    if (mtopResponseResult != null && mtopResponseResult.getData() != null) {
                        MtopTaobaoAmpImGroupDeleteGroupUserListResponseData serverData = mtopResponseResult.getData();
                        messageGroupOperation.setMtopResponse(mtopResponse);
                        messageGroupOperation.setCcode(ccode);
                        messageGroupOperation.setContext(o);
                        messageGroupOperation.setData(serverData);
                        messageGroupOperation.setSuccess(serverData.isResult());
                        if (serverData.isResult()) {
                            String selfUserId = AmpManager.getParamsProvider().getUserId();
                            boolean containsSelf = false;
                            // Looks for the current user with the same string comparison as
                            // deleteGroupUser and stops at the first match, so the local wipe runs
                            // at most once per call.
                            for(Long deletedUserId : userIdList){
                                if(String.valueOf(deletedUserId).equals(selfUserId)){
                                    containsSelf = true;
                                    break;
                                }
                            }
                            if(containsSelf){
                                //需要删除群本地信息和消息记录
                                AmpManager.instance().getGroupService().syncDeleteGroupUserLocal(ccode, null);
                                AmpManager.instance().getMsgService().syncDeleteImMessageLocal(ccode);
                                AmpManager.instance().getConversationService().syncDeleteConversationLocal(ccode);
                            }
                            //当该群删除了一个群成员后，需要将群置无效；
                            AmpManager.instance().getGroupService().inValidGroupInfoLocal(ccode);
                        }
                    }
                }
                return messageGroupOperation;
            }
        });
    }

    /**
     * Member side of the join in fetchGroupUserAndContactInfo. fetched turns true on either
     * callback. groupUserInfos starts empty so that a member failure reads as an empty result, and
     * it is replaced by the success map, which may be null.
     */
    class GroupUserInfoResultData{
        public boolean fetched = false;
        public Map<Long, ContactInGroup> groupUserInfos;
        public GroupUserInfoResultData(){
            groupUserInfos = new HashMap<Long, ContactInGroup>();
        }
    }

    /**
     * Contact side of the same join. contacts starts empty so the failure paths can iterate it,
     * and it is replaced by the success map, whose keys are Strings.
     */
    class ContactInfoResultData{
        public boolean fetched = false;
        public Map<String, Contact> contacts;
        public ContactInfoResultData(){
            contacts = new HashMap<String, Contact>();
        }
    }

}
