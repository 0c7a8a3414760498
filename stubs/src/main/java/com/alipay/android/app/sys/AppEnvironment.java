// Stand-in for the Alipay cashier's environment (outside code that can't be had): the application, the paying user's
// id and whether a form is being submitted.
package com.alipay.android.app.sys;

import android.content.Context;

public class AppEnvironment {

    private static final AppEnvironment INSTANCE = new AppEnvironment();

    private String userId;
    private boolean submitState;

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return MspContextHolder.getInstance().getContext();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIsSubmitState(boolean submitState) {
        this.submitState = submitState;
    }
}
