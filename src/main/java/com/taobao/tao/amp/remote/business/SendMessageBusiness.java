/*
 * Sends one instant message to the server over MTOP and reports the outcome through an
 * InnerMsgSendCallBackInterface. asyncSendMessage starts sendMessage with a retry count of 0.
 * sendMessage records monitoring counters, fills in the message's client id, business id, retry
 * flag and user type, turns the message into a map for the request, and registers a listener whose
 * callbacks choose between success, failure and a delayed retry. The message object travels as the
 * request context, so the listener writes server-assigned ids back onto that same instance before
 * handing it to the callback. Only system-level failures are retried, and each retry runs
 * sendMessage again from the start.
 */
package com.taobao.tao.amp.remote.business;

import android.text.TextUtils;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.taobao.statistic.TBS;
import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.remote.mtop.ampsend.MtopTaobaoAmpImSendRequest;
import com.taobao.tao.amp.remote.mtop.ampsend.MtopTaobaoAmpImSendResponse;
import com.taobao.tao.amp.remote.mtop.ampsend.MtopTaobaoAmpImSendResponseData;
import com.taobao.tao.amp.service.MessageSendService;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.wireless.amp.im.api.model.AMPMessage;
import com.taobao.wireless.amp.im.api.util.MapUtil;

import java.util.Properties;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class SendMessageBusiness {
    String logTag = "amp_sdk:SendMessageBusiness";
    /**
     * Upper bound on automatic retries: attempts with retryTime 0, 1 and 2 may schedule another
     * one, so one send makes at most four requests in total.
     */
    private final int maxRetryCount = 3;

    /**
     * Entry point for a fresh send. The retry counter starts at 0, while isRetry is passed through
     * unchanged, so a caller resending a message can already mark it as a retry.
     */
    public void asyncSendMessage(final long bizCode, final AMPMessage message, final boolean isRetry, final MessageSendService.InnerMsgSendCallBackInterface callback){
        sendMessage(bizCode, message, isRetry, callback, 0);
    }

    /**
     * retryTime counts the retries already made. onSystemError compares it with maxRetryCount, and
     * it also sets the back-off delay for the next attempt.
     */
    public void sendMessage(final long bizCode, final AMPMessage message, final boolean isRetry, final MessageSendService.InnerMsgSendCallBackInterface callback, final int retryTime){
        AmpLog.Logd(logTag, "MTOPSendMessage:message=|", message, ";isRetry=", isRetry, ";bizCode=", bizCode, ";retryTime=", retryTime);

        AmpSdkUtil.registerAppMonitorStat();
        // Counts every attempt, retries included, under an hourly key built by
        // AmpSdkUtil.getHourTime.
        AppMonitor.Counter.commit("amp","accs-S-" + AmpSdkUtil.getHourTime(null), 1.0);
        Properties params = new Properties();
        params.put("bizCode",bizCode);
        params.put("message",message == null ? "" : message);
        params.put("isRetry",isRetry);
        TBS.Ext.commitEvent("sendMessage",params);

        MtopTaobaoAmpImSendRequest request = new MtopTaobaoAmpImSendRequest();
        // The client auto id is recomputed from the message code on every attempt, so a retry
        // sends the id derived from that same code.
        message.setClientAutoId(AmpSdkUtil.parseClintAutoID(message.getCode()));
        message.setBizId(bizCode);
        message.setIsRetry(isRetry);
        // A null user type is sent as -1, so the request map carries a number instead of null.
        message.setUserType(message.getUserType() != null ? message.getUserType().intValue() : -1);
        request.setMsg(MapUtil.beanToMap(message));

        RemoteBusiness mtopBusiness = RemoteBusiness.build(request, AmpManager.getParamsProvider().getTTID());
        // Passing the message as reqContext is what lets each listener callback cast context back
        // to AMPMessage.
        mtopBusiness.reqContext(message).setBizId(Constants.WX_BIZ_ID);
        // startTime is taken before the request starts, so SendDuration measures the round trip up
        // to onSuccess.
        final long startTime = System.currentTimeMillis();
        mtopBusiness.showLoginUI(true).registeListener(new IRemoteBaseListener(){
            @Override
            public void onSuccess(int method, MtopResponse mtopResponse, BaseOutDo data, Object context) {
                AmpLog.Logd(logTag, "MTOPSendMessage:Sucess|", mtopResponse.getRetMsg());
                AMPMessage innerMsg = (AMPMessage) context;
                // Only a MtopTaobaoAmpImSendResponse with non-null data counts as an answer;
                // anything else falls through to the failure report at the end of onSuccess.
                if (data!= null && data instanceof MtopTaobaoAmpImSendResponse){
                    MtopTaobaoAmpImSendResponseData s = ((MtopTaobaoAmpImSendResponse) data).getData();
                    if (s != null){
                        if (s.getSuccess()){
                            // Server ids overwrite the message only when positive, so a 0 from the
                            // server leaves the existing syncId or id in place.
                            if(s.getSendSyncId()>0){
                                innerMsg.setSyncId(s.getSendSyncId());
                            }
                            if(s.getMsgId()>0){
                                innerMsg.setId(s.getMsgId());
                            }
                            // The notify flag reaches the callback only together with non-empty
                            // notify content; otherwise the callback gets false and null strings.
                            if (s.getNotify() && !TextUtils.isEmpty(s.getNotifyContent())){
                                callback.onSuccess(innerMsg, true, s.getNotifyContent(), s.getActiveContent());
                            }else {
                                callback.onSuccess(innerMsg, false, null, null);
                            }
                        }else {
                            if (s.getNotify() && !TextUtils.isEmpty(s.getNotifyContent())){
                                callback.onFail("消息发送失败："+ s.getNotifyContent(), innerMsg, true, s.getNotifyContent(), s.getActiveContent());
                            }else {
                                callback.onFail("消息发送失败,未知原因", innerMsg, false, null, null);
                            }
                        }
                        // These stats are committed whenever response data arrived, including when
                        // getSuccess() is false, so they count completed MTOP calls rather than
                        // successful sends.
                        AppMonitor.Alarm.commitSuccess("messageBox","sendMsgMTOP");

                        AppMonitor.Stat.commit("messageBox","SendDuration",
                                DimensionValueSet.create().setValue("send_channel","mtop"),
                                MeasureValueSet.create()
                                        .setValue("totalTime",System.currentTimeMillis()-startTime));
                        return;
                    }
                }
                AmpLog.Logd(logTag, "MTOPSendMessage:Sucess|data is null");
                AppMonitor.Alarm.commitFail("messageBox","sendMsgMTOP","send_msg_failed","消息发送成功,但返没返回syncid");
                //发送失败
                callback.onFail("消息发送失败，服务端返回数据为空",innerMsg,false,null,null);
            }

            @Override
            public void onError(int method, MtopResponse mtopResponse, Object context) {
                // Business-level errors are never retried; the server's return message becomes the
                // failure text.
                AmpLog.Loge(logTag, "MTOPSendMessage:Error|", mtopResponse.getRetMsg());
                AMPMessage innerMsg = (AMPMessage) context;
                AppMonitor.Alarm.commitFail("messageBox","sendMsgMTOP",String.valueOf(method),"消息发送失败");
                //发送失败
                callback.onFail(mtopResponse.getRetMsg(),innerMsg,false,null,null);
            }

            @Override
            public void onSystemError(int method, MtopResponse mtopResponse, Object context) {
                AmpLog.Loge(logTag, "MTOPSendMessage:SystemError|", mtopResponse.getRetMsg());
                // Retries only for network or system errors, and only while retryTime is below 3.
                // The delay is 1000 * 2^(retryTime + 2) ms: 4000 ms after the first failure, 8000
                // ms after the second and 16000 ms after the third. The fourth failure goes to
                // onFail.
                if (retryTime < maxRetryCount && (mtopResponse.isNetworkError() || mtopResponse.isSystemError())) {
                    // 网络出错或系统级别报错，自动重试
                    AmpManager.instance().getSafeHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The retry reuses the captured message and callback and forces
                            // isRetry to true, so the resent message carries the retry flag even
                            // if the first send did not.
                            sendMessage(bizCode, message, true, callback, retryTime + 1);
                        }
                    }, (long) (1000 * Math.pow(2, retryTime + 2))); // 2的幂次方 单位s
                } else {
                    AMPMessage innerMsg = (AMPMessage) context;
                    AppMonitor.Alarm.commitFail("messageBox", "sendMsgMTOP", String.valueOf(method), "消息发送失败");
                    //发送失败
                    callback.onFail(mtopResponse.getRetMsg(), innerMsg, false, null, null);
                }
            }
        });
        mtopBusiness.startRequest(MtopTaobaoAmpImSendResponse.class);
    }
}
