/*
 * Fetches interaction counts for a list of review ids over an MTOP POST request and returns them
 * as InteractInfo objects through a QueryResultListener. The counts are comments, likes and reads,
 * plus whether the current user already liked the review. start puts the ids and the current user
 * id into the request, serializes them into its data string, registers the shared anonymous
 * listener and starts the call. onSuccess decodes the raw response bytes as UTF-8 JSON, builds one
 * InteractInfo per key under "data" and passes the list to the stored listener. Errors produce no
 * callback, and cancel stops only the most recently started request.
 */
package com.taobao.ju.android.detail.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.detail.model.comment.InteractInfo;
import com.taobao.ju.android.detail.request.QueryInteractDatasMTOPRequest;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.IRemoteListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 带互动的数据，包括有用，回复，围观接口
 *
 */
public class DetailInteractQueryBusiness {
    QueryResultListener queryListener;
    private RemoteBusiness remoteBusiness;
    private IRemoteBaseListener remoteListener = new IRemoteBaseListener() {
        @Override
        public void onSuccess(int type, MtopResponse response, BaseOutDo baseOutDo, Object o) {
            if (response == null) {
                return;
            }
            // The result is read from the raw bytes because start registers no output class, so
            // baseOutDo carries no parsed object here.
            JSONObject rootObject = JSONObject.parseObject(bytesToUtf8String(response.getBytedata()));
            JSONObject object = rootObject.getJSONObject("data");
            List<InteractInfo> interactList = new ArrayList<InteractInfo>();
            // Each key under data is a rate id mapped to its counters; for example
            // {"123":{"commentCount":4,"likeCount":2,"readCount":10,"alreadyLike":true}} yields
            // one InteractInfo with rateId "123", commentNum 4, likeNum 2, visitorNum 10 and
            // isLike true, and fastjson's getLongValue and getBooleanValue give 0 and false for
            // absent fields.
            for (String key : object.keySet()) {
                JSONObject interactObject = object.getJSONObject(key);
                InteractInfo interactInfo = new InteractInfo();
                interactInfo.rateId = key;
                interactInfo.commentNum = interactObject.getLongValue("commentCount");
                interactInfo.likeNum = interactObject.getLongValue("likeCount");
                interactInfo.visitorNum = interactObject.getLongValue("readCount");
                interactInfo.isLike = interactObject.getBooleanValue("alreadyLike");

                interactList.add(interactInfo);
            }

            if (queryListener != null) {
                queryListener.onQueryResult(interactList);
            }
        }

        // Failures are swallowed, so the caller's listener never learns that a query failed.
        @Override
        public void onError(int type, MtopResponse response, Object o) {

        }

        @Override
        public void onSystemError(int type, MtopResponse response, Object o) {

        }
    };

    /**
     * Every Java platform must support UTF-8, so the catch is not expected to run; if it did, the
     * method would return null.
     */
    final String bytesToUtf8String(byte[] bytes) {
        String answer = null;
        try {
            answer = new String(bytes, "UTF-8");

        } catch (UnsupportedEncodingException e) {

        }
        return answer;
    }

    public void start(List<String> rateIds, QueryResultListener listener) {
        QueryInteractDatasMTOPRequest interactDatasMTOPRequest = new QueryInteractDatasMTOPRequest();
        interactDatasMTOPRequest.setRateIds(rateIds);
        interactDatasMTOPRequest.setCurrentUserId(UserSession.getUserId());
        // The parameters travel as one JSON string in the data field, and dataParams is nulled
        // afterwards so only that string stays on the request.
        interactDatasMTOPRequest.setData(JSONObject.toJSONString(interactDatasMTOPRequest.dataParams));
        interactDatasMTOPRequest.dataParams = null;

        // Each start builds a new RemoteBusiness and replaces the reference that cancel uses.
        remoteBusiness = RemoteBusiness.build(interactDatasMTOPRequest);
        remoteBusiness.setBizId(97);
        remoteBusiness.reqMethod(MethodEnum.POST);
        // The request is retried once.
        remoteBusiness.retryTime(1);
        remoteBusiness.registeListener((IRemoteListener) remoteListener);

        remoteBusiness.startRequest();

        queryListener = listener;
    }

    public void cancel() {
        if (null != remoteBusiness) {
            remoteBusiness.cancelRequest();
        }
    }

    public interface QueryResultListener {
        void onQueryResult(List<InteractInfo> dataList);
    }
}
