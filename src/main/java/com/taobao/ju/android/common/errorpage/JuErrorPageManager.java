/*
 * Gives business code a single object for error pages: it builds a JuErrorPageImpl for an activity
 * or a fragment container and stores it in the inherited mErrorPage, so the inherited show and
 * dismiss calls reach it. Each setter casts mErrorPage back to JuErrorPageImpl, forwards its value
 * and returns this, so calls chain, e.g. setTitlePromptId(t).setOnNoNetClickListener(l) and then
 * showNoNet(). Set values before calling a show method, because the setters do not refresh a page
 * already on screen.
 */
package com.taobao.ju.android.common.errorpage;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 错误页面管理类,此类对业务方暴露
 * 
 * 
 */
public class JuErrorPageManager extends ErrorPageManager {
	
	/**
	 * mActivity, mLayoutId and mFragment are only written in the constructors here; the impl keeps
	 * its own copies.
	 */
	protected Activity mActivity;
	
	/**
	 * 请替换成自己xml拥有的那个占坑的容器
	 */
	protected int mLayoutId;
	
	protected Fragment mFragment;

	public JuErrorPageManager(Activity activity, int layoutId) {
		mActivity = activity;
		mLayoutId = layoutId;
		// The impl constructor adds the error fragment to the container at once.
		mErrorPage = new JuErrorPageImpl(activity, layoutId);
	}
	
	public JuErrorPageManager(Fragment fragment, int layoutId) {
		mFragment = fragment;
		mLayoutId = layoutId;
		mErrorPage = new JuErrorPageImpl(fragment, layoutId);
	}

	/**
	 * 错误页面的图片
	 * 
	 * @param resId
	 * @return
	 */
	public JuErrorPageManager setErrorDrawablePromptId(int resId) {
		((JuErrorPageImpl) mErrorPage).setErrorDrawablePromptResId(resId);	
		// Returning this is what lets these setters chain.
		return this;
	}

	/**
	 * 错误页面标签
	 * 
	 * @param titlePromptId
	 * @return
	 */
	public JuErrorPageManager setTitlePromptId(int titlePromptId) {
		((JuErrorPageImpl) mErrorPage).setTitlePromptId(titlePromptId);	
		return this;
	}

	/**
	 * 错误页面内容
	 * 
	 * @param contentPromptId
	 * @return
	 */
	public JuErrorPageManager setContentPromptId(int contentPromptId) {
		((JuErrorPageImpl) mErrorPage).setContentPromptId(contentPromptId);	
		return this;
	}

	/**
	 * 错误页面按钮
	 * 
	 * @param buttonPromptId
	 * @return
	 */
	public JuErrorPageManager setButtonPromptId(int buttonPromptId) {
		((JuErrorPageImpl) mErrorPage).setButtonPromptId(buttonPromptId);	
		return this;
	}

	/**
	 * 错误页面无网络时候的监听器
	 * 
	 * @param clickListener
	 * @return
	 */
	public JuErrorPageManager setOnNoNetClickListener(
			View.OnClickListener clickListener) {
		((JuErrorPageImpl) mErrorPage).setOnNoNetClickListener(clickListener);
		return this;
	}

	/**
	 * 错误页面无数据时候的监听器
	 * 
	 * @param clickListener
	 * @return
	 */
	public JuErrorPageManager setOnNoDataClickListener(
			View.OnClickListener clickListener) {
		((JuErrorPageImpl) mErrorPage).setOnNoDataClickListener(clickListener);
		return this;
	}

	/**
	 * 错误页面加载超时时候的监听器
	 * 
	 * @param clickListener
	 * @return
	 */
	public JuErrorPageManager setOnLoadingTimeoutClickListener(
			View.OnClickListener clickListener) {
		((JuErrorPageImpl) mErrorPage).setOnLoadingTimeoutClickListener(clickListener);
		return this;
	}
	
    /**
     * 错误页面提示
     * @param type
     * @return
     */
	public JuErrorPageManager setErrorPageType(ErrorPageType type){
		((JuErrorPageImpl) mErrorPage).setErrorPageType(type);
		// Overwrites all four prompt fields together unless type is null.
		return this;
	}
}
