/*
 * Recovers from a session-invalid response to a request that needs ecode by starting a login and
 * blocking the calling thread until the login listener reports success, failure or cancel, or
 * until 120 seconds pass. onCondition decides whether intercept applies. intercept calls
 * UserSession.login with a listener whose three callbacks all release a one-count latch through
 * countDown, then resends through the given MtopExt only if a user is logged in. A timeout, a
 * failed login or any exception returns null.
 */
package com.taobao.ju.android.common.base.intercepter;

import android.content.Context;

import com.taobao.ju.android.common.base.mtopExt.MtopExt;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class AutoLoginIntercepter implements IMtopPostIntercepter {

    public static final String TAG = AutoLoginIntercepter.class.getSimpleName();

    /**
     * One-count latch. It is only created while null, so once it has been counted down, later
     * waits on it return at once.
     */
    private CountDownLatch loginLatch = null;

    public AutoLoginIntercepter(Context context) {
        if (loginLatch == null)
            loginLatch = new CountDownLatch(1);
    }

    @Override
    public boolean onCondition(MtopRequest request, MtopResponse response, Object context) {
        if (request != null && request.isNeedEcode()) {
            if (response != null && response.isSessionInvalid()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MtopResponse intercept(MtopRequest request, MtopResponse response, Object context, MtopExt mtopExt) {
        MtopResponse retMtopResponse = null;
        try {
            if (loginLatch == null)
                loginLatch = new CountDownLatch(1);

            UserSession.login(loginListener, false);
            // wait for any login outcome, then resend the request if the user is now logged in
            if (loginLatch.await(120, TimeUnit.SECONDS)) {

                if (UserSession.hasLogin()) {
                    retMtopResponse = mtopExt.syncRequest();
                }
            }

        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
        return retMtopResponse;
    }


    private ILoginListener loginListener = new ILoginListener() {
        @Override
        public void onLoginSuccess(int requestCode) {
            countDown("onLoginSuccess");
        }

        @Override
        public void onLoginFailed() {
            countDown("onLoginFailed");
        }

        @Override
        public void onLoginCancel() {
            countDown("onLoginCancel");
        }
    };

    /**
     * Each listener callback ends here; counting down a latch that is already at zero does
     * nothing.
     */
    void countDown(String from) {
        Logger.i(TAG, "countDown from : " + from);
        if (loginLatch != null)
            loginLatch.countDown();
    }

}
