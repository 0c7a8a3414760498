/*
 * Sends message status changes to the server through MessageStatusBusiness. Read-state updates are
 * forwarded directly. A like request runs only when the static inProgress flag is clear, and a
 * call made while one is pending is dropped without notifying its listener. On success, the
 * listener is told first, then a background task writes the like state into the local message's
 * col1 JSON. On a failure whose retCode contains "DIS" and whose retMsg is non-empty, the server's
 * message is turned into a local system message and posted before the listener gets onFail.
 */
package com.taobao.tao.amp.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.core.AmpRunnable;
import com.taobao.tao.amp.datasource.innerlistener.AmpMtopRemoteListener;
import com.taobao.tao.amp.db.model.ImMessage;
import com.taobao.tao.amp.emu.MessageStatusEx;
import com.taobao.tao.amp.eventbus.AmpEventPostHelper;
import com.taobao.tao.amp.listener.MessageStateCallBackListener;
import com.taobao.tao.amp.model.AmpMessageExt;
import com.taobao.tao.amp.remote.business.MessageStatusBusiness;
import com.taobao.tao.amp.remote.mtop.msgaction.MtopTaobaoAmpImMsgActionResponse;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.tao.amp.utils.AmpTimeStampManager;
import com.taobao.tao.timestamp.TimeStampManager;
import com.taobao.wireless.amp.im.api.enu.MessageContentType;
import com.taobao.wireless.amp.im.api.enu.MessageDirection;
import com.taobao.wireless.amp.im.api.enu.MessageType;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class MessageStatusService {
    private MessageStatusBusiness statusBusiness;
    /**
     * 正在进行中的点赞操作
     */
    static boolean inProgress = false;

    public MessageStatusService() {
        this.statusBusiness = new MessageStatusBusiness();
    }

    public void updateMsgStatuToRead(long maxReadTimeStamp, String ccode,MessageStateCallBackListener listener) {
        AmpLog.Logd("amp_sdk:MessageStatusService", "updateMsgStatuToRead uid=",maxReadTimeStamp ," ccode=",
            ccode);
        this.statusBusiness.updateToRead(maxReadTimeStamp, ccode,listener);
    }

    /**
     * targetCcode is the conversation code used to derive the message type, code identifies the
     * liked message, and like is stored as its like count.
     */
    public void setMsgToLike(String targetCcode, final String code, final int like, final MessageStateCallBackListener listener){
        // A second like issued while one is pending returns here without calling the listener.
        if(!inProgress){
            inProgress = true;
            statusBusiness.setMsgToLike(code, new AmpMtopRemoteListener() {
                @Override
                public void onSuccessed(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                    inProgress = false;
                    // Only a MtopTaobaoAmpImMsgActionResponse counts as success; any other result,
                    // null included, goes to onFail with a "data returned is empty" message.
                    if(baseOutDo != null && baseOutDo instanceof MtopTaobaoAmpImMsgActionResponse){
                        if(listener != null) {
                           // The listener hears of success before the local update runs, so the
                           // stored message may briefly still show its old like state.
                           listener.onSuccess(true,0,code);
                        }
                        // The database write runs as a background task instead of on the callback
                        // thread.
                        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
                            @Override
                            public void execute() {
                                // Only type, code, owner id and col1 are set on this ImMessage;
                                // how updateImMessage applies the partial record is up to that
                                // method.
                                ImMessage message = new ImMessage();
                                message.setType(AmpSdkUtil.getMessageTypeFromCcode(targetCcode));
                                message.setCode(code);
                                message.setOwnerId(AmpManager.getParamsProvider().getUserId());
                                AmpMessageExt ampMessageExt = new AmpMessageExt();
                                ampMessageExt.like = true;
                                ampMessageExt.likeCount = like;
                                // With like = 5, col1 becomes the JSON of an AmpMessageExt with
                                // like true and likeCount 5.
                                message.setCol1(JSON.toJSONString(ampMessageExt));
                                AmpManager.instance().getMsgService().updateImMessage(message);
                            }
                        });
                    }else {
                        if(listener != null) {
                           listener.onFail("数据返回为空",0,code);
                        }
                    }
                }
                @Override
                public void onFailed(int i, MtopResponse mtopResponse, Object o) {
                    inProgress = false;
                    if(mtopResponse != null){
                        // The retCode check is a substring match, so "DIS" anywhere in the code
                        // triggers the system message.
                        if(mtopResponse.getRetCode() != null && mtopResponse.getRetCode().indexOf("DIS") >= 0 ){
                            if(!TextUtils.isEmpty(mtopResponse.getRetMsg())) {
                                String s = AmpSdkUtil.getMessageTypeFromCcode(targetCcode);
                                JSONObject content = new JSONObject();
                                content.put("content", mtopResponse.getRetMsg());
                                ImMessage iMessage = new ImMessage();
                                iMessage.setDirection(MessageDirection.receive.code());
                                iMessage.setSendTime(TimeStampManager.instance().getCurrentTimeStamp());
                                iMessage.setCcode(targetCcode);
                                // Long.parseLong throws NumberFormatException if the provider's
                                // user id is not numeric.
                                iMessage.setSenderId(Long.parseLong(AmpManager.getParamsProvider().getUserId()));
                                iMessage.setOwner(AmpManager.getParamsProvider().getNick());
                                iMessage.setOwnerId(AmpManager.getParamsProvider().getUserId());
                                iMessage.setContent(content.toJSONString());
                                iMessage.setType(s);
                                iMessage.setContentType(MessageContentType.system.code());
                                iMessage.setSyncId(0);
                                // For ccode X, timestamp T and random part R, the code is X_T_R_S;
                                // this timestamp comes from AmpTimeStampManager, while the send
                                // time above uses TimeStampManager.
                                iMessage.setCode(targetCcode + "_" + AmpTimeStampManager.instance().getCurrentTimeStamp() + "_" + AmpSdkUtil.get3RandomIndex()+"_S");
                                iMessage.setStatus(MessageStatusEx.send.code());
                                // Studio messages are only posted as an event and never stored;
                                // other types are posted only if syncAddMessage stores them, and
                                // non-chatroom types also get a conversation entry.
                                if (MessageType.studio.code().equals(s)) {
                                    AmpEventPostHelper.postSystemMsgArriveEvent(iMessage.getCcode(), AmpSdkUtil.parseIMessageToAmpMessage(iMessage), null, true);
                                } else {
                                    if (AmpManager.instance().getMsgService().syncAddMessage(iMessage)) {
                                        if (!MessageType.chatroom.code().equals(s)) {
                                            AmpManager.instance().getConversationService().addConversationByImMessage(iMessage, 0, null);
                                        }
                                        AmpEventPostHelper.postSystemMsgArriveEvent(iMessage.getCcode(), AmpSdkUtil.parseIMessageToAmpMessage(iMessage), null, true);
                                    }
                                }
                            }
                        }
                        // Every non-null failure response reaches onFail after any system message
                        // is handled; a null response only clears inProgress and never notifies
                        // the listener.
                        if(listener != null) {
                           listener.onFail(mtopResponse.getRetMsg(),0,code);
                        }
                    }
                }
            });
        }
    }
}
