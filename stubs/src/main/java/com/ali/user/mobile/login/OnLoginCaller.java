// Stand-in for the older sign-in SDK's com.ali.user.mobile.login.OnLoginCaller: the app's steps of a gateway login,
// each answering through the finish caller.
package com.ali.user.mobile.login;

import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;

public interface OnLoginCaller {

    void filterLogin(UnifyLoginRes res, AbsNotifyFinishCaller caller);

    void postFinishLogin(UnifyLoginRes res, AbsNotifyFinishCaller caller);

    void failLogin(AbsNotifyFinishCaller caller);

    void cancelLogin(AbsNotifyFinishCaller caller);
}
