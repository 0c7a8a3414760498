/*
 * Wraps the custom action bar views of an activity layout: five buttons, a center view, an
 * environment hint, a divider, a safe-web line and a background image. The constructor finds them
 * all by id and hides every button. It then shows the environment hint and, if the window has a
 * translucent status bar, grows the bar to make room for it. Callers then fetch the buttons or the
 * center view and style the bar through the chainable setters, most of which return this. The
 * views are looked up in the activity's current content, so the action bar layout must already be
 * set before construction.
 */
package com.taobao.ju.android.common.actionbar;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.fluent.ActionBarButton;
import com.taobao.ju.android.common.fluent.ActivityViewWrapper;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.StringUtils;

/**
 * ActionBar帮助类。
 */
public class ActionBarHelper {
	private static final String TAG = ActionBarHelper.class.getSimpleName();
	private Activity activity;
	private final View actionBarView;
	private final View contentContainer;
	private final ActionBarButton left;
	private final ActionBarButton secondLeft;
	private final ActionBarButton right;
	private final ActionBarButton secondRight;
	private final ActionBarButton thirdRight;
	private final ActivityViewWrapper center;
	private final TextView envHintView;
	private final View dividerView;
	private View safeWebLine;
	private JuImageView backgroundImageView;

	/**
	 * Order matters: the views must be found before hideAllButtons and adjustForStatusBar use
	 * them.
	 */
	public ActionBarHelper(Activity activity) {
		this.activity = activity;
		actionBarView = activity.findViewById(R.id.jhs_ll_ju_actionbar);
		contentContainer = activity.findViewById(R.id.jhs_ll_ju_actionbar_container);
		left = new ActionBarButton(activity, R.id.jhs_rl_left, R.id.jhs_tv_left, R.id.jhs_iv_left);
		secondLeft = new ActionBarButton(activity, R.id.jhs_rl_second_left, R.id.jhs_tv_second_left, R.id.jhs_iv_second_left);
		right = new ActionBarButton(activity, R.id.jhs_rl_right, R.id.jhs_tv_right, R.id.jhs_iv_right);
		secondRight = new ActionBarButton(activity, R.id.jhs_rl_second_right, R.id.jhs_tv_second_right, R.id.jhs_iv_second_right);
		thirdRight = new ActionBarButton(activity, R.id.jhs_rl_third_right, R.id.jhs_tv_third_right, R.id.jhs_iv_third_right);
		center = new ActivityViewWrapper(activity, R.id.jhs_fl_center_view_custom, R.id.jhs_tv_center_view, R.id.jhs_iv_center_view);
		envHintView = (TextView)activity.findViewById(R.id.jhs_tv_env_hint);
		dividerView = activity.findViewById(R.id.jhs_actionbar_divider);
		this.safeWebLine = activity.findViewById(R.id.jhs_safe_web_line);
		this.backgroundImageView = (JuImageView)activity.findViewById(R.id.jhs_ll_ju_actionbar_real_bg_img);
		hideAllButtons(activity);
		updateEnvHint();
		adjustForStatusBar(activity);
	}

	/**
	 * Only the constructor calls this, so the status bar height is added once. For example, a 96
	 * px bar with a 50 px status bar becomes 146 px, and getHeight then reports 146.
	 */
	private void adjustForStatusBar(Activity ctx) {
		if(isTranslucent() == true){
			int statusBarHeight = DisplayUtils.getStatusBarHeight(ctx.getResources());
			final RelativeLayout actionBarLayout = (RelativeLayout)ctx.findViewById(R.id.jhs_ll_ju_actionbar);
			if(actionBarLayout != null){
				// actionBarLayout is the same view as actionBarView, so this adds the status bar
				// height to the bar's own height.
				actionBarLayout.getLayoutParams().height = actionBarView.getLayoutParams().height + statusBarHeight;
			}
			final View statusBar = ctx.findViewById(R.id.jhs_ll_ju_actionbar_status);
			if(statusBar != null){
				statusBar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight));
				statusBar.setBackgroundColor(activity.getResources().getColor(R.color.jhs_main_color));
				statusBar.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Takes a color resource id and resolves it, whereas the overload below takes a color value
	 * that is already resolved; the two differ only in argument order.
	 */
	public void setStatusBarColor(Activity activity, int colorId) {
		View status = activity.findViewById(R.id.jhs_ll_ju_actionbar_status);
		if (null != status) {
			status.setVisibility(View.VISIBLE);
			status.setBackgroundColor(activity.getResources().getColor(colorId));
		}
	}

	public void setStatusBarColor(int color, Activity activity) {
		View status = activity.findViewById(R.id.jhs_ll_ju_actionbar_status);
		if (status != null) {
			status.setVisibility(View.VISIBLE);
			status.setBackgroundColor(color);
		}
	}

	private void hideAllButtons(Activity actObj) {
		left.hide();
		secondLeft.hide();
		// Also resets the center text to the main color, so a reused layout starts from the
		// default look.
		center.setTextColor(actObj.getResources().getColor(R.color.jhs_c_main)).hide();
		right.hide();
		secondRight.hide();
		thirdRight.hide();
	}

	public ActionBarButton getLeft() {
		return left;
	}

	public ActionBarButton getLeft2() {
		return secondLeft;
	}

	public ActionBarButton getRight() {
		return right;
	}

	public ActionBarButton getRight2() {
		return secondRight;
	}

	public ActionBarButton getRight3() {
		return thirdRight;
	}

	public ActivityViewWrapper getCenter() {
		return center;
	}

	public ActionBarHelper show() {
		if (actionBarView != null) {
			actionBarView.setVisibility(View.VISIBLE);
		}
		return this;
	}

	/**
	 * INVISIBLE keeps the bar's space in the layout; setGone removes the space as well.
	 */
	public ActionBarHelper hide() {
		if (actionBarView != null) {
			actionBarView.setVisibility(View.INVISIBLE);
		}
		return this;
	}

	/**
	 * Returns null unless the activity is a JuActivity that already has an action bar helper.
	 */
	public static View getActionBarView(Activity activity) {
		View ret = null;
		boolean isValid = activity instanceof JuActivity && ((JuActivity)activity).getJuActionBar() != null;
		if (isValid) {
			ret = ((JuActivity)activity).getJuActionBar().getActionBarView();
		}
		return ret;
	}

    public View getActionBarView() {
        return actionBarView;
    }

	public ActionBarHelper setBackgroundResource(int resId) {
		if (null != backgroundImageView) {
			backgroundImageView.setBackgroundResource(resId);
			backgroundImageView.setVisibility(View.VISIBLE);
		}
		return this;
	}

	public ActionBarHelper setBackgroundDrawable(Drawable drawable, String url) {
		if (null != backgroundImageView) {
			backgroundImageView.setImageDrawable(drawable);
			// GIF URLs (checked case-insensitively, so "a.GIF" counts) get CENTER_CROP; every
			// other URL, and an empty or null one, gets FIT_XY.
			backgroundImageView.setScaleType(StringUtils.isEmpty(url) || !url.toLowerCase().endsWith(".gif") ? ImageView.ScaleType.FIT_XY: ImageView.ScaleType.CENTER_CROP);
			backgroundImageView.setVisibility(View.VISIBLE);
		}
		return this;
	}

	public ActionBarHelper setBackgroundDrawable(Drawable drawable) {
		if (null != backgroundImageView) {
			backgroundImageView.setImageDrawable(drawable);
			backgroundImageView.setScaleType(ImageView.ScaleType.FIT_XY);
			backgroundImageView.setVisibility(View.VISIBLE);
		}
		return this;
	}

	/**
	 * Paints the bar, the status strip and the content container the same color. Unlike most
	 * setters here it does not null-check, so all three views must exist in the layout.
	 */
	public ActionBarHelper setBackgroundColor(int color) {
		actionBarView.setBackgroundColor(color);
		activity.findViewById(R.id.jhs_ll_ju_actionbar_status).setBackgroundColor(color);
		contentContainer.setBackgroundColor(color);
		return this;
	}

	public ActionBarHelper removeBackgroundImageView() {
		if (null != backgroundImageView) {
			backgroundImageView.setImageDrawable(null);
			backgroundImageView.setVisibility(View.GONE);
		}
		return this;
	}

	private ActionBarHelper updateEnvHint() {
		if (envHintView != null) {
			// The hint is made visible only outside production, but its text is always set; in
			// production, visibility stays as the layout defines it.
			if (EnvConfig.runMode != EnvConfig.RunMode.PRODUCTION) {
				envHintView.setVisibility(View.VISIBLE);
			}
			envHintView.setText(EnvConfig.runMode.name);
		}
		return this;
	}

    /**
     * 设置长按监听器
     */
    public void setActionbarLongClickListener(View.OnLongClickListener listener) {
        // The listener is also kept as the view's tag because View offers no getter for it. This
        // replaces any other tag set on the bar.
        this.actionBarView.setTag(listener);
        this.actionBarView.setOnLongClickListener(listener);
    }

    /**
     * 获取长按事件监听器
     */
    public View.OnLongClickListener getActionbarLongClickListener() {
        Object tag = null != this.actionBarView ? this.actionBarView.getTag() : null;
        return tag instanceof View.OnLongClickListener ? (View.OnLongClickListener) tag : null;
    }

    /**
	 * 显示safeweb指示条
	 */
	public void showSafeWebIndicator() {
		// Fades the line in, then fades it out 3000 ms later through a task posted on the bar
		// view. Each call posts its own hide, so repeated calls can cut a later display short.
		ViewCompat.animate(safeWebLine).alpha(1).start(); // 显示动画
		actionBarView.postDelayed(new Runnable() {
			@Override
			public void run() {
				hideSafeWebIndicator();
			}
		}, 3000);
	}

	private void hideSafeWebIndicator() {
		ViewCompat.animate(safeWebLine).alpha(0).start(); // 消失动画
	}

	public ActionBarHelper hideDivider() {
		dividerView.setVisibility(View.INVISIBLE);
		return this;
	}

	public ActionBarHelper setBottomDividerVisible(int visible) {
		if (null != dividerView) {
			dividerView.setVisibility(visible);
		}
		return this;
	}

	/**
	 * After adjustForStatusBar has run, the layout height includes the status bar on translucent
	 * windows.
	 */
	public int getHeight(){
		if(actionBarView != null){
			if(isTranslucent() == true){
				return actionBarView.getLayoutParams().height;
			} else{
				return actionBarView.getLayoutParams().height;
			}
		}
		return 0;
	}

	public int getContentContainerHeight(){
		if(contentContainer != null){
			// This is the measured height, so it is 0 until the container has been laid out.
			return contentContainer.getHeight();
		}
		return 0;
	}

	public void setGone() {
		if (null != this.actionBarView) {
			this.actionBarView.setVisibility(View.GONE);
		}
	}

	public boolean isTranslucent() {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && activity != null){
			Window window = activity.getWindow();
			if(null != window){
				WindowManager.LayoutParams params = window.getAttributes();
				if(params != null){
					// The OR result equals flags only when FLAG_TRANSLUCENT_STATUS is already set
					// in the window flags. The check applies only from API 19 (KITKAT), where that
					// flag exists.
					int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | params.flags;
					if((bits | params.flags) == params.flags){
						return true;
					}
				}
			}
		}
		return false;
	}

}
