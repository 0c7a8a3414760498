/*
 * An image view that sets a default placeholder drawable from each constructor and tracks a list
 * scroll state. setScrollState ignores values outside the range from one below SCROLL_STATE_IDLE
 * to SCROLL_STATE_FLING and records any change within it.
 */
package com.taobao.jusdk.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.taobao.ju.android.widget.JuBaseImageView;
import com.taobao.jusdk.R;

/**
 * JuImageView带滑动listview效果的ImageView
 * 
 */
public class JuImageView extends JuBaseImageView {

	private String imageUrl;

	public String getImageUrl() {
		return imageUrl;
	}

	public JuImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPlaceholder();
	}

	public JuImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPlaceholder();
	}

	public JuImageView(Context context) {
		super(context);
		initPlaceholder();
	}

	public void initPlaceholder() {
		this.setPlaceHoldImageResId(R.drawable.pic_ju_default);
	}

	/**
	 * Starts one below SCROLL_STATE_IDLE, so the first idle report still counts as a change of
	 * state.
	 */
	private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE - 1;

	public void setScrollState(int state) {
		if (state < AbsListView.OnScrollListener.SCROLL_STATE_IDLE - 1
				|| state > AbsListView.OnScrollListener.SCROLL_STATE_FLING)
			return;
		if (state != scrollState) {
			int orgstate = scrollState;

			scrollState = state;

			if (orgstate != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				return;
			}

		}
	}

}
