/*
 * Keeps a local group table in step with the remote group service. Reads use a still-valid local
 * row first and otherwise make a remote request. Remote results are written back through
 * setGroupRelation, which updates the row matching ccode and ownerId or inserts a new one. Create,
 * update and delete requests go through GroupBusiness, and their listeners turn each response into
 * a MessageGroupOperation; update and delete also change local rows once the server reports
 * success. List loads run as background tasks and report through MessageGroupInfoListener, while
 * syncFetchGroupInfoBatch waits on a batch remote call and returns whether the requested ccodes
 * could be covered.
 */
package com.taobao.tao.amp.datasource;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.core.AmpRunnable;
import com.taobao.tao.amp.core.requestmanager.RequestManager;
import com.taobao.tao.amp.datasource.innerlistener.AmpMtopRemoteListener;
import com.taobao.tao.amp.datasource.innerlistener.InnerGroupOperationRemoteListener;
import com.taobao.tao.amp.db.GroupDao;
import com.taobao.tao.amp.db.model.ContactInGroup;
import com.taobao.tao.amp.db.model.Group;
import com.taobao.tao.amp.db.model.GroupNotice;
import com.taobao.tao.amp.listener.group.MessageGroupInfoHook;
import com.taobao.tao.amp.listener.group.MessageGroupInfoListener;
import com.taobao.tao.amp.listener.group.MessageGroupOperationListener;
import com.taobao.tao.amp.model.MessageGroupOperation;
import com.taobao.tao.amp.remote.business.GroupBusiness;
import com.taobao.tao.amp.remote.mtop.group.creategroup.MtopTaobaoAmpImGroupCreateGroupResponse;
import com.taobao.tao.amp.remote.mtop.group.creategroup.MtopTaobaoAmpImGroupCreateGroupResponseData;
import com.taobao.tao.amp.remote.mtop.group.deletegroup.MtopTaobaoAmpImGroupDeleteGroupResponse;
import com.taobao.tao.amp.remote.mtop.group.deletegroup.MtopTaobaoAmpImGroupDeleteGroupResponseData;
import com.taobao.tao.amp.remote.mtop.group.getgroupinfo.MtopTaobaoAmpImGroupGetGroupInfoResponse;
import com.taobao.tao.amp.remote.mtop.group.getgroupinfolist.MtopTaobaoAmpImGroupGetGroupInfoListResponse;
import com.taobao.tao.amp.remote.mtop.group.getgroupinfolist.MtopTaobaoAmpImGroupGetGroupInfoListResponseData;
import com.taobao.tao.amp.remote.mtop.group.updategroup.MtopTaobaoAmpImGroupUpdateGroupResponse;
import com.taobao.tao.amp.remote.mtop.group.updategroup.MtopTaobaoAmpImGroupUpdateGroupResponseData;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.tao.amp.utils.AmpTimeStampManager;
import com.taobao.wireless.amp.im.api.model.GroupInfo;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 通过Group信息管理器 （进行本地的存储管理与远程数据获取的管理）
 *
 */
public class MessageGroupInfoDataSource {
    /**
     * Tag passed to every AmpLog call in this class.
     */
    String logTag = "amp_sdk:MessageGroupInfoDataSource";

    /**
     * Each instance owns its own GroupDao, and all local reads and writes below go through it.
     */
    GroupDao groupDao = new GroupDao();

    /**
     * Each instance owns its own GroupBusiness, which issues every remote group request made here.
     */
    GroupBusiness groupBusiness = new GroupBusiness();

	/**
	 * Sends the create request and builds the operation result in the listener; nothing is written
	 * to the local table here.
	 */
	public void createGroupRemote(Group group, List<ContactInGroup> contactInGroups, MessageGroupOperationListener operationListener) {
		groupBusiness.createGroup(group, contactInGroups, new InnerGroupOperationRemoteListener(operationListener) {
			@Override
			public MessageGroupOperation onProcessResult(int requestId, MtopResponse mtopResponse, BaseOutDo outData, Object param) {
				AmpLog.Logd(logTag, "get create group result ok:", mtopResponse, "|param=", param);
				MessageGroupOperation mgo = new MessageGroupOperation();
                // With no response body the listener returns null instead of an operation object.
                if (outData == null) {
                    AmpLog.Loge(logTag, "create group;server data is null;");
                    mgo = null;
                } else {
                    AmpLog.Logd(logTag, "get create group result sucess:", mtopResponse.getRetMsg());
                    MtopTaobaoAmpImGroupCreateGroupResponse r = (MtopTaobaoAmpImGroupCreateGroupResponse) outData;
                    if (r != null) {
                        MtopTaobaoAmpImGroupCreateGroupResponseData data = r.getData();
                        // The operation is filled in and marked successful only when the server
                        // returns a non-empty user id list; otherwise the bare, unfilled
                        // MessageGroupOperation is returned.
                        if (data != null && data.getUserIdList() != null && data.getUserIdList().size() > 0) {
                        	mgo.setMtopResponse(mtopResponse);
                        	// The new group's ccode comes from the response data, because the
                        	// caller's Group has no ccode yet.
                        	mgo.setCcode(data.getCcode());
                        	mgo.setContext(param);
                        	mgo.setData(data);
                        	mgo.setSuccess(true);
                        }
                        
                    }
                }

                return mgo;
			}
		});
	}
	/**
	 * Sends the caller's Group to the server and, only after the server confirms, writes that same
	 * object to the local table.
	 */
	public void updateGroupInfo(Group group, MessageGroupOperationListener operationListener){
		groupBusiness.updateGroup(group, new InnerGroupOperationRemoteListener(operationListener){

			@Override
			public MessageGroupOperation onProcessResult(int requestId, MtopResponse mtopResponse, BaseOutDo outData, Object param) {
				MessageGroupOperation mgo = new MessageGroupOperation();
                if (outData == null) {
                    AmpLog.Loge(logTag, "update group;server data is null;");
                    mgo = null;
                } else {
                    AmpLog.Logd(logTag, "get update group result sucess:", mtopResponse.getRetMsg());
                    MtopTaobaoAmpImGroupUpdateGroupResponse r = (MtopTaobaoAmpImGroupUpdateGroupResponse) outData;
                    if (r != null) {
                        MtopTaobaoAmpImGroupUpdateGroupResponseData data = r.getData();
                        if (data != null) {
                        	// The update response is not read for a ccode, so the operation takes
                        	// it from the group that was sent.
                        	mgo.setCcode(group.getCcode());
                        	mgo.setMtopResponse(mtopResponse);
                        	mgo.setContext(param);
                        	mgo.setData(data);
                        	mgo.setSuccess(data.isResult());
                        	// The local row is changed only when the server result is true, so a
                        	// rejected update leaves the cache as it was.
                        	if( data.isResult()){
                        		updateGroupLocal(group);
                        	}
                        }
                    }
                }

                return mgo;
			}
			
		});
	}
	
    /**
     * 获取群信息(异步） 从本地dao获取数据 如果无法获取到数据则从远程获取
     * 
     * @param ccode
     * @param ownerId
     * @param messageGroupInfoListener
     */
    public void asyncGetGroupInfo(final String ccode, final String ownerId, final MessageGroupInfoListener messageGroupInfoListener) {

        // Runs getGroupInfo on a background task, so the listener is called from that task and not
        // from the caller's thread.
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {

            @Override
            public void execute() {
                getGroupInfo(ccode, ownerId, messageGroupInfoListener);
            }
        });
    }

    /**
     * 获取群信息 从本地dao获取数据 如果无法获取到数据则从远程获取
     * 
     * @param ccode
     * @param ownerId
     * @param messageGroupInfoListener
     */
    public void getGroupInfo(final String ccode, final String ownerId, final MessageGroupInfoListener messageGroupInfoListener) {

        // A null listener skips the in-progress check, so calls without a listener always do the
        // lookup.
        if (messageGroupInfoListener != null) {
            // The identity depends only on the ccode, for example "getGroupInfo_g1", so two
            // callers asking for g1 share one identity.
            messageGroupInfoListener.setIdentity("getGroupInfo_" + ccode);
            boolean isInProgress = RequestManager.startRequestProcess(messageGroupInfoListener);
            AmpLog.Logd(logTag, "getGroupInfo -------------- isInProgress=", isInProgress);
            // When RequestManager reports that this identity is already in progress, the call
            // returns without a database query or remote request.
            if (isInProgress) {
                return;
            }
        }

        // Only a row that passes isValidate answers straight from the database; a stale row still
        // leads to a remote request.
        Group ci = getValidGroupInfoByCcodeFromDB(ccode, ownerId);
        if (ci != null) {
            // 从本地dao获取数据任务已完成 本地权威（离线）
            List<Group> resultList = new ArrayList<Group>();
            resultList.add(ci);
            if (messageGroupInfoListener != null) {
                messageGroupInfoListener.onGetGroupInfoSuccessInner(resultList);
            }
        } else {
            // 本地dao获取数据任务 数据获取失败 获取数据
            AmpLog.Logd(logTag, "getGroupInfo;not find cache");
            // Remote path: a usable result is saved through setGroupRelation, and any failure
            // falls back to whatever local row exists.
            groupBusiness.getGroupInfo(ccode, new AmpMtopRemoteListener() {

                @Override
                public void onSuccessed(int requestId, MtopResponse mtopResponse, BaseOutDo outData, Object param) {
                    GroupInfo groupInfo = null;
                    // The instanceof check also rejects null, so an unexpected body type is
                    // handled like an empty one.
                    if (outData != null && outData instanceof MtopTaobaoAmpImGroupGetGroupInfoResponse) {
                        groupInfo = ((MtopTaobaoAmpImGroupGetGroupInfoResponse) outData).getData();
                    }

                    // A result with no ccode is treated as a failed fetch, since setGroupRelation
                    // would not store it.
                    if (groupInfo == null || TextUtils.isEmpty(groupInfo.getCcode())) {
                        AmpLog.Loge(logTag, "get groupinfo error:");

                        // 从本地缓存中再获取
                        Group localCi = getGroupInfoByCcodeFromDB(ccode, ownerId);
                        if (localCi != null) {
                            if (messageGroupInfoListener != null) {
                                List<Group> resultList = new ArrayList<Group>();
                                resultList.add(localCi);
                                messageGroupInfoListener.onGetGroupInfoSuccessInner(resultList);
                            }
                        } else if (messageGroupInfoListener != null) {
                            messageGroupInfoListener.onGetGroupInfoFailedInner(0);
                        }

                    } else {

                        // No hook is passed, so the server data is always written, as an update if
                        // a row exists or as an insert if not.
                        Group ci = setGroupRelation(groupInfo, ownerId, null);

                        if (ci != null) {
                            if (messageGroupInfoListener != null) {
                                List<Group> resultList = new ArrayList<Group>();
                                resultList.add(ci);
                                messageGroupInfoListener.onGetGroupInfoSuccessInner(resultList);
                            }
                        } else if (messageGroupInfoListener != null) {
                            messageGroupInfoListener.onGetGroupInfoFailedInner(0);
                        }
                    }
                }

                @Override
                public void onFailed(int requestId, MtopResponse mtopResponse, Object param) {
                    AmpLog.Loge(logTag, "get groupinfo error:");
                    // 从本地缓存中再获取
                    Group localCi = getGroupInfoByCcodeFromDB(ccode, ownerId);
                    if (localCi != null) {
                        if (messageGroupInfoListener != null) {
                            List<Group> resultList = new ArrayList<Group>();
                            resultList.add(localCi);
                            messageGroupInfoListener.onGetGroupInfoSuccessInner(resultList);
                        }
                    } else if (messageGroupInfoListener != null) {
                        messageGroupInfoListener.onGetGroupInfoFailedInner(0);
                    }
                }
            });
        }
    }

    /**
     * 获取群列表(异步）
     * 
     * @param ownerId
     * @param useLocalCache
     * @param requestUserId
     * @param messageGroupInfoListener
     */
    public void asyncGetGroupInfoList(final String ownerId, final boolean useLocalCache, final String requestUserId, final MessageGroupInfoListener messageGroupInfoListener) {

        // Loads all groups for ownerId. When useLocalCache is true the listener may be called
        // twice: first with local rows, then with a refresh holding the remote list.
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {

            @Override
            public void execute() {
                List<Group> lgi = null;
                if (useLocalCache) {
                    // 本地cache数据
                    Group ci = new Group();
                    ci.setOwnerId(ownerId);

                    // The probe holds only ownerId, so this reads every cached group row of that
                    // owner.
                    lgi = groupDao.query(ci, -1);

                    if (messageGroupInfoListener != null) {
                        // 返回本地数据
                        messageGroupInfoListener.onGetGroupInfoSuccess(lgi);
                    }
                }

                // The anonymous listener can only capture a final variable, and lgi is assigned
                // conditionally, so it is copied here.
                final List<Group> local_groupList = lgi;

                // The request is scoped by the biz code from the params provider and by
                // requestUserId, not by ownerId.
                groupBusiness.getGroupInfoList(AmpManager.getParamsProvider().getBizCode(), new AmpMtopRemoteListener() {

                    @Override
                    public void onSuccessed(int requestId, MtopResponse response, BaseOutDo outData, Object param) {
                        List<GroupInfo> resultInfos = null;
                        if (outData != null && outData instanceof MtopTaobaoAmpImGroupGetGroupInfoListResponse) {
                            MtopTaobaoAmpImGroupGetGroupInfoListResponseData data = ((MtopTaobaoAmpImGroupGetGroupInfoListResponse) outData).getData();
                            if (data != null && data.getResult() != null) {
                                resultInfos = data.getResult();
                            }
                        }
                        if (resultInfos != null) {
                            // Local rows are compared with the remote list only when the cache was
                            // read first; without useLocalCache no local rows are deleted.
                            if (local_groupList != null) {
                                // 删除远程列表中已不存在的本地群
                                for (Group gi : local_groupList) {
                                    if (gi != null) {
                                        boolean isnodel = false;
                                        // A local row is deleted only when no remote entry has its
                                        // ccode: with local A,B and remote [A,C], B finds no
                                        // match, so at the last index (i=1) it is deleted. An
                                        // empty remote list skips the loop and deletes nothing.
                                        for (int i = 0; i < resultInfos.size(); i++) {
                                            GroupInfo gii = resultInfos.get(i);
                                            if (gi.getCcode() != null && gii != null && gi.getCcode().equals(gii.getCcode())) {
                                                isnodel = true;
                                            } else {
                                                if (i == resultInfos.size() - 1 && !isnodel) {
                                                    deleteGroupLocalByCcode(gi.getCcode(), ownerId);
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                            List<Group> groups = new ArrayList<Group>();
                            List<String> groupCcodes = new ArrayList<String>();
                            for (GroupInfo gi : resultInfos) {
                                // Each remote entry is saved through setGroupRelation, and only
                                // non-null results are reported.
                                Group ci = setGroupRelation(gi, ownerId, null);
                                if (ci != null) {
                                    groups.add(ci);
                                    if (!TextUtils.isEmpty(ci.getCcode())) {
                                        groupCcodes.add(ci.getCcode());
                                    }
                                }
                            }
                            // Which callback carries the remote list depends on whether the local
                            // list was already delivered.
                            if (useLocalCache) {
                                // 若是使用本地cache数据 通知刷新
                                if (messageGroupInfoListener != null) {
                                    messageGroupInfoListener.onGetGroupInfoRefresh(groups);
                                }
                            } else {
                                // 不使用本地cache数据
                                if (messageGroupInfoListener != null) {
                                    messageGroupInfoListener.onGetGroupInfoSuccess(groups);
                                }
                            }
                        } else {
                            // With useLocalCache the caller already has the local list, so a
                            // missing remote list produces no further callback.
                            if (!useLocalCache) {
                                if (messageGroupInfoListener != null) {
                                    messageGroupInfoListener.onGetGroupInfoFailed(0);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(int requestId, MtopResponse response, Object param) {
                        // A failed request is reported only when no local list was sent earlier.
                        if (!useLocalCache) {
                            if (messageGroupInfoListener != null) {
                                messageGroupInfoListener.onGetGroupInfoFailed(0);
                            }
                        }
                    }

                }, requestUserId);
            }

        });
    }

    /**
     * 通过ccodelist返回对应的群数据
     * 
     * @param ownerId
     * @param ccodeList
     * @param messageGroupInfoListener
     */
    public void asyncGetGroupInfoListByCcodeList(final String ownerId, final List<String> ccodeList, final MessageGroupInfoListener messageGroupInfoListener) {

        // Resolves a list of ccodes: valid local rows are used directly and only the rest are
        // requested from the server in one call.
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {

            @Override
            public void execute() {
                // lgis is filled here with local rows and then captured by the remote listener,
                // which appends remote results to the same list, so the output follows the
                // local-first order rather than ccodeList order.
                List<Group> lgis = new ArrayList<Group>();
                List<String> needRequestGroupList = new ArrayList<String>();
                for (String ccode : ccodeList) {
                    Group ci = getValidGroupInfoByCcodeFromDB(ccode, ownerId);
                    if (ci == null) {
                        needRequestGroupList.add(ccode);
                    } else {
                        lgis.add(ci);
                    }
                }

                // When every ccode is valid locally, no request is made and the local list is
                // reported at once.
                if (needRequestGroupList.size() > 0) {
                    groupBusiness.getGroupInfoListByCcodeList(needRequestGroupList, new AmpMtopRemoteListener() {

                        @Override
                        public void onSuccessed(int requestId, MtopResponse response, BaseOutDo outData, Object param) {
                            // Starts as an empty list rather than null, so a success response with
                            // no usable data still reports the local rows as success without the
                            // database fallback.
                            List<GroupInfo> resultInfos = new ArrayList<GroupInfo>();
                            if (outData != null && outData instanceof MtopTaobaoAmpImGroupGetGroupInfoListResponse) {
                                MtopTaobaoAmpImGroupGetGroupInfoListResponseData data = ((MtopTaobaoAmpImGroupGetGroupInfoListResponse) outData).getData();
                                if (data != null && data.getResult() != null) {
                                    resultInfos = data.getResult();
                                }
                            }

                            mergeGroupInfoResults(resultInfos, lgis, ownerId, needRequestGroupList, messageGroupInfoListener);
                        }

                        @Override
                        public void onFailed(int requestId, MtopResponse response, Object param) {
                            // Passing null is what makes mergeGroupInfoResults fall back to the
                            // database, stale rows included.
                            List<GroupInfo> resultInfos = null;

                            mergeGroupInfoResults(resultInfos, lgis, ownerId, needRequestGroupList, messageGroupInfoListener);

                        }

                    });

                } else {
                    if (messageGroupInfoListener != null) {
                        messageGroupInfoListener.onGetGroupInfoSuccess(lgis);
                    }
                }
            }

        });
    }

    /**
     * 合并远程数据和本地数据方法
     * 
     * @param resultInfos
     * @param lgis
     * @param ownerId
     * @param needRequestGroupList
     * @param messageGroupInfoListener
     */
    private void mergeGroupInfoResults(List<GroupInfo> resultInfos, List<Group> lgis, String ownerId, List<String> needRequestGroupList, MessageGroupInfoListener messageGroupInfoListener) {
        // Non-null remote results are saved and appended to lgis, and success is reported without
        // checking that every requested ccode was returned.
        if (resultInfos != null) {
        	for( int i = 0; i < resultInfos.size(); i ++){
        		GroupInfo gi = resultInfos.get(i);
        		lgis.add(setGroupRelation(gi, ownerId, null));
        	}
        } else {
            // 查询失败
            if (lgis == null) {
                lgis = new ArrayList<Group>();
            }

            // 再一次查询获取不到已存在群id的群信息
            List<String> can_found_ids = new ArrayList<String>();
            // Fallback: any local row counts, even one that failed the validity check in the
            // caller.
            for (String ccode : needRequestGroupList) {
            	Group ci = getGroupInfoByCcodeFromDB(ccode, ownerId);
                if (ci != null) {
                    can_found_ids.add(ccode);
                    lgis.add(ci);
                }
            }
            // Failure is reported unless each requested ccode has a row; for example, if three
            // were requested and two are found, 2 != 3, so onGetGroupInfoFailed(0) is called and
            // the two rows gathered are dropped.
            if (can_found_ids.size() != needRequestGroupList.size()) {
                if (messageGroupInfoListener != null) {
                    messageGroupInfoListener.onGetGroupInfoFailed(0);
                }
                return;
            }
        }
        if (messageGroupInfoListener != null) {
            messageGroupInfoListener.onGetGroupInfoSuccess(lgis);
        }
    }

    /**
     * 同步获取群信息 本地无有效数据时同步获取远程信息
     * 
     * @param ccodeList
     * @param ownerId
     * @param messageGroupInfoHook
     */
    public boolean syncFetchGroupInfoBatch(List<String> ccodeList, String ownerId, MessageGroupInfoHook messageGroupInfoHook) {
        // Runs on the caller's thread; the remote batch call returns the list directly, so this
        // method waits for it.
        List<String> needFetchCcodes = new ArrayList<String>();

        for (String ccode : ccodeList) {
        	Group fetch = getValidGroupInfoByCcodeFromDB(ccode, ownerId);
            if (fetch == null) {
                needFetchCcodes.add(ccode);
            }
        }

        if (needFetchCcodes.size() > 0) {
            // Only ccodes without a valid local row are sent, in a single batch request.
            List<GroupInfo> resultInfos = groupBusiness.syncGetGroupInfoBatchFromRemote(needFetchCcodes);
            // Any non-null remote list returns true, whether or not it held every requested ccode;
            // each entry is saved with the caller's hook.
            if (resultInfos != null) {
                for (int i = 0; i < resultInfos.size(); i ++) {
                	GroupInfo gi = resultInfos.get(i);
                    setGroupRelation(gi, ownerId, messageGroupInfoHook);
                }
                return true;
            } else {
                // If the remote call yields null, the result is true only when each needed ccode
                // still has a stale local row, for example 2 needed and 2 found gives true, 2
                // needed and 1 found gives false.
                List<String> findInDBccodes = filterExistingCcodes(needFetchCcodes, ownerId);
                if (findInDBccodes.size() == needFetchCcodes.size()) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        // Also reached when every ccode was already valid locally, without any remote call.
        return true;
    }

    /**
     * 存储 + 更新 group数据
     * 
     * @param serverData
     * @param ownerId
     * @param messageGroupInfoHook
     * @return
     */
    public Group setGroupRelation(GroupInfo serverData, String ownerId, MessageGroupInfoHook messageGroupInfoHook) {

        // An empty ownerId or null server data returns null and writes nothing.
        if (TextUtils.isEmpty(ownerId) || serverData == null) {
            return null;
        }
        Group ci = null;
        try {
            if (!TextUtils.isEmpty(serverData.getCcode()) && !TextUtils.isEmpty(serverData.getCcode())) {

                // Whether to update or insert is decided by looking up the row for this ccode and
                // ownerId, whatever its validity.
                ci = getGroupInfoByCcodeFromDB(serverData.getCcode(), ownerId);
                if (ci != null) {
                    // 更新群组信息
                    ci.setName(serverData.getName());
                    ci.setTag(serverData.getTag());
                    ci.setDynamicName(serverData.getDynamicName());
                    ci.setHeadUrl(serverData.getHeadPic());
                    ci.setTargetUrl(serverData.getUrl());
                    // The notice is marked new only when a notice object exists and its text
                    // differs from the server's; an unchanged notice keeps its current flag.
                    if(ci.getNotice() != null && !TextUtils.equals(serverData.getNotice(), ci.getNotice().getNotice())){
                    	ci.getNotice().setNotice(serverData.getNotice());
                    	ci.getNotice().setNoticeNew(true);
                    }
                    ci.setSummary(serverData.getSummary());
                    ci.setGroupCount(serverData.getGroupUserCount());
                    // The hook runs before the fields set below, so type, user list, ccode,
                    // counts, check-in list, cache time and server version always end up as the
                    // server values, even if the hook writes them.
                    if(messageGroupInfoHook != null){
                    	messageGroupInfoHook.setGroupInfoHook(serverData, ci);
                    }
                    ci.setCheckinTypeList(serverData.getCheckinTypeList());

                    // A refreshed cache time is what separates this row from one that
                    // inValidGroupLocal set to 0.
                    ci.setCacheTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
                    ci.setServerVersion(serverData.getModifyTime());
                    
                    ci.setType(serverData.getType());
                    ci.setUserIdList(serverData.getUserIdList());
                    ci.setCcode(serverData.getCcode());
                    
                    // dao录入
                    ci.setBizCount(serverData.getBizCount());
                    ci.setGroupUserCount(serverData.getGroupUserCount());
                    ci.setGroupUserCountIncDel(serverData.getGroupUserCountIncDel());
                    // With a hook, isNeedRestore decides whether the row is written; the filled
                    // Group is returned in both cases.
                    if(messageGroupInfoHook == null || messageGroupInfoHook.isNeedRestore(serverData)){
                    	updateGroupLocal(ci);
                    }
                } else {
                    // 增加本地group信息
                    ci = new Group();
                    ci.setName(serverData.getName());
                    ci.setTag(serverData.getTag());
                    ci.setDynamicName(serverData.getDynamicName());
                    ci.setHeadUrl(serverData.getHeadPic());
                    ci.setTargetUrl(serverData.getUrl());
                    ci.setGroupCount(serverData.getGroupUserCount());
                    // A new row always gets a notice object, but its new-notice flag is not set,
                    // unlike the update path.
                    GroupNotice notice = new GroupNotice();
                    notice.setNotice(serverData.getNotice());
                    ci.setNotice(notice);
                    ci.setSummary(serverData.getSummary());
                    if(messageGroupInfoHook != null){
                    	messageGroupInfoHook.setGroupInfoHook(serverData, ci);
                    }
                    ci.setCheckinTypeList(serverData.getCheckinTypeList());
                    ci.setCacheTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
                    ci.setServerVersion(serverData.getModifyTime());
                    
                    ci.setType(serverData.getType());
                    ci.setUserIdList(serverData.getUserIdList());
                    ci.setCcode(serverData.getCcode());
                    // Owner id and nick are set only on insert; an update keeps the existing owner
                    // fields.
                    ci.setOwnerId(ownerId);
                    ci.setOwner(AmpManager.getParamsProvider().getNick());
                    
                    // dao录入
                    ci.setBizCount(serverData.getBizCount());
                    ci.setGroupUserCount(serverData.getGroupUserCount());
                    ci.setGroupUserCountIncDel(serverData.getGroupUserCountIncDel());
                    if(messageGroupInfoHook == null || messageGroupInfoHook.isNeedRestore(serverData)){
                    	addGroupLocal(ci);
                    }
                }
                AmpLog.Logd(logTag, "setRelation:", ci.toString());
            } else {
                AmpLog.Loge(logTag, "setRelation:serverData error", JSON.toJSONString(serverData));
            }
        } catch (Exception e) {
            AmpLog.Loge(logTag, "setRelation error");
            e.printStackTrace();
        }

        return ci;
    }

    // db操作
    public boolean addGroupLocal(Group group) {
        if (group == null) {
            AmpLog.Loge(logTag, "group is null");
            return false;
        }
        AmpLog.Logd(logTag, "addGroup; ", group.toString());

        group.setCreateTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
        group.setModifyTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
        return groupDao.add(group);
    }

    /**
     * Deletes by row id; ccode-based callers look up the id first.
     */
    public boolean deleteGroupLocal(long id) {
        return groupDao.delete(id);
    }

    /**
     * Returns false when there is no row for the ccode and ownerId, and otherwise the result of
     * the delete by id.
     */
    private boolean deleteGroupLocalByCcode(String ccode, String ownerId) {

    	Group gi = this.getGroupInfoByCcodeFromDB(ccode, ownerId);
        if (gi != null) {
            return this.deleteGroupLocal(gi.getId());
        }
        return false;
    }

    /**
     * Sends the delete request, and on a confirmed result removes everything stored locally for
     * the ccode.
     */
    public void deleteGroup(final String ccode, final String ownerId, MessageGroupOperationListener operationListener) {

        groupBusiness.deleteGroup(ccode, new InnerGroupOperationRemoteListener(operationListener) {

            @Override
            public MessageGroupOperation onProcessResult(int requestId, MtopResponse mtopResponse, BaseOutDo outData, Object param) {
                AmpLog.Logd(logTag, "deleteGroup result ok:", mtopResponse, "|param=", param);
                MessageGroupOperation mgo = new MessageGroupOperation();
                if (outData == null) {
                    AmpLog.Loge(logTag, "deleteGroup;server data is null;");
                    mgo = null;
                } else {
                    AmpLog.Logd(logTag, "deleteGroup result sucess:", mtopResponse.getRetMsg());
                    MtopTaobaoAmpImGroupDeleteGroupResponse r = (MtopTaobaoAmpImGroupDeleteGroupResponse) outData;
                    // Unlike create and update, a missing data object leaves the whole operation
                    // unfilled, context and response included.
                    if (r != null && r.getData() != null) {
                        MtopTaobaoAmpImGroupDeleteGroupResponseData data = r.getData();
                        mgo.setCcode(ccode);
                        mgo.setMtopResponse(mtopResponse);
                        mgo.setContext(param);
                        mgo.setData(data);
                        mgo.setSuccess(data.isResult());
                        // 群删除的同时 删除本地的所有数据 包括群会话 群消息 群成员
                        if (data.isResult()) {
                            deleteGroupLocalByCcode(ccode, ownerId);
                            AmpManager.instance().getGroupService().syncDeleteGroupUserLocal(ccode, null);
                            AmpManager.instance().getMsgService().syncDeleteImMessageLocal(ccode);
                            AmpManager.instance().getConversationService().syncDeleteConversationLocal(ccode);
                        }
                    }
                }

                return mgo;
            }
        });
    }

    /**
     * Stamps the modification time before the update, so the value on the passed group is
     * replaced.
     */
    public boolean updateGroupLocal(Group group) {
        if (group == null) {
            AmpLog.Loge(logTag, "updateGroup group is null");
            return false;
        }
        group.setModifyTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
        return groupDao.update(group);
    }

    /**
     * Marks a group stale by writing a cache time of 0. With checkLocal it returns false when
     * there is no row, returns true without writing when the row is already invalid, and otherwise
     * writes with the row's id. Without checkLocal it writes with no id and without checking the
     * row exists.
     */
    public boolean inValidGroupLocal(String ccode, String ownerId, boolean checkLocal) {
        if (TextUtils.isEmpty(ccode)) {
            AmpLog.Loge(logTag, "inValidGroupLocal ccode is empty");
            return false;
        }
        Group gi = new Group();
        if (checkLocal) {

        	Group groupInfo = getGroupInfoByCcodeFromDB(ccode, ownerId);
            if (groupInfo == null) {
                // 本地都没有这条记录 无需作失效处理
                AmpLog.Logd(logTag, "inValidGroupLocal do not exist local");
                return false;
            }
            // 本地记录为失效的状态
            if (!groupInfo.isValidate()) {
                AmpLog.Logd(logTag, "inValidGroupLocal local record is already invalid");
                return true;
            }

            gi.setId(groupInfo.getId());
        }
        gi.setOwnerId(ownerId);
        gi.setCcode(ccode);
        gi.setCacheTime(0L);
        return groupDao.update(gi);
    }
    
    /**
     * Same stale write as inValidGroupLocal without the local check, plus a null user id list on
     * the update object.
     */
    public boolean inValidGroupLocalAndClearUserList(String ccode, String ownerId) {
        if (TextUtils.isEmpty(ccode)) {
            AmpLog.Loge(logTag, "inValidGroupLocal ccode is empty");
            return false;
        }
        Group gi = new Group();
        gi.setOwnerId(ownerId);
        gi.setCcode(ccode);
        gi.setUserIdList(null);
        gi.setCacheTime(0L);
        return groupDao.update(gi);
    }

    /**
     * Returns a row only if it exists and passes isValidate; the reads of group data above use
     * this first.
     */
    public Group getValidGroupInfoByCcodeFromDB(String ccode, String ownerId) {
    	Group groupInfo = getGroupInfoByCcodeFromDB(ccode, ownerId);
        if (groupInfo == null || !groupInfo.isValidate()) {
            return null;
        }
        return groupInfo;
    }

    /**
     * Queries with a probe holding only ccode and ownerId; a null result or a count other than
     * exactly one returns null.
     */
    public Group getGroupInfoByCcodeFromDB(String ccode, String ownerId) {

    	Group gi = new Group();
        gi.setCcode(ccode);
        gi.setOwnerId(ownerId);
        List<Group> result = groupDao.query(gi, 1);
        if (result != null && result.size() == 1) {
            return result.get(0);
        }
        return null;
    }

    // 过滤已存在的id
    private List<String> filterExistingCcodes(List<String> ids, String ownerId) {
        List<String> existingGroupCcodeList = new ArrayList<String>();
        for (String ccode : ids) {
        	Group groupInfo = getGroupInfoByCcodeFromDB(ccode, ownerId);
            if (groupInfo != null) {
                existingGroupCcodeList.add(ccode);
            }
        }
        return existingGroupCcodeList;
    }

}
