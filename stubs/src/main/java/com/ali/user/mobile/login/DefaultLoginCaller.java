// Stand-in for the sign-in SDK's com.ali.user.mobile.login.DefaultLoginCaller: takes a sign-in result, whose session Login already holds, and tells the caller.
package com.ali.user.mobile.login;

import com.ali.user.mobile.rpc.login.model.MtopMloginServiceLoginResponseData;

public class DefaultLoginCaller {

    public void filterLogin(MtopMloginServiceLoginResponseData data, NotifyFinishCaller caller) {
        caller.notifyPacelable(null);
    }
}
