/*
 * Turns each login outcome into an in-process broadcast. Every method hands the outcome to the
 * OnLoginCaller together with a callback, and an Intent with action
 * com.ali.user.login.biz.NOTIFYLOGIN is sent through LocalBroadcastManager only when the caller
 * invokes that callback's notifyPacelable. The currentStep extra names the stage as preFinish,
 * postFinish, failFinish or cancelFinish. The two success stages also carry the login response as
 * loginRes and the caller's Parcelable as bizRes, while fail and cancel carry only the step. If
 * the caller never calls back, nothing is sent; each send result is logged.
 */
package com.ali.user.mobile.common.api;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.AbsNotifyFinishCaller;
import com.ali.user.mobile.login.OnLoginCaller;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.taobao.verify.Verifier;

public class LoginBizNotifier {
    LocalBroadcastManager mLocalBroadcastManager;
    private OnLoginCaller mLoginCaller;

    private Context mContext;

    public LoginBizNotifier(Context context, OnLoginCaller loginCaller) {
        // Never runs; only keeps a reference to Verifier in this class
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        mLoginCaller = loginCaller;
        mContext = context;
        // Only receivers registered on this LocalBroadcastManager hear these intents; system-wide
        // receivers do not.
        this.mLocalBroadcastManager = LocalBroadcastManager.getInstance(this.mContext);
    }

    public void preNotify(final UnifyLoginRes res) {
        // Inside notifyPacelable the name res refers to the callback's Parcelable, which hides
        // this method's parameter, so the response is read through _res.
        final UnifyLoginRes _res = res;
        mLoginCaller.filterLogin(_res, new AbsNotifyFinishCaller() {
            {
                if (Boolean.FALSE) {
                    String.valueOf(Verifier.class);
                }
            }

            @Override
            public void notifyPacelable(Parcelable res) {
                Intent intent = new Intent("com.ali.user.login.biz.NOTIFYLOGIN");
                intent.putExtra("currentStep", "preFinish");
                intent.putExtra("loginRes", _res);
                intent.putExtra("bizRes", res);
                // sendBroadcast returns false when no receiver matches the action; that result is
                // only logged and the send is not repeated.
                boolean b = mLocalBroadcastManager.sendBroadcast(intent);
                AliUserLog.i("LoginBizNotifier", "send BIZ_NOTIFY_LOGIN:step=" + intent.getStringExtra("currentStep")
                        + ",sendResult=" + b);

            }

        });
    }

    public void postNotify(final UnifyLoginRes res) {
        final UnifyLoginRes _res =  res;
        // postFinishLogin decides when and whether the postFinish broadcast goes out, in the same
        // way that filterLogin does for preFinish.
        mLoginCaller.postFinishLogin(_res, new AbsNotifyFinishCaller() {
            {
                if (Boolean.FALSE) {
                    String.valueOf(Verifier.class);
                }
            }

            @Override
            public void notifyPacelable(Parcelable res) {
                Intent intent = new Intent("com.ali.user.login.biz.NOTIFYLOGIN");
                intent.putExtra("currentStep", "postFinish");
                intent.putExtra("loginRes", _res);
                intent.putExtra("bizRes", res);
                boolean b = mLocalBroadcastManager.sendBroadcast(intent);
                AliUserLog.i("LoginBizNotifier", "send BIZ_NOTIFY_LOGIN:step=" + intent.getStringExtra("currentStep")
                        + ",sendResult=" + b);
            }

        });
    }

    /**
     * Receivers get no loginRes or bizRes here, and the Parcelable passed to the callback is
     * dropped.
     */
    public void failNotify() {
        mLoginCaller.failLogin(new AbsNotifyFinishCaller() {
            {
                if (Boolean.FALSE) {
                    String.valueOf(Verifier.class);
                }
            }

            @Override
            public void notifyPacelable(Parcelable res) {
                Intent intent = new Intent("com.ali.user.login.biz.NOTIFYLOGIN");
                intent.putExtra("currentStep", "failFinish");
                boolean b = mLocalBroadcastManager.sendBroadcast(intent);
                AliUserLog.i("LoginBizNotifier", "send BIZ_NOTIFY_LOGIN:step=" + intent.getStringExtra("currentStep")
                        + ",sendResult=" + b);

            }

        });
    }

    public void cancelNotify() {
        mLoginCaller.cancelLogin(new AbsNotifyFinishCaller() {
            {
                if (Boolean.FALSE) {
                    String.valueOf(Verifier.class);
                }
            }

            @Override
            public void notifyPacelable(Parcelable res) {
                // As in failNotify, the callback's Parcelable is ignored and only the step is
                // sent.
                Intent intent = new Intent("com.ali.user.login.biz.NOTIFYLOGIN");
                intent.putExtra("currentStep", "cancelFinish");
                boolean b = mLocalBroadcastManager.sendBroadcast(intent);
                AliUserLog.i("LoginBizNotifier", "send BIZ_NOTIFY_LOGIN:step=" + intent.getStringExtra("currentStep")
                        + ",sendResult=" + b);
            }

        });
    }
}
