// Stand-in for the sign-in SDK's com.ali.user.mobile.base.BaseFragment: a login screen fragment that uses its host's progress dialog.
package com.ali.user.mobile.base;

import android.app.Activity;
import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public BaseFragmentActivity mAttachedActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BaseFragmentActivity) {
            mAttachedActivity = (BaseFragmentActivity) activity;
        }
    }

    protected void afterViews() {
        initPageViews();
    }

    protected abstract void initPageViews();

    protected void showProgress(String msg) {
        if (mAttachedActivity != null) {
            mAttachedActivity.showProgress(msg);
        }
    }
}
