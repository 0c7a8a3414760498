// Stand-in for the sign-in SDK's com.ali.user.mobile.base.BaseFragmentActivity: the login screens' base, whose dialogs,
// toasts and progress go through its ActivityUIHelper.
package com.ali.user.mobile.base;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ali.user.mobile.base.helper.ActivityUIHelper;

public class BaseFragmentActivity extends FragmentActivity {

    private final ActivityUIHelper mActivityHelper = new ActivityUIHelper(this);

    public void alert(String title, String message, String positiveTxt, DialogInterface.OnClickListener posLsr,
                      String negativeTxt, DialogInterface.OnClickListener negLsr) {
        mActivityHelper.alert(title, message, positiveTxt, posLsr, negativeTxt, negLsr);
    }

    public void toast(String msg, int duration) {
        mActivityHelper.toast(msg, duration);
    }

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
