/*
 * Callback through which the adapter reports a new banner height.
 */
package com.taobao.ju.android.ui.banner;

public interface BannerPagerAdapter$SizeChangeListener {
	void onSizeChanged(int height);
}
