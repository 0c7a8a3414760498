/*
 * Handles a response whose session is invalid on a request flagged isNeedEcode. It starts a login
 * through UserSession, blocks the calling thread on a one-count latch until LoginCallback reports
 * success, failure or cancel, and then repeats the request through MtopExt, but only when a user
 * is logged in. The latch is created in the constructor and released by countDown from the
 * callback.
 */
package com.taobao.ju.android.common.base.intercepter;

import android.content.Context;

import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.common.base.mtopExt.MtopExt;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 自动登录拦截器，会话失效时发起登录，登录成功后重新发起请求。
 */
public class AutoLoginInterceptor implements IMtopPostIntercepter {

    public static final String  TAG = AutoLoginInterceptor.class
                                            .getSimpleName();

    private CountDownLatch      latch = null;

    private ILoginListener loginListener = new LoginCallback(this);

    public AutoLoginInterceptor(Context context) {
        if (latch == null) {
            latch = new CountDownLatch(1);
        }
    }

    @Override
    public boolean onCondition(MtopRequest mtopRequest, MtopResponse mtopResponse, Object requestContext){
        // Both request and response must be non-null, so a missing response never triggers a
        // login.
        return (mtopRequest != null && mtopRequest.isNeedEcode() && mtopResponse != null && mtopResponse.isSessionInvalid());
    }

    @Override
    public MtopResponse intercept( MtopRequest mtopRequest, MtopResponse mtopResponse, Object requestContext, MtopExt mtopExt) {
        MtopResponse retMtopResponse = null;
        try {
            // 开始自动登录
            if (latch == null) {
                latch = new CountDownLatch(1);
            }

            UserSession.login(loginListener,false);

            // 等待登录结果，120s超时
            if (latch.await(120, TimeUnit.SECONDS)) {
                if (UserSession.hasLogin()) {//如果登录成功，继续请求
                    retMtopResponse = mtopExt.syncRequest();
                }
            }

        }
        catch (Exception e) {
            LogUtil.error(TAG, e.toString());
        }

        return retMtopResponse;
    }

    final void countDown(String msg) {
        LogUtil.i(TAG, "countDown from : " + msg);
        if (latch != null) {
            latch.countDown();
        }
    }
}
