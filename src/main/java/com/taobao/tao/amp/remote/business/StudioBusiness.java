/*
 * Handles studio group membership and two lightweight RPC calls. Adding, deleting and listing
 * studio users go out as MTOP requests built with the app's TTID and the WX business id, and
 * results are delivered only to the caller's IRemoteBaseListener. addCount and getMessageList
 * instead encode an RPCData through the AMP protocol envelope and push the bytes over ACCS with
 * "im" and a freshly generated dataId. getMessageList is throttled through the static
 * rpcRequestInfoMap: handleRpcRequestInfoBefore must admit a dataId before anything is sent, and
 * handleRpcRequestInfoAfter removes it again and reports whether it was pending.
 */
package com.taobao.tao.amp.remote.business;

import android.text.TextUtils;

import com.taobao.accs.ACCSManager;
import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.db.model.ContactInGroup;
import com.taobao.tao.amp.remote.mtop.studio.MtopTaobaoAmpImGroupAddStudioUserRequest;
import com.taobao.tao.amp.remote.mtop.studio.MtopTaobaoAmpImGroupAddStudioUserResponse;
import com.taobao.tao.amp.remote.mtop.studio.MtopTaobaoAmpImGroupDeleteStudioUserRequest;
import com.taobao.tao.amp.remote.mtop.studio.MtopTaobaoAmpImGroupDeleteStudioUserResponse;
import com.taobao.tao.amp.remote.mtop.studio.MtopTaobaoAmpImGroupGetStudioGroupUserInfoListRequest;
import com.taobao.tao.amp.remote.mtop.studio.MtopTaobaoAmpImGroupGetStudioGroupUserInfoListResponse;
import com.taobao.tao.amp.remote.rpc.RpcDataFactory;
import com.taobao.tao.amp.remote.rpc.RpcRequestInfo;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpTimeStampManager;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.wireless.amp.im.api.model.GroupUserInfo;
import com.taobao.wireless.amp.im.api.model.RPCData;
import com.taobao.wireless.amp.im.api.model.Result;
import com.taobao.wireless.amp.im.api.service.AMPProtocolEnvelopeDefaultServiceImpl;
import com.taobao.wireless.amp.im.api.util.AMPProtocoServicelUtil;
import com.taobao.wireless.amp.im.api.util.MapUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StudioBusiness {
    public static final String METHOD_NAME_ADDCOUNT = "addCount";
    public static final String METHOD_NAME_GETMESSAGELIST = "getMessageList";

    /**
     * Pending getMessageList requests, keyed by dataId. The map is static, so every StudioBusiness
     * instance shares it, and the two synchronized static handlers hold the class lock while they
     * read or change it.
     */
    public static Map<String, RpcRequestInfo> rpcRequestInfoMap = new HashMap<String, RpcRequestInfo>();

    public void addStudioUser(ContactInGroup contactInGroup, IRemoteBaseListener listener) {
        AmpLog.Logd("amp_sdk:StudioBusiness", "addStudioUser contactInGroup= " ,
                (contactInGroup == null ? "null" : contactInGroup.toString()));
        // A null contact returns after logging only, without invoking the listener, so the caller
        // gets no callback in that case.
        if(contactInGroup == null) {
            AmpLog.Loge("amp_sdk:StudioBusiness", "contactInGroup is null");
            return;
        }
        RemoteBusiness remote;
        MtopTaobaoAmpImGroupAddStudioUserRequest studioUserRequest = new MtopTaobaoAmpImGroupAddStudioUserRequest();
        // Copies only the fields the add request needs into a GroupUserInfo, which beanToMap then
        // flattens into the request's map form.
        GroupUserInfo groupUserInfo = new GroupUserInfo();
        groupUserInfo.setCcode(contactInGroup.getCcode());
        groupUserInfo.setGroupUserName(contactInGroup.getGroupUserName());
        groupUserInfo.setGroupUserNick(contactInGroup.getGroupUserNick());
        groupUserInfo.setIdentity(contactInGroup.getIdentity());
        groupUserInfo.setUserId(contactInGroup.getUserId());
        groupUserInfo.setNick(contactInGroup.getNick());
        groupUserInfo.setHeadUrl(contactInGroup.getHeadUrl());
        studioUserRequest.setGroupUserInfo(MapUtil.beanToMap(groupUserInfo));

        // Results and failures are reported only through listener; startRequest gives this method
        // nothing back.
        remote = RemoteBusiness.build(studioUserRequest, AmpManager.getParamsProvider().getTTID()).registeListener(listener).showLoginUI(true);
        remote.setBizId(Constants.WX_BIZ_ID);
        remote.startRequest(MtopTaobaoAmpImGroupAddStudioUserResponse.class);
    }

    public void deleteStudioUser(long groupUserId,String ccode,IRemoteBaseListener listener){
        AmpLog.Logd("amp_sdk:StudioBusiness", "deleteStudioUser groupUserId=", groupUserId, " | ccode=", ccode);
        // A non-positive id or an empty ccode is rejected before any request is built, again
        // without calling the listener.
        if(groupUserId <= 0) {
            AmpLog.Loge("amp_sdk:StudioBusiness", "groupUserId is null");
            return;
        }

        if(TextUtils.isEmpty(ccode)) {
            AmpLog.Loge("amp_sdk:StudioBusiness", "ccode is null");
            return;
        }

        RemoteBusiness remote;
        MtopTaobaoAmpImGroupDeleteStudioUserRequest deleteStudioUserRequest = new MtopTaobaoAmpImGroupDeleteStudioUserRequest();
        deleteStudioUserRequest.setCcode(ccode);
        deleteStudioUserRequest.setGroupUserId(groupUserId);
        remote = RemoteBusiness.build(deleteStudioUserRequest, AmpManager.getParamsProvider().getTTID()).registeListener(listener).showLoginUI(true);
        remote.setBizId(Constants.WX_BIZ_ID);
        remote.startRequest(MtopTaobaoAmpImGroupDeleteStudioUserResponse.class);
    }


    /**
     * Returns true as soon as the encoded bytes are handed to ACCSManager.sendData, which says
     * nothing about whether the server applied the count. Returns false when RpcDataFactory yields
     * no RPCData or when encoding fails.
     */
    public boolean addCount(String ccode, long count, long sendDataId){
        boolean isSendSuccess = false;
        RPCData rpcData = RpcDataFactory.getAddCountRpcData(ccode, count);
        if(rpcData == null) {
            AmpLog.Loge("amp_sdk:StudioBusiness", "ccode or count is empty");
        } else {
            // A new dataId is generated on every call; unlike getMessageList, addCount does not
            // register it in rpcRequestInfoMap, so it is never throttled.
            String dataId = RpcDataFactory.generateDataId();
            AmpLog.Logd("amp_sdk:StudioBusiness", "addCount ccode=", ccode, " count=", count, " dataId=", dataId);
            Result result = AMPProtocoServicelUtil.toBytes(rpcData, AMPProtocolEnvelopeDefaultServiceImpl.getInstance());
            if(result.isSuccess()) {
                // sendDataId is passed as its decimal string; for example, 42 becomes "42".
                ACCSManager.sendData(AmpManager.getParamsProvider().getContext(), String.valueOf(sendDataId), "im", (byte[]) result.getValue(), dataId);
                isSendSuccess = true;
            } else {
                AmpLog.Logd("amp_sdk:StudioBusiness", "addCount AMPProtocoServicelUtil.toBytes failed");
            }
        }
        return isSendSuccess;
    }

    public void getStudioUserInfoListByIndex(String ccode, int index, int dataSize, IRemoteBaseListener listener){
        AmpLog.Logd("amp_sdk:StudioBusiness", "getStudioUserInfoListByIndex ccode=", ccode , " | index=", index, " | size=", dataSize);
        if(TextUtils.isEmpty(ccode)) {
            AmpLog.Loge("amp_sdk:StudioBusiness", "ccode is null");
            return;
        }
        // index 0 is accepted, so paging starts at 0, while dataSize must be at least 1. Rejected
        // input returns without calling the listener.
        if(index < 0) {
            AmpLog.Loge("amp_sdk:StudioBusiness", "index is null");
            return;
        }
        if(dataSize <= 0) {
            AmpLog.Loge("amp_sdk:StudioBusiness", "size is null");
            return;
        }

        RemoteBusiness remote;
        MtopTaobaoAmpImGroupGetStudioGroupUserInfoListRequest studioUserListRequest = new MtopTaobaoAmpImGroupGetStudioGroupUserInfoListRequest();
        studioUserListRequest.setCcode(ccode);
        studioUserListRequest.setIndex(index);
        studioUserListRequest.setSize(dataSize);

        remote = RemoteBusiness.build(studioUserListRequest, AmpManager.getParamsProvider().getTTID()).registeListener(listener).showLoginUI(true);
        remote.setBizId(Constants.WX_BIZ_ID);
        remote.startRequest(MtopTaobaoAmpImGroupGetStudioGroupUserInfoListResponse.class);
    }

    public void getMessageList(String ccode, long sendSyncId, long sendDataId){
        RPCData rpcData = RpcDataFactory.getMessageListRpcData(ccode, sendSyncId);
        if(rpcData == null) {
            AmpLog.Loge("amp_sdk:StudioBusiness", "ccode or msgId is empty");
        } else {
            String dataId = RpcDataFactory.generateDataId();
            // The request is sent only if the throttle admits this dataId. When five requests are
            // already pending and none is stale, the call is dropped with only a log line and no
            // error to the caller.
            boolean isContinue = handleRpcRequestInfoBefore(dataId);
            AmpLog.Logd("amp_sdk:StudioBusiness", "getMessageList ccode=", ccode, " msgId=", sendSyncId, " dataId=", dataId, " isContinue=" + isContinue);
            if (isContinue) {
                // The bytes are sent with sendRequest under the same dataId that was registered,
                // so passing that id to handleRpcRequestInfoAfter later frees its slot.
                Result result = AMPProtocoServicelUtil.toBytes(rpcData, AMPProtocolEnvelopeDefaultServiceImpl.getInstance());
                ACCSManager.sendRequest(AmpManager.getParamsProvider().getContext(), String.valueOf(sendDataId), "im", (byte[]) result.getValue(), dataId);
            }
        }
    }

    /**
     * Admits a dataId into the pending map, capped at five entries, and prunes stale entries only
     * once the map is full. Example: with five entries, two of which started more than 10000 ago
     * on the AmpTimeStampManager clock, both are removed, the size drops to 3, the new id is added
     * and true is returned. If all five are recent, nothing is removed and false is returned. An
     * empty dataId is refused before the map is touched.
     */
    public synchronized static boolean handleRpcRequestInfoBefore(String dataId) {
        if(TextUtils.isEmpty(dataId)) {
            return false;
        }

        long currentTimeStamp = AmpTimeStampManager.instance().getCurrentTimeStamp();

        // at most 5 pending requests; entries older than 10 seconds are dropped
        if (rpcRequestInfoMap.size() >= 5) {
            Iterator<Map.Entry<String,RpcRequestInfo>> iter = rpcRequestInfoMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String,RpcRequestInfo> entry = iter.next();
                if(entry != null) {
                    if (currentTimeStamp - entry.getValue().startTimestamp > 10000L) {
                        iter.remove();
                        AmpLog.Logd("amp_sdk:StudioBusiness", "handleRpcRequestInfoBefore remove timeout rpc request from map, dataId=" + dataId);
                    }
                }
            }
        }

        // Checked again after pruning, because the prune may not have freed a slot. A dataId
        // already present is replaced with a new start time rather than stored twice.
        if (rpcRequestInfoMap.size() < 5) {
            RpcRequestInfo info = new RpcRequestInfo();
            info.dataId = dataId;
            info.startTimestamp = currentTimeStamp;
            rpcRequestInfoMap.put(dataId, info);
            AmpLog.Logd("amp_sdk:StudioBusiness", "handleRpcRequestInfoBefore add new rpc request to map, dataId=" + dataId);
            return true;
        }
        return false;
    }

    /**
     * Clears a pending dataId and reports whether it was present. An unknown or already-cleared id
     * returns false, so a second call with the same id returns false.
     */
    public synchronized static boolean handleRpcRequestInfoAfter(String dataId) {
        boolean isContinue = false;
        if(rpcRequestInfoMap.containsKey(dataId)) {
            isContinue = true;
            AmpLog.Logd("amp_sdk:StudioBusiness", "handleRpcRequestInfoAfter find dataId in map");
            rpcRequestInfoMap.remove(dataId);
        } else {
            AmpLog.Logd("amp_sdk:StudioBusiness", "handleRpcRequestInfoAfter not find dataId in map");
        }
        return isContinue;
    }
}
