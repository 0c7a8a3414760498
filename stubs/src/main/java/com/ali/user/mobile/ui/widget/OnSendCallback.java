// Stand-in for the sign-in SDK's com.ali.user.mobile.ui.widget.OnSendCallback: the check-code view's send request.
package com.ali.user.mobile.ui.widget;

public interface OnSendCallback {
    void onSend(SendResultCallback sendResultCallback);
}
