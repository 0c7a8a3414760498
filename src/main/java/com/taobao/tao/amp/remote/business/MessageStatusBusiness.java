/*
 * Sends a read-state update for a ccode and uid, and a like action on a message, both as
 * asynchronous requests tagged with Constants.WX_BIZ_ID. updateToRead records statistics, then
 * wraps the caller's MessageStateCallBackListener in its own listener. That wrapper turns the
 * three outcomes into onSuccess or onFail calls carrying the uid read back from the request
 * context, and commits a success or failure alarm. setMsgToLike passes the caller's listener
 * straight through.
 */
package com.taobao.tao.amp.remote.business;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.statistic.TBS;
import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.listener.MessageStateCallBackListener;
import com.taobao.tao.amp.remote.mtop.msgaction.MtopTaobaoAmpImMsgActionRequest;
import com.taobao.tao.amp.remote.mtop.msgaction.MtopTaobaoAmpImMsgActionResponse;
import com.taobao.tao.amp.remote.mtop.updatetoread.MtopTaobaoAmpImUpdateToReadRequest;
import com.taobao.tao.amp.remote.mtop.updatetoread.MtopTaobaoAmpImUpdateToReadResponse;
import com.taobao.tao.amp.remote.mtop.updatetoread.MtopTaobaoAmpImUpdateToReadResponseData;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class MessageStatusBusiness {
    /**
     * 根据消息id修改消息状态为已阅读
     *
     * @param uid      消息uid
     * @param ccode    消息code
     * @param listener 返回成功或错误
     */
    public void updateToRead(long uid, String ccode, final MessageStateCallBackListener listener) {
        AmpLog.Logd("amp_sdk:MessageStatusBusiness", "updateToRead:uid=|", uid, ";ccode=", ccode);
        Properties properties = new Properties();
        properties.put("ccode", null==ccode? "" : ccode);
        // The long uid is boxed into the Properties table as a Long, not converted to a string.
        properties.put("uid", uid);
        TBS.Ext.commitEvent("messageStatusChange", properties);
        AppMonitor.Counter.commit("amp", "messageStatusChange", 1.0);
        MtopTaobaoAmpImUpdateToReadRequest request = new MtopTaobaoAmpImUpdateToReadRequest();
        request.setCcode(ccode);
        request.setUid(uid);
        RemoteBusiness remoteBusiness = RemoteBusiness.build(request, AmpManager.getParamsProvider().getTTID());
        // reqContext(request) is what lets the callbacks below cast obj back to the request to
        // read its uid.
        remoteBusiness.reqContext(request).setBizId(Constants.WX_BIZ_ID);//设置发送的顶级api
        remoteBusiness.showLoginUI(true).registeListener(new IRemoteBaseListener() {
            @Override
            public void onError(int i, MtopResponse mtopResponse, Object obj) {
                AmpLog.Loge("amp_sdk:MessageStatusBusiness", "updateToRead:Error|", mtopResponse.getRetMsg());
                MtopTaobaoAmpImUpdateToReadRequest tempRequest = (MtopTaobaoAmpImUpdateToReadRequest) obj;
                AppMonitor.Alarm.commitFail("amp", "messageStatusChange", String.valueOf(i), "消息状态修改错误");
                if (null != listener) {
                    listener.onFail(mtopResponse.getRetMsg(), tempRequest.getUid(), null);
                }
            }

            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object obj) {
                AmpLog.Logd("amp_sdk:MessageStatusBusiness", "updateToRead:Sucess|", mtopResponse.getRetMsg());
                MtopTaobaoAmpImUpdateToReadRequest tempRequest = (MtopTaobaoAmpImUpdateToReadRequest) obj;
                // instanceof is already false for null. Success is reported only when the response
                // has the expected type and its data has a non-null result; for example, a
                // response whose data is null falls through to the failure path below.
                if (baseOutDo != null && baseOutDo instanceof MtopTaobaoAmpImUpdateToReadResponse) {
                    MtopTaobaoAmpImUpdateToReadResponseData data = ((MtopTaobaoAmpImUpdateToReadResponse) baseOutDo).getData();
                    if (data != null && data.getResult() != null) {
                        AppMonitor.Alarm.commitSuccess("amp", "messageStatusChange");

                        if (null != listener) {
                            listener.onSuccess(data.getResult(), tempRequest.getUid(), null);
                        }
                        return;
                    }
                }
                // A successful call with no usable result still counts as a failure for the
                // listener, with a fixed message and an alarm coded -1.
                if (null != listener) {
                    listener.onFail("服务器返回数据为空", tempRequest.getUid(), null);
                }
                AmpLog.Loge("amp_sdk:MessageStatusBusiness", "updateToRead:Sucess|data is null");
                AppMonitor.Alarm.commitFail("amp", "messageStatusChange", "-1", "消息状态修改错误:mtop错误");
            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object obj) {
                // System errors are handled like business errors, but the alarm text marks them as
                // mtop errors.
                AmpLog.Loge("amp_sdk:MessageStatusBusiness", "updateToRead:SystemError|", mtopResponse.getRetMsg());
                MtopTaobaoAmpImUpdateToReadRequest tempRequest = (MtopTaobaoAmpImUpdateToReadRequest) obj;
                AppMonitor.Alarm.commitFail("amp", "messageStatusChange", String.valueOf(i), "消息状态修改错误:mtop错误");
                if (null != listener) {
                    listener.onFail(mtopResponse.getRetMsg(), tempRequest.getUid(), null);
                }
            }
        });
        remoteBusiness.startRequest(MtopTaobaoAmpImUpdateToReadResponse.class);
    }

    /**
     * Sends a like action for the given message code; no input is checked, and the caller's
     * listener receives the raw callbacks.
     */
    public void setMsgToLike(String msgCode, IRemoteBaseListener listener) {
        AmpLog.Logd("amp_sdk:MessageStatusBusiness", "setMsgToLike:code=", msgCode);
        MtopTaobaoAmpImMsgActionRequest request = new MtopTaobaoAmpImMsgActionRequest();

        request.setMsgCode(msgCode);
        // The action is sent as a map with the single entry op=like.
        Map<String, String> actionMap=new HashMap<>();
        actionMap.put("op", "like");
        request.setActionMap(actionMap);
        RemoteBusiness remoteBusiness = RemoteBusiness.build(request, AmpManager.getParamsProvider().getTTID()).registeListener(listener).showLoginUI(true);
        remoteBusiness.setBizId(Constants.WX_BIZ_ID);//设置发送的顶级api

        remoteBusiness.startRequest(MtopTaobaoAmpImMsgActionResponse.class);

    }
}
