/*
 * Builds an error page for an Activity or a Fragment by placing an ErrorPageController in the
 * inherited view field. The setters forward to that controller and return the builder, so calls
 * can be chained.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.taobao.ju.android.common.errorpage.ErrorPageType;

public class ErrorPageBuilder extends BaseErrorPageBuilder {
	protected Activity activity;
	protected int layoutId;
	protected Fragment fragment;

	/**
	 * The controller throws IllegalArgumentException unless the activity is a FragmentActivity.
	 */
	public ErrorPageBuilder(Activity juCalendarFragment, int homeLayoutFrameLayoutId) {
		activity = juCalendarFragment;
		layoutId = homeLayoutFrameLayoutId;
		view = new ErrorPageController(juCalendarFragment, layoutId);
	}
	
	public ErrorPageBuilder(Fragment juCalendarFragment, int homeLayoutFrameLayoutId) {
		fragment = juCalendarFragment;
		layoutId = homeLayoutFrameLayoutId;
		view = new ErrorPageController(fragment, layoutId);
	}

    /**
     * The cast relies on both constructors having stored an ErrorPageController in view.
     */
    public ErrorPageBuilder setNoNetClickListener(View.OnClickListener onNoNetClickListener) {
    	((ErrorPageController)view).setNoNetClickListener(onNoNetClickListener);
    	return this;
    }
    
    public ErrorPageBuilder setLoadingTimeoutClickListener(View.OnClickListener onLoadingTimeoutClickListener) {
    	((ErrorPageController)view).setLoadingTimeoutClickListener(onLoadingTimeoutClickListener);
    	return this;
    }
    
    public ErrorPageBuilder setErrorPageType(ErrorPageType errorPageType) {
    	((ErrorPageController)view).setErrorPageType(errorPageType);
    	return this;
    }
}
