/*
 * Sends one AMPMessage over the ACDS RPC channel and reports the outcome to an
 * InnerMsgSendCallBackInterface. SendMessage logs and records statistics, fills client fields on
 * the message, and then hands its map form to AmpImAcdsService.send with an anonymous callback.
 * That callback copies server-assigned ids onto the same message object and chooses onSuccess or
 * onFail from the decoded SendMessageResult. It also reports an alarm and the total duration. On
 * an RPC error the message is sent once more through the MTOP SendMessageBusiness held by this
 * instance.
 */
package com.taobao.tao.amp.remote.acdsrpc.send;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.taobao.acds.api.rpc.ServiceFactory;
import com.taobao.acds.provider.aidl.ACDSError;
import com.taobao.acds.provider.aidl.rpc.ACDSRPCBizCallback;
import com.taobao.statistic.TBS;
import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.remote.acdsrpc.imservice.AmpImAcdsService;
import com.taobao.tao.amp.remote.acdsrpc.send.models.SendMessageResult;
import com.taobao.tao.amp.remote.business.SendMessageBusiness;
import com.taobao.tao.amp.service.MessageSendService;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.wireless.amp.im.api.model.AMPMessage;
import com.taobao.wireless.amp.im.api.util.MapUtil;

import java.util.Properties;

public class SendRpcBusiness {

    String logTag = "amp_sdk:SendRpcBusiness";
    SendMessageBusiness sendMessageBusiness = new SendMessageBusiness();

    /**
     * Delegates directly to SendMessage with no thread switching of its own; the result arrives
     * later through the RPC callback.
     */
    public void asyncSendMessage(final Context context, final long bizCode, final AMPMessage message,
            final boolean isRetry, final MessageSendService.InnerMsgSendCallBackInterface sendCallback) {
   
        SendMessage(context, bizCode, message, isRetry, sendCallback);
    }

    public void SendMessage(final Context context, final long bizCode, final AMPMessage message,
            final boolean isRetry, final MessageSendService.InnerMsgSendCallBackInterface sendCallback) {
  
        // 初始化统计消息
        AmpSdkUtil.registerAppMonitorStat();

        // The service is looked up from the context each time a message is sent.
        final AmpImAcdsService service = ServiceFactory.get(context,
                AmpImAcdsService.class);
        AmpLog.Logd(logTag, "RPCSendMessage:message=|", message, ";isRetry=", isRetry , ";bizCode=", bizCode);

        // The counter key carries the hour string from AmpSdkUtil.getHourTime, so sends are
        // counted per hour bucket.
        AppMonitor.Counter.commit("amp", "accs-S-" + AmpSdkUtil.getHourTime(null), 1.0);
        // 发消息打点埋点
        Properties propers = new Properties();
        // Properties is a Hashtable, so the long and boolean arguments are autoboxed here.
        propers.put("bizCode", bizCode);
        propers.put("message", message == null ? "" : message);
        propers.put("isRetry", isRetry);
        TBS.Ext.commitEvent("sendMessage", propers);

        // These fields are written onto the caller's message before it is serialized at the send
        // call, so they travel with the request.
        message.setClientAutoId(AmpSdkUtil.parseClintAutoID(message.getCode()));
        message.setBizId(bizCode);
        message.setIsRetry(isRetry);
        // A null user type becomes -1; an existing value is kept.
        message.setUserType((message.getUserType() != null) ? message.getUserType() : -1);

        // 用于记录总耗时
        final long startTime = System.currentTimeMillis();
        // Both callback methods close over the final message, sendCallback and startTime captured
        // above.
        final ACDSRPCBizCallback<SendMessageResult> callback = new ACDSRPCBizCallback<SendMessageResult>() {
            @Override
            public void onSuccess(final Object data) {
                SendMessageResult result = (SendMessageResult)data;
                AmpLog.Logd(logTag, "RPCSendMessage:Sucess");

                // This is the caller's own message object, not a copy, so the id setters below
                // change it in place.
                AMPMessage sentMessage = message;
                if (result != null) {
                    // Server-side failure: onFail gets the notify text and the activeContent with
                    // the flag true only when isNotify is set and notifyContent is non-empty;
                    // otherwise a generic message with nulls is passed.
                    if (!result.isSuccess) {//发送失败，当服务端对消息处理失败时
                        if (result.isNotify && !TextUtils.isEmpty(result.notifyContent)) {
                            sendCallback.onFail("消息发送失败："+result.notifyContent, sentMessage, true,
                                    result.notifyContent, result.activeContent);
                        } else {
                            sendCallback.onFail("消息发送失败,未知原因", sentMessage, false, null, null);
                        }

                        AmpLog.Loge(logTag, "onSuccess, but syncData.isSuccess=false, syncData.notifyContent=",
                                result.notifyContent, " ,messageCode=", message.getCode(), " ,notifyContentExt=",
                                result.notifyContentExt);
                    } else {
                        // Only positive ids are applied; a null or zero sendSyncId or msgId leaves
                        // the message's current value in place.
                        if (result.sendSyncId != null && result.sendSyncId > 0) {
                            sentMessage.setSyncId(result.sendSyncId);
                        }
                        if(result.msgId != null && result.msgId > 0){
                            sentMessage.setId(result.msgId);
                        }
                        if (result.isNotify && !TextUtils.isEmpty(result.notifyContent)) {
                            sendCallback.onSuccess(sentMessage, true, result.notifyContent, result.activeContent);
                        } else {
                            sendCallback.onSuccess(sentMessage, false, null, null);
                        }
                       
                        AmpLog.Logd(logTag, "onSuccess, syncData.notifyContent=", result.notifyContent,
                                " ,messageCode=", message.getCode());
                    }
                    // The success alarm and the duration are recorded whenever data decoded to a
                    // non-null result, including when result.isSuccess was false.
                    AppMonitor.Alarm.commitSuccess("messageBox", "sendMsgRPC");
                    // totalTime is measured from startTime, taken just before the callback was
                    // built, so it covers the whole RPC round trip.
                    AppMonitor.Stat.commit("messageBox", "SendDuration", DimensionValueSet.create().setValue("send_channel",
                            "rpc"),MeasureValueSet.create().setValue("totalTime", System.currentTimeMillis() - startTime));
            
                } else {
                    // A null result counts as a failed send: a fail alarm is committed and the
                    // caller gets onFail with no notify content.
                    AmpLog.Logd(logTag, "RPCSendMessage:Sucess|data is null");
                    //消息发送失败,打点
                    AppMonitor.Alarm.commitFail("messageBox", "sendMsgRPC", "send_msg_failed", "消息发送成功,但返没返回syncid");
                    sendCallback.onFail("消息发送失败，服务端返回数据为空", sentMessage, false, null, null);
                }
            }

            @Override
            public void onError(ACDSError error) {
                // The argument list starting at this log call continues through the fallback
                // below; it is one logical block.
                AmpLog.Loge(logTag, "RPCSendMessage:onError ", error.errorMsg,", statusCode=",""+ error.statusCode);
                //rpc调用失败时，降级使用mtop发送一次
                sendMessageBusiness.sendMessage(bizCode, message, true, sendCallback, 1);
                
                
                // The fail alarm is committed after the MTOP fallback has been started, with the
                // status code as its error code.
                AppMonitor.Alarm.commitFail("messageBox", "sendMsgRPC", ""+error.statusCode, "消息发送失败: "+error.errorMsg);
            }

        };
        
        callback.setSerializeType(2);
        // Retry is turned off on the callback, so the one MTOP send in onError is the only further
        // attempt.
        callback.setNoRetry();
        // The message is converted to a map with MapUtil.beanToMap, so the fields set above are
        // part of the payload; TTID and app key come from the shared params provider.
        service.send(MapUtil.beanToMap(message), AmpManager.getParamsProvider().getTTID(),
                AmpManager.getParamsProvider().getAppKey(), callback);
    }

}
