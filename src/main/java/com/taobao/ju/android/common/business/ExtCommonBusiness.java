/*
 * Issues common requests through BaseBusiness: server time, app update check and session id under
 * codes 1, 3 and 2, the same values CommonBusiness declares. The short checkUpdate fills group
 * with GROUP and passes null for md5, user id, brand, model and city. It then delegates to the
 * full form, which copies every argument into an MtopAtlasGetBaseUpdateListRequest.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.getBaseUpdateList.MtopAtlasGetBaseUpdateListRequest;
import com.taobao.ju.android.common.model.getBaseUpdateList.MtopAtlasGetBaseUpdateListResponse;

/**
 * 聚划算通用业务类
 * 
 */
public class ExtCommonBusiness extends BaseBusiness {

    public final static int GET_SERVER_TIME_STAMP = 1;
    public final static int GET_SESSION_ID = 2;
    public final static int CHECK_APP_VER = 3;
    /**
     * Group name that the short checkUpdate form always sends.
     */
    public final static String GROUP = "juhuasuan";

    public ExtCommonBusiness(Context context) {
        super(context, null);
    }

    public ExtCommonBusiness(Context context, IBusinessListener businessListener) {
        super(context, businessListener);
    }

    /**
     * 获取服务器当前时间
     */
    public void getServerTimeStamp(INetListener listener) {
        startRequest(GET_SERVER_TIME_STAMP, new com.taobao.ju.android.common.model.common.servertime.Request(), listener,
                com.taobao.ju.android.common.model.common.servertime.Response.class);
    }

    /**
     * App自动更新
     */
    public void checkUpdate(String androidVersion, int netStatus, String group, String name, String version,
            String md5, String userId, String brand, String model, String city, INetListener listener) {
        MtopAtlasGetBaseUpdateListRequest request = new MtopAtlasGetBaseUpdateListRequest();
        request.androidVersion = androidVersion;
        request.netStatus = netStatus;
        request.group = group;
        request.name = name;
        // The version goes into the request's VERSION field, not a lowercase one.
        request.VERSION = version;
        request.md5 = md5;
        request.userId = userId;
        request.brand = brand;
        request.model = model;
        request.city = city;
        startRequest(CHECK_APP_VER, request, listener, MtopAtlasGetBaseUpdateListResponse.class);
    }

    public void checkUpdate(String androidVersion, int netStatus, String name, String version, INetListener listener) {
        // Example: checkUpdate(av, 1, name, ver, l) sends group "juhuasuan" with the five optional
        // fields null.
        checkUpdate(androidVersion, netStatus, GROUP, name, version, null, null, null, null, null, listener);
    }

    public void getSessionId(long juId,long itemId,INetListener listener){
        // The session id is requested per juId and itemId pair and decoded as the group.imageget
        // Response.
        com.taobao.ju.android.common.model.group.imageget.Request request  = new com.taobao.ju.android.common.model.group.imageget.Request();
        request.juId = juId;
        request.itemId = itemId;
        startRequest(GET_SESSION_ID, request, listener,
                com.taobao.ju.android.common.model.group.imageget.Response.class);
    }
}
