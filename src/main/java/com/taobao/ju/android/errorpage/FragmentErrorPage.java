/*
 * Hosts a single JuPageErrorOrLoadingFragment, tagged "fragment_tag", in a container of either a
 * FragmentActivity or a parent Fragment, and switches it between no-network, timeout, no-data and
 * loading states. The constructors reuse an existing tagged fragment or add a new one and run
 * pending transactions right away, so it is attached before any setter or show call. Each show
 * method sets the fragment's type, then showFragment either re-adds the fragment when it has no
 * view or calls update() to redraw it in place.
 */
package com.taobao.ju.android.errorpage;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

class FragmentErrorPage implements IJuErrorPage {
	protected Activity activity;
	protected Fragment fragment;
	protected int containerId;

	private JuPageErrorOrLoadingFragment pageFragment;

	public FragmentErrorPage(Activity activity, int containerId) {
		this.activity = activity;
		this.containerId = containerId;

		// Only a FragmentActivity has a support fragment manager; for any other Activity
		// pageFragment stays null.
		if (this.activity != null && this.activity instanceof FragmentActivity) {
			pageFragment = (JuPageErrorOrLoadingFragment) ((FragmentActivity) this.activity)
					.getSupportFragmentManager().findFragmentByTag(
							"fragment_tag");
			// A finishing activity gets a fragment that is never added, so the setters still have
			// a target; showFragment also skips finishing activities.
			if (pageFragment == null && this.activity.isFinishing()) {
				pageFragment = new JuPageErrorOrLoadingFragment();
			}
			// executePendingTransactions runs the add immediately instead of later on the main
			// loop, and commitAllowingStateLoss lets the commit go through even after state has
			// been saved.
			if (pageFragment == null && !this.activity.isFinishing()) {
				pageFragment = new JuPageErrorOrLoadingFragment();

				((FragmentActivity) this.activity).getSupportFragmentManager()
						.beginTransaction()
						.add(containerId, pageFragment, "fragment_tag")
						.commitAllowingStateLoss();
				((FragmentActivity) this.activity).getSupportFragmentManager()
						.executePendingTransactions();
			}
		}
	}

	/**
	 * Same lookup-or-add as for an Activity, but through the child fragment manager and without a
	 * finishing check.
	 */
	public FragmentErrorPage(Fragment fragment, int containerId) {
		this.fragment = fragment;
		this.containerId = containerId;

		pageFragment = (JuPageErrorOrLoadingFragment) this.fragment
				.getChildFragmentManager().findFragmentByTag("fragment_tag");
		if (pageFragment == null) {
			pageFragment = new JuPageErrorOrLoadingFragment();
			this.fragment.getChildFragmentManager()
					.beginTransaction()
					.add(containerId, pageFragment, "fragment_tag")
					.commitAllowingStateLoss();
			this.fragment.getChildFragmentManager()
					.executePendingTransactions();
		}
	}

	@Override
	public void showNoNet() {
		// The type must be set before showFragment because showUI reads it to choose the layout.
		pageFragment.type = ErrorType.NONET;
		showFragment();
	}

	@Override
	public void showLoadingTimeout() {
		pageFragment.type = ErrorType.LOADINGTIMEOUT;
		showFragment();
	}

	@Override
	public void showNoData() {
		pageFragment.type = ErrorType.NODATA;
		showFragment();
	}

	@Override
	public void showLoading() {
		pageFragment.type = ErrorType.LOADING;
		showFragment();
	}

	@Override
	public void dismiss() {
		// Each constructor sets only one of activity and fragment, so only one branch runs.
		// Removing the fragment clears its view, so the next show call re-adds it through
		// showFragment.
		if(activity != null) {
			((FragmentActivity) activity).getSupportFragmentManager()
			.beginTransaction().remove(pageFragment).commitAllowingStateLoss();
			((FragmentActivity) activity).getSupportFragmentManager()
					.executePendingTransactions();
		}
		if(fragment != null) {
			fragment.getChildFragmentManager().beginTransaction().remove(pageFragment).commitAllowingStateLoss();
			fragment.getChildFragmentManager().executePendingTransactions();
		}
	}

	/**
	 * The setters only change fields; nothing is redrawn until the next show call.
	 */
	public void setDrawablePromptResId(int drawablePromptResId) {
		pageFragment.drawablePromptResId = drawablePromptResId;
	}

	public void setTitlePromptId(int titlePromptId) {
		pageFragment.titlePromptId = titlePromptId;
	}

	public void setContentPromptId(int contentPromptId) {
		pageFragment.contentPromptId = contentPromptId;
	}

	public void setButtonPromptId(int buttonPromptId) {
		pageFragment.buttonPromptId = buttonPromptId;
	}

	public void setOnNoNetClickListener(View.OnClickListener onNoNetClickListener) {
		pageFragment.onNoNetClickListener = onNoNetClickListener;
	}

	public void setOnNoDataClickListener(View.OnClickListener onNoDataClickListener) {
		pageFragment.onNoDataClickListener = onNoDataClickListener;
	}

	public void setOnLoadingTimeoutClickListener(View.OnClickListener onLoadingTimeoutClickListener) {
		pageFragment.onLoadingTimeoutClickListener = onLoadingTimeoutClickListener;
	}

    /**
     * A null preset is ignored. Otherwise all four ids are copied, including zeros that hide
     * parts.
     */
    public void setErrorPageType(ErrorPageType errorPageType) {
        if(errorPageType != null) {
            pageFragment.drawablePromptResId = errorPageType.drawableResId;
            pageFragment.titlePromptId = errorPageType.errorTitle;
            pageFragment.contentPromptId = errorPageType.errorContent;
            pageFragment.buttonPromptId = errorPageType.errorBtnPrompt;
        }
    }

	private void showFragment() {
		try {
			// No view means the fragment was never created or was removed by dismiss. Example:
			// dismiss, then showNoData, finds no view, replaces it into the container, and its
			// lifecycle then draws NODATA. With a view, update() redraws in place.
			if (pageFragment.getView() == null) {
				// A containerId of 0 or a finishing activity skips re-adding, so the page stays
				// hidden.
				if (activity != null && !activity.isFinishing()
						&& containerId != 0) {
					((FragmentActivity) activity).getSupportFragmentManager()
							.beginTransaction()
							.replace(containerId, pageFragment, "fragment_tag")
							.commitAllowingStateLoss();
					((FragmentActivity) activity).getSupportFragmentManager()
							.executePendingTransactions();
				}
				if (fragment != null && fragment.getActivity() != null
						&& !fragment.getActivity().isFinishing()
						&& containerId != 0) {
					fragment.getChildFragmentManager()
							.beginTransaction()
							.replace(containerId, pageFragment, "fragment_tag")
							.commitAllowingStateLoss();
					fragment.getChildFragmentManager()
							.executePendingTransactions();
				}
			} else {
				pageFragment.update();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}
}
