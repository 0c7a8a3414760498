// Stand-in for the older sign-in SDK's com.ali.user.mobile.login.AbsNotifyFinishCaller: told when a login step's caller
// has finished with the result (LoginBizNotifier then broadcasts the step).
package com.ali.user.mobile.login;

import android.os.Parcelable;

public abstract class AbsNotifyFinishCaller {

    public abstract void notifyPacelable(Parcelable result);
}
