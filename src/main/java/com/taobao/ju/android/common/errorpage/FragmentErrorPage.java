/*
 * Shows no-network, timeout, no-data, empty and loading states by hosting one
 * JuPageErrorOrLoadingFragment under the tag "fragment_tag" in a container of either an activity
 * or a parent fragment. The constructors reuse a fragment already registered under that tag or add
 * a new one, then run pending transactions so it is attached before returning. Each show method
 * stores the state type on the fragment and calls showFragment. showFragment places the fragment
 * again with replace when it has no view, or calls update() when it does. Setters write prompt ids
 * and click listeners straight into that shared fragment's fields, and dismiss removes it from
 * whichever host was given.
 */
package com.taobao.ju.android.common.errorpage;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public class FragmentErrorPage implements IJuErrorPage {

    protected Activity activity;

    protected Fragment parentFragment;

    protected int containerId;

    /**
     * Single fragment read and written by every show method and setter; a second page built on the
     * same host finds and shares this instance through the tag lookup.
     */
    private JuPageErrorOrLoadingFragment fragment;

    public FragmentErrorPage(Activity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
        // Only a FragmentActivity can host the page. For any other activity the fragment stays
        // null; a finishing one with no existing fragment gets one that is not added.
        if (this.activity != null && this.activity instanceof FragmentActivity) {
            fragment = (JuPageErrorOrLoadingFragment) ((FragmentActivity) this.activity)
                    .getSupportFragmentManager().findFragmentByTag("fragment_tag");
            // A detached fragment for a finishing activity keeps later setters and show calls from
            // hitting null; showFragment then skips adding it because the activity is finishing.
            if (fragment == null && this.activity.isFinishing()) {
                fragment = new JuPageErrorOrLoadingFragment();
            }
            // commitAllowingStateLoss lets the add go through even after state is saved instead of
            // throwing, and executePendingTransactions applies it at once rather than on a later
            // frame.
            if (fragment == null && !this.activity.isFinishing()) {
                fragment = new JuPageErrorOrLoadingFragment();
                ((FragmentActivity) this.activity).getSupportFragmentManager()
                        .beginTransaction()
                        .add(this.containerId, fragment, "fragment_tag")
                        .commitAllowingStateLoss();
                ((FragmentActivity) this.activity).getSupportFragmentManager()
                        .executePendingTransactions();
            }
        }
    }

    /**
     * Unlike the activity path, this one has no finishing check and needs a non-null parent
     * fragment.
     */
    public FragmentErrorPage(Fragment fragment, int containerId) {
        this.parentFragment = fragment;
        this.containerId = containerId;
        this.fragment = (JuPageErrorOrLoadingFragment) this.parentFragment
                .getChildFragmentManager().findFragmentByTag("fragment_tag");
        if (this.fragment == null) {
            this.fragment = new JuPageErrorOrLoadingFragment();
            this.parentFragment.getChildFragmentManager().beginTransaction()
                    .add(this.containerId, this.fragment, "fragment_tag")
                    .commitAllowingStateLoss();
            this.parentFragment.getChildFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void showNoNet() {
        // The type is stored before showFragment so that either the fresh view or update() reads
        // the new state; every show method below follows the same order.
        fragment.type = ErrorType.NONET;
        showFragment();
    }

    @Override
    public void showLoadingTimeout() {
        fragment.type = ErrorType.LOADINGTIMEOUT;
        showFragment();
    }

    @Override
    public void showNoData() {
        fragment.type = ErrorType.NODATA;
        showFragment();
    }

    @Override
    public void showEmpty(int drawableEmptyResId) {
        fragment.type = ErrorType.EMPTY;
        // The empty state also carries its own drawable, set per call rather than through a
        // setter.
        fragment.drawableEmptyResId=drawableEmptyResId;
        showFragment();
    }

    @Override
    public void showLoading() {
        fragment.type = ErrorType.LOADING;
        showFragment();
    }

    @Override
    public void dismiss() {
        // Only one constructor runs, so at most one of activity and parentFragment is set and at
        // most one branch removes the fragment.
        if (activity != null) {
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .remove(fragment).commitAllowingStateLoss();
            ((FragmentActivity) activity).getSupportFragmentManager().executePendingTransactions();
        }
        if (parentFragment != null) {
            parentFragment.getChildFragmentManager().beginTransaction().remove(fragment)
                    .commitAllowingStateLoss();
            parentFragment.getChildFragmentManager().executePendingTransactions();
        }

    }

    public void setErrorDrawablePromptResId(int drawablePromptResId) {
        // Setters only change fields on the fragment; a view that is already shown picks them up
        // on the next show call, which goes through update().
        this.fragment.drawablePromptResId = drawablePromptResId;
    }

    public void setTitlePromptId(int titlePromptId) {
        this.fragment.titlePromptId = titlePromptId;
    }

    public void setContentPromptId(int contentPromptId) {
        this.fragment.contentPromptId = contentPromptId;
    }

    public void setButtonPromptId(int buttonPromptId) {
        this.fragment.buttonPromptId = buttonPromptId;
    }

    public void setOnNoNetClickListener(View.OnClickListener onNoNetClickListener) {
        this.fragment.onNoNetClickListener = onNoNetClickListener;
    }

    public void setOnNoDataClickListener(View.OnClickListener onNoDataClickListener) {
        this.fragment.onNoDataClickListener = onNoDataClickListener;
    }

    public void setOnLoadingTimeoutClickListener(View.OnClickListener onLoadingTimeoutClickListener) {
        this.fragment.onLoadingTimeoutClickListener = onLoadingTimeoutClickListener;
    }

    public void setErrorPageType(ErrorPageType errorPageType) {
        // Copies the four resource ids of the chosen preset onto the fragment; a null preset
        // changes nothing.
        if (errorPageType != null) {
            this.fragment.drawablePromptResId = errorPageType.drawableResId;
            this.fragment.titlePromptId = errorPageType.errorTitle;
            this.fragment.contentPromptId = errorPageType.errorContent;
            this.fragment.buttonPromptId = errorPageType.errorBtnPrompt;
        }
    }

    private void showFragment() {
        try {
            // No view means the fragment was dismissed or never attached, so it is placed again
            // with replace, which also removes other fragments in that container. An existing view
            // is refreshed in place.
            if (fragment.getView() == null) {
                // Skipped when there is no activity, the activity is finishing, or the container
                // id is 0.
                if (activity == null || activity.isFinishing() || containerId == 0) {
                } else {
                    ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                            .replace(containerId, fragment, "fragment_tag")
                            .commitAllowingStateLoss();
                    ((FragmentActivity) activity).getSupportFragmentManager()
                            .executePendingTransactions();
                }
                // Skipped when there is no parent, the parent is detached from its activity, that
                // activity is finishing, or the container id is 0.
                if (parentFragment == null || parentFragment.getActivity() == null
                        || parentFragment.getActivity().isFinishing() || containerId == 0) {
                } else {
                    parentFragment.getChildFragmentManager().beginTransaction()
                            .replace(containerId, fragment, "fragment_tag")
                            .commitAllowingStateLoss();

                    parentFragment.getChildFragmentManager().executePendingTransactions();
                }
            } else {
                fragment.update();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
