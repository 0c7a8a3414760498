/*
 * Requests messages from the AMP sync endpoint, either asynchronously with a listener or
 * synchronously by returning the MtopResponse. Both methods fill the request the same way: sync
 * id, user id and business id always; status only when non-empty; direction only when non-empty
 * and syncId is non-zero; and a message type only for the codes 1 and 2. The request object is
 * attached as reqContext, so listener callbacks can read back what was asked for.
 */
package com.taobao.tao.amp.remote.business;

import android.text.TextUtils;

import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.remote.mtop.ampsync.MtopTaobaoAmpImSyncRequest;
import com.taobao.tao.amp.remote.mtop.ampsync.MtopTaobaoAmpImSyncResponse;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.wireless.amp.im.api.enu.MessageType;

import mtopsdk.mtop.domain.MtopResponse;

public class SyncMessageBusiness {
    private String logTag = "amp_sdk:SyncMessageBusiness";

    public void asyncAmpIMMessageSync(long bizId, long uid, long syncId, String direction, String status, int messageType,boolean showLoginUI, IRemoteBaseListener listener) {
        AmpLog.Logd(logTag, "showLoginUI= " , showLoginUI );

        MtopTaobaoAmpImSyncRequest request = new MtopTaobaoAmpImSyncRequest();
        request.setSyncId(syncId);
        request.setUid(uid);
        request.setBizId(bizId);
        if(!TextUtils.isEmpty(status)){
            request.setStatus(status);
        }
        // Direction is dropped when syncId is 0, so a sync that starts from 0 is sent without a
        // direction even if one was passed.
        if(!TextUtils.isEmpty(direction) && syncId != 0L){
            request.setDirection(direction);
        }
        // 2: group message, 1: user message
        if (messageType == 2){
            request.setMessageType(MessageType.group.code());
        }else if (messageType == 1){
            request.setMessageType(MessageType.user.code());
        }
        RemoteBusiness businessInstance = RemoteBusiness.build(request, AmpManager.getParamsProvider().getTTID());
        businessInstance.reqContext(request).setBizId(Constants.WX_BIZ_ID);
        // Results reach the caller only through listener once startRequest runs; this method
        // returns nothing.
        businessInstance.showLoginUI(showLoginUI).registeListener(listener);
        businessInstance.startRequest(MtopTaobaoAmpImSyncResponse.class);
    }

    public MtopResponse syncAmpIMMessageSync(long bizId, long uid, long syncId, String direction, String status, int messageType,boolean showLoginUI) {
        AmpLog.Logd(logTag, "syncAmpIMMessageSync showLoginUI= " , showLoginUI );

        MtopTaobaoAmpImSyncRequest request = new MtopTaobaoAmpImSyncRequest();
        request.setSyncId(syncId);
        request.setUid(uid);
        request.setBizId(bizId);
        if(!TextUtils.isEmpty(status)){
            request.setStatus(status);
        }
        if(!TextUtils.isEmpty(direction) && syncId != 0L){
            request.setDirection(direction);
        }
        // 2: group message, 1: user message
        if (messageType == 2){
            request.setMessageType(MessageType.group.code());
        }else if (messageType == 1){
            request.setMessageType(MessageType.user.code());
        }
        RemoteBusiness businessInstance = RemoteBusiness.build(request, AmpManager.getParamsProvider().getTTID());
        businessInstance.reqContext(request).setBizId(Constants.WX_BIZ_ID);
        // syncRequest hands back the MtopResponse itself instead of calling a listener, and it is
        // returned as is for the caller to check.
        MtopResponse response = businessInstance.showLoginUI(showLoginUI).syncRequest();
        return response;
    }
}
