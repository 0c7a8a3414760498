/*
 * Base fragment that sends dialogs, toasts, progress display and the soft keyboard to its host
 * activity when the host is a BaseFragmentActivity, and otherwise to an ActivityUIHelper.
 * Subclasses build their views in initPageViews, which afterViews calls once the
 * annotation-generated code has injected the views. onAttach creates the helper on every attach
 * and onDestroy finishes it, so the UI methods depend on onAttach having run first.
 */
package com.ali.user.mobile.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ali.user.mobile.base.helper.ActivityUIHelper;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EFragment;

@EFragment
public abstract class BaseFragment extends Fragment {

	/**
	 * Non-null only when the host is a BaseFragmentActivity; each UI method checks it to pick the
	 * activity or the helper.
	 */
	public BaseFragmentActivity mAttachedActivity;

	private ActivityUIHelper mActivityHelper;
	
	/**
	 * Set for any host activity; the keyboard methods use it for the window and the input method
	 * service.
	 */
	protected Activity attachedAtcitity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.attachedAtcitity = activity;
		if (activity instanceof BaseFragmentActivity) {
			mAttachedActivity = (BaseFragmentActivity) activity;
		}
		// Created even when the host is a BaseFragmentActivity, so onDestroy always has a helper
		// to finish.
		mActivityHelper = new ActivityUIHelper(activity);
	}

	@AfterViews
	protected void afterViews() {
		initPageViews();
	}

	protected abstract void initPageViews();

	protected abstract void onPage(String searchTerm, String activityOne, String activityTwo);

	protected void alert(String title, String message, String positiveTxt, DialogInterface.OnClickListener posLsr,
			String nagetiveTxt, DialogInterface.OnClickListener negLsr) {
		if (mAttachedActivity != null) {
			mAttachedActivity.alert(title, message, positiveTxt, posLsr, nagetiveTxt, negLsr);
		}else{
			mActivityHelper.alert(title, message, positiveTxt, posLsr, nagetiveTxt, negLsr);
		}
	}

	protected void toast(String msg, int duration) {
		if (mAttachedActivity != null) {
			mAttachedActivity.toast(msg, duration);
		}else{
			mActivityHelper.toast(msg, duration);
		}
	}

	protected void showProgress(String msg) {
		if (mAttachedActivity != null) {
			mAttachedActivity.showProgress(msg);
		}else{
			mActivityHelper.showProgress(msg);
		}
	}

	protected void dismissProgress() {
		if (mAttachedActivity != null) {
			mAttachedActivity.dismissProgress();
		}else{
			mActivityHelper.dismissProgress();
		}
	}
	
	protected void showInputMethodPannel(final View v) {
        if (mAttachedActivity != null) {
            mAttachedActivity.showInputMethodPannel(v);
        } else {
            // The focus and keyboard request run 600 ms later on the UI thread through the decor
            // view's message queue.
            attachedAtcitity.getWindow().getDecorView().postDelayed(new Runnable() {

                @Override
                public void run() {
                    v.requestFocus();
                    InputMethodManager imm = (InputMethodManager) attachedAtcitity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(v, 0);
                }
            }, 600);
        }
    }

    protected void closeInputMethod(View anchor) {
        InputMethodManager imm = (InputMethodManager) attachedAtcitity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
        imm.hideSoftInputFromWindow(anchor.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
	
	@Override
	public void onDestroy() {
		// The helper is finished before the framework's own onDestroy runs.
		mActivityHelper.finish();
		super.onDestroy();
	}

}
