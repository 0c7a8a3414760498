/*
 * Chainable builder that creates a FragmentErrorPage for either an activity or a parent fragment
 * and stores it in the errorPage field it inherits. Each setter casts that page to
 * FragmentErrorPage, forwards one value to it and returns this. Because the page is created in the
 * constructor, setters and the inherited show and dismiss calls all work on the same hosted
 * fragment. Setters are meant to be called before a show call, since they only store values on the
 * fragment.
 */
package com.taobao.ju.android.common.errorpage;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

public class ErrorPageBuilder extends ErrorPageDelegate {

    protected Activity activity;

    protected Fragment fragment;

    protected int containerId;

    public ErrorPageBuilder(Activity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
        // The page is built here, so the fragment is found or added in the container as soon as
        // the builder exists, before any setter runs.
        this.errorPage = new FragmentErrorPage(activity, containerId);
    }

    public ErrorPageBuilder(Fragment fragment, int containerId) {
        this.fragment = fragment;
        this.containerId = containerId;
        // The parent-fragment path uses the parent's child fragment manager, so the container id
        // must belong to the parent's view.
        this.errorPage = new FragmentErrorPage(fragment, containerId);
    }

    public ErrorPageBuilder setErrorDrawablePromptId(int drawablePromptResId) {
        ((FragmentErrorPage) errorPage).setErrorDrawablePromptResId(drawablePromptResId);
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

    public ErrorPageBuilder setOnNoNetClickListener(View.OnClickListener onNoNetClickListener) {
        ((FragmentErrorPage) errorPage).setOnNoNetClickListener(onNoNetClickListener);
        return this;
    }

    public ErrorPageBuilder setOnNoDataClickListener(View.OnClickListener onNoDataClickListener) {
        ((FragmentErrorPage) errorPage).setOnNoDataClickListener(onNoDataClickListener);
        return this;
    }

    public ErrorPageBuilder setOnLoadingTimeoutClickListener(
            View.OnClickListener onLoadingTimeoutClickListener) {
        ((FragmentErrorPage) errorPage)
                .setOnLoadingTimeoutClickListener(onLoadingTimeoutClickListener);
        return this;
    }

    /**
     * Overwrites all four prompt ids at once; null leaves them unchanged. Whichever of this and
     * the single-id setters is called last wins.
     */
    public ErrorPageBuilder setErrorPageType(ErrorPageType errorPageType) {
        ((FragmentErrorPage) errorPage).setErrorPageType(errorPageType);
        return this;
    }

}
