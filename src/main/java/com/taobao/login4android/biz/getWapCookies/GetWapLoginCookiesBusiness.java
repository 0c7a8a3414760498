/*
 * Asks the login RPC service for the cookies a web page needs, passing the page address as the
 * request's referer parameter. A valid session is required, and the call is made under the
 * session's user id. When tracing is requested, a reply with no cookie array is recorded in the
 * session's event trace. Every failure path returns null.
 */
package com.taobao.login4android.biz.getWapCookies;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.rpc.RpcRequest;
import com.ali.user.mobile.service.RpcService;
import com.ali.user.mobile.service.ServiceFactory;
import com.taobao.login4android.biz.getWapCookies.mtop.GetWapLoginCookiesResponseData;
import com.taobao.login4android.session.ISession;
import com.taobao.login4android.session.SessionManager;

public class GetWapLoginCookiesBusiness {
    /**
     * 从Wap取cookie
     * 
     * @param referer Wap页面的地址
     */
    public String[] getWapCookies(String referer, boolean shouldTrace) {
        ISession session = SessionManager.getInstance(DataProviderFactory.getApplicationContext());
        // An invalid session skips the request entirely.
        if (session.checkSessionValid()) {

            RpcRequest request = new RpcRequest();
            request.API_NAME = "com.taobao.mtop.login.getWapLoginCookies"; // 调用的接口
            request.VERSION = "1.0"; // 版本号
            request.NEED_SESSION = true; // 标识该接口是否需要校验session
            request.NEED_ECODE = true; // 标识是否需要进行ecode校验
            request.addParam("apiReferer", referer);
            try {
                // Exceptions from the post are caught below and end in null.
                GetWapLoginCookiesResponseData ret = ServiceFactory.getService(
                        RpcService.class).post(request, GetWapLoginCookiesResponseData.class, session.getUserId());
                if (ret != null) {
                    String[] result = ret.result;
                    // A reply whose result is null adds a refresh-failure marker to the session
                    // trace only when tracing is asked for. The null result is still returned.
                    if (shouldTrace && result == null) {
                        SessionManager.getInstance(DataProviderFactory.getApplicationContext()).appendEventTrace(
                                ", Event:refreshCookiesFailed");
                    }
                    // A null reply object skips this block and reaches the final return of null,
                    // without any trace entry.
                    return result;
                }

            } catch (Exception e) {

            }
        }
        return null;
    }
}
