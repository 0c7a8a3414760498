// Stand-in for the sign-in SDK's com.ali.user.mobile.login.NotifyFinishCaller: told when a sign-in result has been taken.
package com.ali.user.mobile.login;

import android.os.Parcelable;

public interface NotifyFinishCaller {
    void notifyPacelable(Parcelable info);
}
