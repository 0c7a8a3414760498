/*
 * Sends the operation banner request through BaseBusiness under request code 601. The code lets
 * listener callbacks tell this reply apart from others. Each request carries the caller's location
 * key, a fixed client type and the app version from EnvConfig.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.config.EnvConfig;

/**
 * 处理Banner逻辑的类
 */
public class BannerBusiness extends BaseBusiness {

    public static final int GET_OPERATION_BANNER = 601;

    public BannerBusiness(Context context, IBusinessListener businessListener) {
        super(context, businessListener);
    }

    /**
     * 获取运营页banner
     */
    public void getOperationBanners(String locationKey, INetListener listener) {
        com.taobao.ju.android.common.model.operatinbanners.get.Request request = new com.taobao.ju.android.common.model.operatinbanners.get.Request();
        request.areaType = locationKey;
        // clientType is 2 on every request; only areaType varies with the caller.
        request.clientType = 2;
        request.clientVersion = EnvConfig.APP_VERSION_NUMBER;
        // The reply is decoded into the operatinbanners Response type and delivered to the
        // listener passed in.
        startRequest(GET_OPERATION_BANNER, request, listener, com.taobao.ju.android.common.model.operatinbanners.get.Response.class);
    }


}
