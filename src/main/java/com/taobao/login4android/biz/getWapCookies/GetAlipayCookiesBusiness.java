/*
 * Fetches a set of cookies for the logged-in user through one RPC call. It reads the session for
 * the application context, builds a request for the cookies API named in the request with the
 * device's umid token as its only parameter, and posts it through the RPC service under the
 * session's user id.
 */
package com.taobao.login4android.biz.getWapCookies;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.rpc.RpcRequest;
import com.ali.user.mobile.service.RpcService;
import com.ali.user.mobile.service.ServiceFactory;
import com.taobao.login4android.biz.getAlipayCookies.mtop.GetAlipayCookiesResponseData;
import com.taobao.login4android.session.ISession;
import com.taobao.login4android.session.SessionManager;

public class GetAlipayCookiesBusiness {

    /**
     * 获取支付宝的cookies
     */
    public GetAlipayCookiesResponseData getAlipayCookies() {
        ISession session = SessionManager.getInstance(DataProviderFactory.getApplicationContext());
        // With no valid session no request is sent and null is returned.
        if (session.checkSessionValid()) {
            try {
                RpcRequest request = new RpcRequest();
                request.API_NAME = "com.taobao.mtop.login.getAlipayCookies"; // 调用的接口
                request.VERSION = "1.0"; // 版本号
                request.NEED_SESSION = true; // 标识该接口是否需要校验session
                request.NEED_ECODE = true; // 标识是否需要进行ecode校验
                request.addParam("umidToken", AppInfo.getInstance().getUmidToken());
                // The reply is mapped onto the response data class. Any exception while building
                // or posting is swallowed, so a failure also ends in null.
                return ServiceFactory.getService(
                        RpcService.class).post(request, GetAlipayCookiesResponseData.class, session.getUserId());
            } catch (Exception e) {

            }
        }
        return null;
    }

}
