/*
 * Sends a "found it useful" action for one review over an MTOP POST request and reports the result
 * through a LikeResultListener. start fills the request with the rate id, user id and share info,
 * serializes it into the data string and starts the call with InteractAddRemoveResponse as the
 * output class. onSuccess receives that parsed object as baseOutDo and turns it into an
 * InteractInfo that carries only rateId and isLike. Errors produce no callback, and cancel stops
 * the most recently started request.
 */
package com.taobao.ju.android.detail.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.detail.model.comment.InteractAddRemoveResponse;
import com.taobao.ju.android.detail.model.comment.InteractInfo;
import com.taobao.ju.android.detail.model.comment.InteractMTOPRequest;
import com.taobao.ju.android.detail.model.comment.RateItem;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.IRemoteListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 觉得有用接口
 *
 */
public class DetailInteractLikeBusiness {
    LikeResultListener likeListener;
    private RemoteBusiness remoteBusiness;
    private IRemoteBaseListener remoteListener = new IRemoteBaseListener() {

        @Override
        public void onSuccess(int type, MtopResponse response, BaseOutDo baseOutDo, Object o) {
            if (response == null) {
                return;
            }

            // The cast holds because start passes InteractAddRemoveResponse.class to startRequest.
            InteractAddRemoveResponse interactResponse = (InteractAddRemoveResponse) baseOutDo;
            if (interactResponse == null) {
                return;
            }

            InteractInfo interactInfo = new InteractInfo();
            interactInfo.rateId = interactResponse.mData != null ? interactResponse.mData.targetId : null;
            // isLike is true only when add equals "true" ignoring case, so "TRUE" gives true while
            // "false", null or a missing mData give false; without mData, rateId is null as well.
            interactInfo.isLike = interactResponse.mData != null ? "true".equalsIgnoreCase(interactResponse.mData.add) : false;

            if (likeListener != null) {
                likeListener.onLikeResult(interactInfo);
            }
        }

        @Override
        public void onError(int type, MtopResponse response, Object o) {

        }

        @Override
        public void onSystemError(int type, MtopResponse response, Object o) {

        }
    };

    /**
     * Each call builds a new RemoteBusiness and replaces the reference that cancel uses.
     */
    public void start(String rateId, String userId, RateItem.ShareInfo shareUrl, LikeResultListener listener) {
        InteractMTOPRequest interactMTOPRequest = new InteractMTOPRequest();
        interactMTOPRequest.setParams(rateId, userId, shareUrl);
        interactMTOPRequest.setData(JSONObject.toJSONString(interactMTOPRequest.dataParams));
        interactMTOPRequest.dataParams = null;

        remoteBusiness = RemoteBusiness.build(interactMTOPRequest);
        remoteBusiness.setBizId(97);
        remoteBusiness.reqMethod(MethodEnum.POST);
        // The request is retried once.
        remoteBusiness.retryTime(1);
        remoteBusiness.registeListener((IRemoteListener) remoteListener);

        remoteBusiness.startRequest(InteractAddRemoveResponse.class);

        likeListener = listener;
    }

    /**
     * Only the last request started by this instance can be cancelled.
     */
    public void cancel() {
        if (null != remoteBusiness) {
            remoteBusiness.cancelRequest();
        }
    }

    public interface LikeResultListener {
        void onLikeResult(InteractInfo interactInfo);
    }
}
