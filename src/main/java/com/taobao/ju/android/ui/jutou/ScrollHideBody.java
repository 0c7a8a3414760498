package com.taobao.ju.android.ui.jutou;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.taobao.ju.android.R;

/**
 * The view group of the main body, measured taller by the height of the hideable header.
 */
public class ScrollHideBody extends FrameLayout {

	/**
	 * Read once at construction from jhs_header_hide.
	 */
	private int mHeaderHeight;

	public ScrollHideBody(Context context) {
		super(context);
		mHeaderHeight = getContext().getResources().getDimensionPixelSize(R.dimen.jhs_header_hide);
	}

	public ScrollHideBody(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHeaderHeight = getContext().getResources().getDimensionPixelSize(R.dimen.jhs_header_hide);
	}

	public ScrollHideBody(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mHeaderHeight = getContext().getResources().getDimensionPixelSize(R.dimen.jhs_header_hide);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// add the hideable header height so the body still fills the space once the header scrolls away
		final int mode = MeasureSpec.getMode(heightMeasureSpec);
		final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		// The mode is kept and only the size grows. For example, EXACTLY 1000 px with a 200 px
		// header is measured as EXACTLY 1200 px.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize + mHeaderHeight, mode);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
