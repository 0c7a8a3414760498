/*
 * Sends several AMPMessages in one MTOP batch request and reports back through an
 * InnerMsgBatchSendCallBackInterface. Each message is turned into a JSON string of its bean map,
 * and the original list travels as the request context. The listener reads that list back from
 * reqContext. On success it copies sync ids from the per-message results onto the matching list
 * entries before calling onSuccess. Error and system-error replies both go to onFail with the
 * server's message.
 */
package com.taobao.tao.amp.remote.business;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.remote.mtop.ampbatchsend.MtopTaobaoAmpImSendBatchRequest;
import com.taobao.tao.amp.remote.mtop.ampbatchsend.MtopTaobaoAmpImSendBatchResponse;
import com.taobao.tao.amp.remote.mtop.ampbatchsend.MtopTaobaoAmpImSendBatchResponseData;
import com.taobao.tao.amp.remote.mtop.ampsend.MtopTaobaoAmpImSendResponse;
import com.taobao.tao.amp.remote.mtop.ampsend.MtopTaobaoAmpImSendResponseData;
import com.taobao.tao.amp.service.MessageSendService;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.wireless.amp.im.api.model.AMPMessage;
import com.taobao.wireless.amp.im.api.util.MapUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 批量发送消息的远程调用Business
 */
public class BatchSendMessageBusiness {

    String logTag = "amp_sdk:BatchSendMessageBusiness";

    /**
     * 群发消息
     * 
     * @param message
     * @param callback
     */
    public void batchSendMessage(List<AMPMessage> message, final MessageSendService.InnerMsgBatchSendCallBackInterface callback) {
        AmpLog.Logd(logTag, "batchSendMessage:message=|", message);

        List<String> msgList = new ArrayList<String>();
        // Each message becomes a map through MapUtil.beanToMap and then a JSON string, so the
        // request carries one string per message in list order.
        for (AMPMessage msg : message) {
            Map msgMap = MapUtil.beanToMap(msg);
            msgList.add(JSON.toJSONString(msgMap));
        }

        MtopTaobaoAmpImSendBatchRequest request = new MtopTaobaoAmpImSendBatchRequest();
        request.setMsgList(msgList);

        RemoteBusiness remoteBiz = RemoteBusiness.build(request, AmpManager.getParamsProvider()
                .getTTID());

        remoteBiz.reqContext(message).setBizId(Constants.WX_BIZ_ID);// 以消息对象作为上下文
        remoteBiz.showLoginUI(true).registeListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo result, Object reqContext) {
                AmpLog.Logd(logTag, "sendMessage:Sucess|", response.getRetMsg());

                // reqContext is the same list passed in, so the sync ids set below change the
                // caller's own message objects.
                List<AMPMessage> sentMessage = (List<AMPMessage>)reqContext;
                if (result != null && result instanceof MtopTaobaoAmpImSendBatchResponse) {
                    MtopTaobaoAmpImSendBatchResponseData batchData = ((MtopTaobaoAmpImSendBatchResponse)result)
                            .getData();

                    if (batchData != null && batchData.getResult() != null && batchData.getResult().size() > 0) {
                        // Results are matched to messages by position: result i updates message i,
                        // which assumes the server returns them in the order sent.
                        for (int i = 0; i < batchData.getResult().size(); i++) {
                            // A sync id is copied only when that entry reports success and its
                            // sendSyncId is positive; failed entries leave their message
                            // unchanged.
                            if (((MtopTaobaoAmpImSendResponseData) batchData.getResult().get(i)).getSuccess()
                                    && ((MtopTaobaoAmpImSendResponseData) batchData.getResult().get(i)).getSendSyncId() > 0) {
                                sentMessage.get(i).setSyncId(
                                        ((MtopTaobaoAmpImSendResponseData) batchData.getResult().get(i)).getSendSyncId());
                            }
                        }
                        // onSuccess runs even if some entries failed; the caller gets the raw
                        // result list to check each one.
                        callback.onSuccess(sentMessage, batchData.getResult());
                        return;
                    }
                }
                // Reached when the result is missing, is not a batch response, or holds no
                // entries; all of these count as a failed batch.
                callback.onFail(sentMessage, "服务端返回数据为空");
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object reqContext) {
                AmpLog.Loge(logTag, "batchSendMessageFail:Error|", response.getRetMsg());
                List<AMPMessage> sentMessage = (List<AMPMessage>)reqContext;
                callback.onFail(sentMessage, response.getRetMsg());

            }

            @Override
            public void onSystemError(int requestType, MtopResponse response, Object reqContext) {
                // A system error is handled the same way as a business error: the whole list fails
                // with the server's retMsg.
                AmpLog.Loge(logTag, "batchSendMessageFail:SystemError|", response.getRetMsg());
                List<AMPMessage> sentMessage = (List<AMPMessage>)reqContext;
                callback.onFail(sentMessage, response.getRetMsg());
            }
        });

        remoteBiz.startRequest(MtopTaobaoAmpImSendBatchResponse.class);
    }
}
