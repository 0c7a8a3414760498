/*
 * Wraps a LoadingTip and uses flags on the JuSdkManager singleton to decide whether loading and
 * success states are shown. It also shows a one-time hint overlay in the activity's content frame.
 * showClickTip marks the hint as shown in preferences and adds it at the bottom left with a 10dp
 * margin. It then schedules removal after 3000 ms through hideClickTip, which finds the view by id
 * and detaches it from its parent.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.taobao.ju.android.homepage.widget.LoadingTip;

public class LoadingTipController {
	private LoadingTip loadingTip;
	private Activity activity;

	public LoadingTipController(Activity activity, LoadingTip loadingTip) {
		this.loadingTip = loadingTip;
		this.activity = activity;
	}

	public void hideLoading() {
		// Hiding is not gated by the flag, so a tip shown earlier can still be hidden.
		loadingTip.hide();
	}

	public void showLoading() {
		if(JuSdkManager.getInstance().refreshTipEnabled) {
			loadingTip.showLoading();
		}
	}

	public void showLoadingSuccess() {
		if(JuSdkManager.getInstance().refreshTipEnabled) {
			loadingTip.showLoadingSuccess();
		}
	}


	public void showClickTip() {
		// A finishing or absent activity gets no overlay.
		if(null == activity || activity.isFinishing()) return;

		if(JuSdkManager.getInstance().tabClickRefreshEnabled && !hasClickTipShown()) {
			// Saving first means the hint is offered at most once for this preference store, even
			// if the content check below then fails.
			saveClickTipShown(true);
			View content = activity.findViewById(android.R.id.content);
			if(null != content && content instanceof FrameLayout) {
				// The id lookup prevents adding a second copy while one is still attached.
				if(null == content.findViewById(R.id.jhs_home_tab_click_tip)) {
					// The content frame is passed only to build layout params; the view is added
					// manually below.
					final View tipView = LayoutInflater.from(activity).inflate(R.layout.jhs_home_tab_click_tip,  (ViewGroup) content, false);
					tipView.postDelayed(new Runnable() {
						@Override
						public void run() {
							hideClickTip();
						}
					}, 3000);
					FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);					
					flp.leftMargin = DisplayUtils.dip2px(activity, 10.0F);
					flp.gravity = Gravity.BOTTOM | Gravity.LEFT;
					((FrameLayout) content).addView(tipView, flp);
				}
			}
		}
	}

	public void hideClickTip() {
		// Removal goes through the tip's actual parent, whichever group that is.
		if(null == activity || activity.isFinishing()) return;
		final View content = activity.findViewById(android.R.id.content);
		if(null != content && content instanceof FrameLayout) {
			View tipView = content.findViewById(R.id.jhs_home_tab_click_tip);
			if(null != tipView) {
				ViewParent vp = tipView.getParent();
				if(null != vp && vp instanceof ViewGroup) {
					((ViewGroup)vp).removeView(tipView);
				}
			}
		}
	}

	private boolean hasClickTipShown() {
		// The same file name and key as saveClickTipShown, defaulting to false before the first
		// save.
		return PreferenceUtil.getBoolean(activity, "JHS_HOME", "hasTabClickTipShowed", false);
	}

	private void saveClickTipShown(boolean has) {
		PreferenceUtil.putValue(activity, "JHS_HOME", "hasTabClickTipShowed", has);
	}
}
