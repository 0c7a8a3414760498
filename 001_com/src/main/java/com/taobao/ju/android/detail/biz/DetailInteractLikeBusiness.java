/*
 * Sends a like or unlike for one comment and reports the server's answer. start() builds an
 * InteractMTOPRequest from the item, comment and operation, turns its dataParams into JSON as the
 * request data, and sends it as a POST through RemoteBusiness. The shared remoteListener turns a
 * successful InteractAddRemoveResponse into an InteractInfo and passes it to whichever listener
 * the most recent start() stored. Errors and system errors are ignored, so the listener is never
 * called when a request fails.
 */
package com.taobao.ju.android.detail.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.detail.model.comment.CommentDetail;
import com.taobao.ju.android.detail.model.comment.InteractAddRemoveResponse;
import com.taobao.ju.android.detail.model.comment.InteractInfo;
import com.taobao.ju.android.detail.model.comment.InteractMTOPRequest;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

public class DetailInteractLikeBusiness {
    private RemoteBusiness remoteBusiness;
    private LikeResultListener listener;

    private IRemoteBaseListener remoteListener = new IRemoteBaseListener() {
        @Override
        public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo data, Object o) {
            if(mtopResponse != null) {
                InteractAddRemoveResponse InteractAddRemoveResponse = (InteractAddRemoveResponse) data;
                if(InteractAddRemoveResponse != null) {
                    InteractInfo result = new InteractInfo();
                    result.rateId = InteractAddRemoveResponse.mData!=null?InteractAddRemoveResponse.mData.targetId:null;
                    result.isLike = InteractAddRemoveResponse.mData!=null?"true".equalsIgnoreCase(InteractAddRemoveResponse.mData.add):false;
                    if (listener != null) {
                        listener.onLikeResult(result);
                    }
                }
            }
        }

        // Failures are dropped silently; callers receive no callback for them.
        @Override
        public void onError(int i, MtopResponse mtopResponse, Object o) {
        }

        @Override
        public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
        }
    };

    public interface LikeResultListener {
        public void onLikeResult(InteractInfo result);
    }

    public void start(String itemId, String commentId, CommentDetail.Operation op, LikeResultListener listener) {
        InteractMTOPRequest mtopRequest = new InteractMTOPRequest();
        mtopRequest.setParams(itemId, commentId, op);
        mtopRequest.setData(JSONObject.toJSONString(mtopRequest.dataParams));
        mtopRequest.dataParams = null;

        // Each call replaces remoteBusiness, so only the newest request can be cancelled.
        remoteBusiness = RemoteBusiness.build(mtopRequest);
        remoteBusiness.setBizId(97);
        remoteBusiness.reqMethod(MethodEnum.POST);
        remoteBusiness.retryTime(1);
        remoteBusiness.registeListener(remoteListener);
        remoteBusiness.startRequest(InteractAddRemoveResponse.class);

        // The callback reads this field at the moment it fires, so a later start() also sends the
        // results of any earlier request that is still pending to the new listener.
        this.listener = listener;
    }

    /**
     * Does nothing before the first start(); after that it cancels only the most recent request.
     */
    public void cancel() {
        if (remoteBusiness != null) {
            remoteBusiness.cancelRequest();
        }
    }
}
