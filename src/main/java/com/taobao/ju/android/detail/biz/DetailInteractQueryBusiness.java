/*
 * Fetches interaction counts for a list of rate ids. start() sets the ids and the current user id
 * from UserSession, turns dataParams into JSON and sends it as a POST. Because startRequest() gets
 * no output class, onSuccess parses the raw response bytes itself: it decodes them as UTF-8, takes
 * the "data" object, whose keys are rate ids, and builds one InteractInfo per key before passing
 * the whole list to the listener stored by the last start(). Errors and system errors are ignored,
 * so the listener only hears about successful requests.
 */
package com.taobao.ju.android.detail.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.detail.model.comment.InteractInfo;
import com.taobao.ju.android.detail.request.QueryInteractDatasMTOPRequest;
import com.taobao.ju.android.providers.UserSession;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

public class DetailInteractQueryBusiness {
    private RemoteBusiness remoteBusiness;
    private QueryResultListener listener;

    private IRemoteBaseListener remoteListener = new IRemoteBaseListener() {
        @Override
        public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo data, Object o) {
            if(mtopResponse != null) {
                //convert string to jsonobject
                String jsonString = bytesToString(mtopResponse.getBytedata());
                JSONObject jsonObject = JSONObject.parseObject(jsonString);
                jsonObject = jsonObject.getJSONObject("data");

                List<InteractInfo> list = new ArrayList<InteractInfo>();

                // For example,
                // {"123":{"commentCount":4,"likeCount":10,"readCount":50,"alreadyLike":true}}
                // gives rateId "123", commentNum 4, likeNum 10, visitorNum 50 and isLike true. A
                // missing field reads as 0 or false. The list follows the order of the key set,
                // which need not match the order of rateIds.
                for(String key : jsonObject.keySet()) {
                    //value is jsonobject
                    JSONObject value = jsonObject.getJSONObject(key);
                    InteractInfo queryInteractResult = new InteractInfo();
                    queryInteractResult.rateId = key;
                    queryInteractResult.commentNum = value.getLongValue("commentCount");
                    queryInteractResult.likeNum = value.getLongValue("likeCount");
                    queryInteractResult.visitorNum = value.getLongValue("readCount");
                    queryInteractResult.isLike = value.getBooleanValue("alreadyLike");
                    list.add(queryInteractResult);
                }

                // An empty "data" object still produces a callback, with an empty list.
                if(listener != null) {
                    listener.onQueryResult(list);
                }
            }
        }

        @Override
        public void onError(int i, MtopResponse mtopResponse, Object o) {
        }

        @Override
        public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
        }
    };

    /**
     * Decodes the bytes as UTF-8. The catch block is effectively unreachable, because every Java
     * platform must support UTF-8.
     */
    private String bytesToString(byte[] devid) {
        String deviceId = null;
        try {
            deviceId = new String(devid, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }
        return deviceId;
    }

    public interface QueryResultListener {
        public void onQueryResult(List<InteractInfo> result);
    }

    public void start(List<String> rateIds, QueryResultListener listener) {
        QueryInteractDatasMTOPRequest mtopRequest = new QueryInteractDatasMTOPRequest();
        mtopRequest.setRateIds(rateIds);
        // The user id is sent so that alreadyLike can be worked out for the current user.
        mtopRequest.setCurrentUserId(UserSession.getUserId());
        mtopRequest.setData(JSONObject.toJSONString(mtopRequest.dataParams));
        mtopRequest.dataParams = null;

        remoteBusiness = RemoteBusiness.build(mtopRequest);
        remoteBusiness.setBizId(97);
        remoteBusiness.reqMethod(MethodEnum.POST);
        remoteBusiness.retryTime(1);
        remoteBusiness.registeListener(remoteListener);
        remoteBusiness.startRequest();

        // The callback reads this field when it fires, so a newer start() also takes over the
        // results of any earlier request that is still pending.
        this.listener = listener;
    }

    /**
     * Cancels only the request from the latest start(); before any start() it does nothing.
     */
    public void cancel() {
        if (remoteBusiness != null) {
            remoteBusiness.cancelRequest();
        }
    }
}
