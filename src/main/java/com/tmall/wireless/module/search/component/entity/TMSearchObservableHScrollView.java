/*
 * A HorizontalScrollView that passes each scroll change to one optional listener after its own
 * handling, so code such as CategoryScrollListener can react to the scroll offset.
 */
package com.tmall.wireless.module.search.component.entity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class TMSearchObservableHScrollView extends HorizontalScrollView {
	public interface ObservableScrollListener {
		void onScrollChanged(int l, int t, int oldl, int oldt);
	}

	private ObservableScrollListener mListener;

	public TMSearchObservableHScrollView(Context context) {
		super(context);
	}

	public TMSearchObservableHScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TMSearchObservableHScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mListener != null) {
			mListener.onScrollChanged(l, t, oldl, oldt);
		}
	}

	/**
	 * Only one listener is held: setting a new one replaces the old one, and passing null stops
	 * forwarding.
	 */
	public void setOnScrollListener(ObservableScrollListener l) {
		mListener = l;
	}
}
