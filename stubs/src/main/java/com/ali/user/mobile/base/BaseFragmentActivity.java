// Stand-in for the sign-in SDK's com.ali.user.mobile.base.BaseFragmentActivity: the login screens' base, with a progress dialog.
package com.ali.user.mobile.base;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;

public class BaseFragmentActivity extends FragmentActivity {

    private ProgressDialog mProgressDialog;

    public void showProgress(String msg) {
        dismissProgress();
        mProgressDialog = ProgressDialog.show(this, null, msg);
    }

    public void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
}
