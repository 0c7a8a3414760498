/*
 * A horizontal status strip shown while the home list refreshes, with a spinner and a text label
 * that are built lazily on the first show. A HideHandler message hides the strip after a delay.
 * showLoading leaves it up with the spinner. showLoadingSuccess waits 200 ms and then, through
 * RefreshedTipRunnable, shows text alone for 3 s.
 */
package com.taobao.ju.android.homepage.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.sdk.utils.HardwareUtil;

public class LoadingTip extends LinearLayout {

	private TextView mText = null;
	private ProgressBar mProgress = null;

	private static final long DELAY_HIDE_TIME = 3000L;
	private Handler mHideHandler = new HideHandler(this);

	public LoadingTip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LoadingTip(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoadingTip(Context context) {
		super(context);
	}

	void showLoading() {
		String msg = "正在为您推荐新一批";
		msg = MiscDataUtil.getMessage("RecommendedForYou", msg);
		// A delay of -1 schedules no hide, so the loading text stays until hide() or a later show
		// replaces it.
		show(true,msg , -1);
	}

	void showLoadingSuccess() {
		postDelayed(new RefreshedTipRunnable(LoadingTip.this), 200);
	}

	void show(boolean showLoading, String text, long hideDelay) {
		if (mText == null || mProgress == null) {
			initViews();
		}
		mText.setText(text);

		mProgress.setVisibility(showLoading ? View.VISIBLE : View.GONE);

		setVisibility(View.VISIBLE);

		// Any pending hide is dropped first, so a timer left from an earlier show cannot hide the
		// tip now being shown.
		mHideHandler.removeMessages(1);
		if (hideDelay > 0) {
			mHideHandler.sendEmptyMessageDelayed(1, hideDelay);
		}
	}

	void hide() {
		setVisibility(View.GONE);
	}

	void initViews() {
		// Each child is made only once. The spinner is added first so it sits left of the text,
		// and it is 18 dp square with an 8 dp gap.
		if (mProgress == null) {
			mProgress = new ProgressBar(getContext());
			Drawable progressDrawable = getResources().getDrawable(
					R.drawable.jhs_home_loading_progress);

			mProgress.setIndeterminateDrawable(progressDrawable);
			// The cast is needed because the variable is typed as ViewGroup.LayoutParams, while
			// the object is LinearLayout's own LayoutParams, which carries margins and gravity.
			ViewGroup.LayoutParams layoutParams = new LayoutParams(
					HardwareUtil.dip2px(getContext(), 18),
					HardwareUtil.dip2px(getContext(), 18));
			((LayoutParams) layoutParams).rightMargin = HardwareUtil
					.dip2px(getContext(), 8);
			((LayoutParams) layoutParams).gravity = Gravity.CENTER_VERTICAL;
			addView(mProgress, layoutParams);
		}

		if (mText == null) {
			mText = new TextView(getContext());
			mText.setTextColor(Color.WHITE);
			mText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			ViewGroup.LayoutParams layoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			((LayoutParams) layoutParams).gravity = Gravity.CENTER_VERTICAL;
			addView(mText, layoutParams);
		}

	}

}
