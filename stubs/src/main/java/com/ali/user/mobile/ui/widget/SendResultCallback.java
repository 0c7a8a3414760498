// Stand-in for the sign-in SDK's com.ali.user.mobile.ui.widget.SendResultCallback: how a code's send ended.
package com.ali.user.mobile.ui.widget;

public interface SendResultCallback {
    void onSuccess();

    void onFail();
}
