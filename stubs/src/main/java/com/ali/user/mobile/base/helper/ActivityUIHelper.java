// Stand-in for the sign-in SDK's com.ali.user.mobile.base.helper.ActivityUIHelper: an activity's alert dialog, toast and
// progress dialog for its login screens.
package com.ali.user.mobile.base.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.Toast;

public class ActivityUIHelper {

    private final Activity mActivity;
    private ProgressDialog mProgressDialog;

    public ActivityUIHelper(Activity activity) {
        mActivity = activity;
    }

    public void alert(String title, String message, String positiveTxt, DialogInterface.OnClickListener posLsr,
                      String negativeTxt, DialogInterface.OnClickListener negLsr) {
        if (mActivity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity).setTitle(title).setMessage(message);
        if (positiveTxt != null) {
            builder.setPositiveButton(positiveTxt, posLsr);
        }
        if (negativeTxt != null) {
            builder.setNegativeButton(negativeTxt, negLsr);
        }
        builder.show();
    }

    public void toast(String msg, int duration) {
        Toast.makeText(mActivity, msg, duration).show();
    }

    public void showProgress(String msg) {
        dismissProgress();
        if (!mActivity.isFinishing()) {
            mProgressDialog = ProgressDialog.show(mActivity, null, msg);
        }
    }

    public void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public void finish() {
        dismissProgress();
    }
}
