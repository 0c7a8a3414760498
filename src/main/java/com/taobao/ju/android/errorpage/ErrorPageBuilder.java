/*
 * Fluent setup for an error or loading page placed into a container of an Activity or a support
 * Fragment. Each constructor creates a FragmentErrorPage at once, which finds or adds the page
 * fragment right then. The setters write prompts, listeners or a preset straight onto that page
 * and return this for chaining. The inherited show and dismiss calls then act on the same page,
 * and the values are read when its UI is next drawn.
 */
package com.taobao.ju.android.errorpage;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

public class ErrorPageBuilder extends ErrorPageProxy {

	protected Activity activity;
	protected Fragment fragment;
	protected int containerId;

	public ErrorPageBuilder(Activity activity, int containerId) {
		this.activity = activity;
		this.containerId = containerId;
		errorPage = new FragmentErrorPage(activity, containerId);
	}

	public ErrorPageBuilder(Fragment fragment, int containerId) {
		this.fragment = fragment;
		this.containerId = containerId;
		errorPage = new FragmentErrorPage(fragment, containerId);
	}

	/**
	 * The cast holds because both constructors assign a FragmentErrorPage.
	 */
	public ErrorPageBuilder setErrorDrawablePromptId(int drawablePromptResId) {
		((FragmentErrorPage) errorPage).setDrawablePromptResId(drawablePromptResId);
		return this;
	}

	public ErrorPageBuilder setTitlePromptId(int titlePromptId) {
		((FragmentErrorPage) errorPage).setTitlePromptId(titlePromptId);
		return this;
	}

	public ErrorPageBuilder setContentPromptId(int contentPromptId) {
		((FragmentErrorPage) errorPage).setContentPromptId(contentPromptId);
		return this;
	}

	public ErrorPageBuilder setButtonPromptId(int buttonPromptId) {
		((FragmentErrorPage) errorPage).setButtonPromptId(buttonPromptId);
		return this;
	}

	/**
	 * Each listener runs in place of the page's default handler for that state.
	 */
	public ErrorPageBuilder setOnNoNetClickListener(View.OnClickListener onNoNetClickListener) {
		((FragmentErrorPage) errorPage).setOnNoNetClickListener(onNoNetClickListener);
		return this;
	}

	public ErrorPageBuilder setOnNoDataClickListener(View.OnClickListener onNoDataClickListener) {
		((FragmentErrorPage) errorPage).setOnNoDataClickListener(onNoDataClickListener);
		return this;
	}

	public ErrorPageBuilder setOnLoadingTimeoutClickListener(View.OnClickListener onLoadingTimeoutClickListener) {
		((FragmentErrorPage) errorPage).setOnLoadingTimeoutClickListener(onLoadingTimeoutClickListener);
		return this;
	}

    /**
     * Overwrites all four prompt ids at once, so a single setter called before this is lost; call
     * the single setters afterwards to adjust a preset.
     */
    public ErrorPageBuilder setErrorPageType(ErrorPageType errorPageType) {
    	((FragmentErrorPage) errorPage).setErrorPageType(errorPageType);
        return this;
    }

}
