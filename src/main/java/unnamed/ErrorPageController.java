/*
 * Shows loading, no-network and no-data states by keeping one JuPageErrorOrLoadingFragment inside
 * a container layout of a host activity or fragment. The constructors find that fragment by the
 * tag "fragment_tag" or create one. The show methods set its type, and updatePage either hands the
 * fragment to the host's fragment manager again, when it has no view yet, or asks it to update.
 * The setters copy listeners and prompt resources onto the same fragment, so they apply to
 * whichever state is shown next.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.taobao.ju.android.common.errorpage.ErrorPageType;
import com.taobao.ju.android.common.errorpage.JuPageErrorOrLoadingFragment;

public class ErrorPageController implements ErrorPageView {
	protected Activity activity;
	protected int frameLayoutId;
	/**
	 * Shared by every method; it is looked up by tag first, so a second controller on the same
	 * host reuses the existing fragment instead of creating another.
	 */
	private JuPageErrorOrLoadingFragment pageFragment;
	protected Fragment fragment;

	public ErrorPageController(Activity juCalendarFragment, int homeLayoutFrameLayoutId) {
		activity = juCalendarFragment;
		frameLayoutId = homeLayoutFrameLayoutId;
		// A host that is null or not a FragmentActivity is rejected, since only a FragmentActivity
		// supplies the support fragment manager used here.
		if (juCalendarFragment != null && juCalendarFragment instanceof FragmentActivity) {
			pageFragment = (JuPageErrorOrLoadingFragment) ((FragmentActivity)juCalendarFragment).getSupportFragmentManager().findFragmentByTag("fragment_tag");
			// No fragment is created for a finishing activity.
			if (pageFragment == null && !juCalendarFragment.isFinishing()) {
				pageFragment = new JuPageErrorOrLoadingFragment();
				((FragmentActivity)juCalendarFragment).getSupportFragmentManager().a().a(frameLayoutId, pageFragment, "fragment_tag").b();
				((FragmentActivity)juCalendarFragment).getSupportFragmentManager().b();
			}
		} else {
			throw new IllegalArgumentException("your activity should be extends FragmentActivity");
		}
	}

	public ErrorPageController(Fragment juCalendarFragment, int homeLayoutFrameLayoutId) {
		fragment = juCalendarFragment;
		frameLayoutId = homeLayoutFrameLayoutId;
		// Unlike the activity constructor, this one does no null or finishing check on the host
		// fragment.
		pageFragment = (JuPageErrorOrLoadingFragment) fragment.getChildFragmentManager().findFragmentByTag("fragment_tag");
		if (pageFragment == null) {
			pageFragment = new JuPageErrorOrLoadingFragment();
			 fragment.getChildFragmentManager().a().a(frameLayoutId, pageFragment, "fragment_tag").b();
			 fragment.getChildFragmentManager().b();
		}
	}

	@Override
	public void showLoading() {
		pageFragment.type = ErrorType.LOADING;
		updatePage();
	}

	@Override
	public void showNoNet() {
		pageFragment.type = ErrorType.NONET;
		updatePage();
	}

	@Override
	public void showNoData() {
		pageFragment.type = ErrorType.NODATA;
		updatePage();
	}

	@Override
	public void refresh() {
		// Same effect as showLoading.
		pageFragment.type = ErrorType.LOADING;
		updatePage();
	}

	@Override
	public void showLoadingTimeout() {
		// Passes the page fragment through the host's fragment manager calls instead of changing
		// its type; both branches run if both hosts are set.
		if (activity != null) {
		((FragmentActivity) activity).getSupportFragmentManager().a()
				.a(pageFragment).b();
		((FragmentActivity) activity).getSupportFragmentManager().b();
		}
		if (fragment != null) {
			fragment.getChildFragmentManager().a().a(pageFragment).b();
			fragment.getChildFragmentManager().b();
		}
	}
	
    public void setNoNetClickListener(View.OnClickListener onNoNetClickListener) {
    	pageFragment.onNoNetClickListener = onNoNetClickListener;
    }
    
    public void setLoadingTimeoutClickListener(View.OnClickListener onLoadingTimeoutClickListener) {
    	pageFragment.onLoadingTimeoutClickListener = onLoadingTimeoutClickListener;
    }
    
    public void setErrorPageType(ErrorPageType errorPageType) {
    	// A null type keeps the current drawable and texts.
    	if (errorPageType != null) {
			pageFragment.drawablePromptResId = errorPageType.drawableResId;
			pageFragment.titlePromptId = errorPageType.errorTitle;
			pageFragment.contentPromptId = errorPageType.errorContent; 
			pageFragment.buttonPromptId = errorPageType.errorBtnPrompt;
		}
    }
    
	private void updatePage() {
		// Any exception is swallowed, so a failed display is not reported to the caller.
		try {
			// Without a view the fragment is not on screen, so it is handed to the host with the
			// container id again; with a view, update redraws it for the new type.
			if (pageFragment.getView() == null) {
				if (activity != null && !activity.isFinishing()) {
					// A container id of 0 skips this step, leaving the type set but nothing shown.
					if (frameLayoutId != 0) {
						((FragmentActivity) activity).getSupportFragmentManager().a().b(frameLayoutId, pageFragment, "fragment_tag").b();
						((FragmentActivity) activity).getSupportFragmentManager().b();
					}
				}
				if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
					if (frameLayoutId != 0) {
						fragment.getChildFragmentManager().a().b(frameLayoutId, pageFragment, "fragment_tag").b();
						fragment.getChildFragmentManager().b();
					}
				}
			} else {
				pageFragment.update();
			}
		} catch (Exception e) {
		}
	}
}
