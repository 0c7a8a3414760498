/*
 * Wraps the user-related network calls. Each public method fills one request model from its
 * arguments and passes it to the inherited startRequest, together with a distinct request code,
 * the userId, the caller's listener and the expected response class. SCENE_STARTUP and
 * SCENE_MYPROFILE are scene values a caller can pass as userScene. The class keeps no state of its
 * own, so calls do not depend on each other's order.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.user.get.OrderCountRequest;
import com.taobao.ju.android.common.model.user.get.OrderCountResponse;
import com.taobao.ju.android.common.model.user.get.RecommendRequest;
import com.taobao.ju.android.common.model.user.get.RecommendResponse;
import com.taobao.ju.android.common.model.user.get.Request;
import com.taobao.ju.android.common.model.user.get.Response;
import com.taobao.ju.android.common.model.user.get.SaveMoneyRequest;
import com.taobao.ju.android.common.model.user.get.SaveMoneyResponse;
import com.taobao.ju.android.common.model.user.get.TagAddRequest;
import com.taobao.ju.android.common.model.user.get.TagAddResponse;
import com.taobao.ju.android.common.model.user.get.TagDataResponse;
import com.taobao.ju.android.common.model.user.get.TagMyRequest;
import com.taobao.ju.android.common.model.user.get.TagRecommendRequest;

import java.util.List;

/**
 * 
 * @ClassName: UserBusiness
 * @Description: user相关的接口
 */
public class UserBusiness extends BaseBusiness {

    /** 调用获取头像接口 */
    public final static int GET_USER_AVATAR = 1201;
    /** 调用获取标签接口 */
    public final static int GET_USER_TAG = 1202;
    /** 调用添加标签接口 */
    public final static int ADD_USER_TAG = 1203;
    /** 调用获取推荐标签接口 */
    public final static int GET_RECOMMEND_TAG = 1204;
    /** 调用获取推荐接口 */
    public final static int GET_USER_RECOMMEND = 1205;
    /** 调用获取用户节省多少接口 */
    public final static int GET_USER_SAVE_MONEY = 1206;
    /** 调用获取订单数接口 */
    public final static int GET_USER_ORDER_COUNT = 1207;

    /** 场景：startup */
    public final static String SCENE_STARTUP = "startup";
    /** 场景：mine */
    public final static String SCENE_MYPROFILE = "mine";

    /**
     * Both arguments go straight to BaseBusiness, and this class adds no fields of its own.
     */
    public UserBusiness(Context context, IBusinessListener businessListener) {
        super(context, businessListener);
    }

    public void getAvatar(String userId, INetListener netListener) {
        Request request = new Request();
        request.userId = userId;
        // userId is set on the request and is also passed to startRequest separately.
        startRequest(GET_USER_AVATAR, request, userId, netListener, Response.class);
    }

    /**
     * 获取用户对应标签
     * 
     * @param userId 用户id
     * @param userScene 场景
     * @param netListener 监听
     */
    public void getMyTag(String userId, String userScene, INetListener netListener) {
        TagMyRequest request = new TagMyRequest();
        // A null userId or userScene is copied as it is, because nothing here checks either value.
        request.userId = userId;
        request.scene = userScene;
        // getMyTag and getRecommendTag send the same fields through different request types, and
        // both read the reply as TagDataResponse.
        startRequest(GET_USER_TAG, request, userId, netListener, TagDataResponse.class);
    }

    /**
     * 获取推荐标签
     */
    public void getRecommendTag(String userId, String userScene,
            INetListener netListener) {
        TagRecommendRequest request = new TagRecommendRequest();
        request.userId = userId;
        request.scene = userScene;
        startRequest(GET_RECOMMEND_TAG, request, userId, netListener,
                TagDataResponse.class);
    }

    /**
     * 添加用户标签
     */
    public void setMyTag(String userId, String userScene, List<String> tags,
            INetListener netListener) {
        TagAddRequest request = new TagAddRequest();
        request.userId = userId;
        request.scene = userScene;
        // The tags list is assigned by reference, and this method makes no copy of it.
        request.tags = tags;
        startRequest(ADD_USER_TAG, request, userId, netListener, TagAddResponse.class);
    }

    /**
     * 获取推荐列表
     */
    public void getRecommend(String userId, String userScene,
            INetListener netListener) {
        RecommendRequest request = new RecommendRequest();
        request.userId = userId;
        request.scene = userScene;
        // Sends the same userId and scene pair as the tag calls but expects a RecommendResponse.
        startRequest(GET_USER_RECOMMEND, request, userId, netListener, RecommendResponse.class);
    }

    /**
     * 获取用户节省多少钱
     */
    public void getSaveMoney(String userId, INetListener netListener) {
        SaveMoneyRequest request = new SaveMoneyRequest();
        // userId reaches only startRequest here; no field of SaveMoneyRequest is set, so the
        // request keeps its own defaults.
        startRequest(GET_USER_SAVE_MONEY, request, userId, netListener,
                SaveMoneyResponse.class);
    }

    /**
     * 获取订单数
     */
    public void getOrderCount(String userId, String statusList,
            INetListener netListener) {
        OrderCountRequest request = new OrderCountRequest();
        // statusList is forwarded as a single string without parsing or checks, and userId is not
        // put on the request but only passed to startRequest.
        request.statusList = statusList;
        startRequest(GET_USER_ORDER_COUNT, request, userId, netListener,
                OrderCountResponse.class);
    }

}
