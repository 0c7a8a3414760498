/*
 * Asks the server to check a list of message sync ids, either asynchronously with a listener or
 * synchronously returning the MtopResponse. Both paths log the call and skip the request entirely
 * when the id list is null or empty. They map conversation type 4 to the group message type and 3
 * to the user message type, and tag the call with Constants.WX_BIZ_ID.
 */
package com.taobao.tao.amp.remote.business;

import android.text.TextUtils;

import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.remote.mtop.ampcheck.MtopTaobaoAmpImCheckRequest;
import com.taobao.tao.amp.remote.mtop.ampcheck.MtopTaobaoAmpImCheckResponse;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.wireless.amp.im.api.enu.MessageType;

import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 消息检查同步业务
 *
 */
public class CheckMessageBusiness {
    private String logTag = "amp_sdk:CheckMessageBusiness";

    /**
     * 消息检查同步
     *
     * @param syncIdList 要检查的消息字段
     * @param listener 监听
     */
    public void asyncAmpIMMessageCheck(List<String> syncIdList,int conversationType, boolean showLoginUI, IRemoteBaseListener listener) {

        // Logging happens before the empty check, so skipped calls still leave a trace; a null
        // list is logged as the text null.
        AmpLog.Logd(logTag, "asyncAmpIMMessageCheck messageType: ", conversationType, " | asyncAmpIMMessageCheck syncIdList: ", null == syncIdList ? "null" : TextUtils.join(",", syncIdList));
        MtopTaobaoAmpImCheckRequest request = null;

        // Returning here means the listener is never called, so a caller waiting on it gets no
        // callback for an empty or null list.
        if (null == syncIdList || syncIdList.isEmpty()) {
            return;
        }
        request = new MtopTaobaoAmpImCheckRequest();
        request.setSyncIdList(syncIdList);
        // 4: 群聊会话, 3: 单聊会话
        if (conversationType == 4) {
            request.setMessageType(MessageType.group.code());
        } else if (conversationType == 3) {
            request.setMessageType(MessageType.user.code());

        }
        RemoteBusiness remoteBusiness = RemoteBusiness.build(request, AmpManager.getParamsProvider().getTTID());
        // reqContext attaches the request so that the listener's callbacks receive it back as
        // their context object.
        remoteBusiness.reqContext(request).setBizId(Constants.WX_BIZ_ID);//设置发送的顶级api
        remoteBusiness.showLoginUI(showLoginUI).registeListener(listener);
        remoteBusiness.startRequest(MtopTaobaoAmpImCheckResponse.class);
    }

    /**
     * 同步消息检查
     *
     * @param syncIdList 要检查的消息字段
     */
    public MtopResponse syncAmpIMMessageCheck(List<String> syncIdList, int conversationType, boolean showLoginUI) {

        AmpLog.Logd(logTag, "syncAmpIMMessageCheck messageType: ", conversationType, " | asyncAmpIMMessageCheck syncIdList: ", null == syncIdList ? "null" : TextUtils.join(",", syncIdList));
        MtopTaobaoAmpImCheckRequest request=null;
        MtopResponse mtopResponse=null;
        if (null == syncIdList || syncIdList.isEmpty()) {
            // Null is also the result for empty input, so callers must null-check before reading
            // the response.
            return null;
        }
        request = new MtopTaobaoAmpImCheckRequest();
        request.setSyncIdList(syncIdList);
        // 4: 群聊会话, 3: 单聊会话
        if (conversationType == 4) {
            request.setMessageType(MessageType.group.code());
        } else if (conversationType == 3) {
            request.setMessageType(MessageType.user.code());

        }
        RemoteBusiness remoteBusiness = RemoteBusiness.build(request, AmpManager.getParamsProvider().getTTID());
        remoteBusiness.reqContext(request).setBizId(Constants.WX_BIZ_ID);//设置发送的顶级api
        mtopResponse = remoteBusiness.showLoginUI(showLoginUI).syncRequest();
        return mtopResponse;

    }
}
