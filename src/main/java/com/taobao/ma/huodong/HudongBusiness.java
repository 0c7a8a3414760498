/*
 * Issues this package's network calls through BaseBusiness.startRequest, tagging each with a
 * request type id and naming the response class to parse into. The activity and face calls share
 * GET_HUDONG and the Request class, differing only in the fields they set and in the response
 * type. The user-info call uses GET_USERINFO with UserInfoRequest. Results arrive on the
 * INetListener passed in.
 */
package com.taobao.ma.huodong;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;

import java.util.HashMap;

/**
 * <h3>互动business</h3>
 */
public class HudongBusiness extends BaseBusiness {

    public HudongBusiness(Context context, IBusinessListener businessListener) {
        super(context, businessListener);
    }

    public static final int GET_HUDONG = 1801;
    public static final int GET_USERINFO = 1802;

    /**
     * 获取互动
     */
    public void getARResult(String authCode, INetListener resultListener) {
        Request request = new Request();
        request.authCode = authCode;
        startRequest(GET_HUDONG, request, resultListener, Response.class);
    }

    public void getFacedetectResult(String authCode, String asac, INetListener resultListener) {
        Request request = new Request();
        request.authCode = authCode;
        // gameType 25 makes Request.useWua return true; the asac value travels in the request's
        // inner map, not in a field.
        request.gameType = 25;
        HashMap<String, String> innerMap = new HashMap<String, String>();
        innerMap.put("asac", asac);
        request.setInnerMap(innerMap);
        startRequest(GET_HUDONG, request, resultListener, FacedetectResponse.class);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(INetListener resultListener) {
        UserInfoRequest request = new UserInfoRequest();
        startRequest(GET_USERINFO, request, resultListener, UserInfoResponse.class);
    }
}
