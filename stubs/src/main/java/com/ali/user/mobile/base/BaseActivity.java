// Stand-in for the sign-in SDK's com.ali.user.mobile.base.BaseActivity: the base of its plain (non-fragment) screens,
// whose progress goes through its ActivityUIHelper.
package com.ali.user.mobile.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ali.user.mobile.base.helper.ActivityUIHelper;

public class BaseActivity extends Activity {

    private final ActivityUIHelper mActivityHelper = new ActivityUIHelper(this);

    public void showProgress(String msg) {
        mActivityHelper.showProgress(msg);
    }

    public void dismissProgress() {
        mActivityHelper.dismissProgress();
    }

    public void showInputMethodPannel(View v) {
        v.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(v, 0);
    }

    @Override
    protected void onDestroy() {
        mActivityHelper.finish();
        super.onDestroy();
    }
}
