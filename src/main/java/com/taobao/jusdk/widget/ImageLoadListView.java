/*
 * A ListView that is its own scroll listener and uses that to pause an optional image loader while
 * the list moves, resuming it once scrolling stops.
 */
package com.taobao.jusdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.taobao.ju.android.api.image.IJuImageLoader;

public class ImageLoadListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Null until setImageLoader is called; while null, scroll state changes are ignored.
	 */
	private IJuImageLoader	mImageLoader;

	/**
	 * 设置ImageLoader
	 * 
	 * @param mImageLoader
	 */
	public void setImageLoader(IJuImageLoader mImageLoader) {
		this.mImageLoader = mImageLoader;
	}

	public ImageLoadListView(Context context) {
		super(context);
		init();
	}

	public ImageLoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ImageLoadListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// Every constructor calls this, so replacing the listener elsewhere would stop the pause
		// and resume behaviour.
		setOnScrollListener(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (mImageLoader != null) {
			// Touch scrolling and flinging both count as not idle, so loading pauses for both.
			if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
				mImageLoader.resumeLoad();
			} else {
				mImageLoader.pauseLoad();
			}
		}
	}

	/**
	 * Left empty because only scroll state changes matter here.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

}
