/*
 * Contract for a self-contained section of a page: the host adds it to a container with a Bundle
 * of arguments, asks it to refresh against a Fragment, forwards its lifecycle calls, and learns
 * through OnPageBlockEventListener when loading has finished.
 */
package com.taobao.ju.android.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

public interface PageBlock {

	public static final String EXTRA_BLOCK_TITLE = "extra_block_title";
	public static final String EXTRA_BLOCK_FLAGS = "extra_block_flags";

	/**
	 * Each flag is a distinct single bit, from 1 up to 1 << 7, so several can be ORed into one int
	 * and tested with a mask, e.g. PAGEBLOCK_BANNER | PAGEBLOCK_TITLE = 5.
	 */
	public static final int PAGEBLOCK_BANNER = 1;
	public static final int PAGEBLOCK_BOXSYS = 1 << 1;
	public static final int PAGEBLOCK_TITLE = 1 << 2;
	public static final int PAGEBLOCK_SORT = 1 << 3;
	public static final int PAGEBLOCK_FOOTER = 1 << 4;
	public static final int PAGEBLOCK_CHANNEL = 1 << 5;
	public static final int PAGEBLOCK_CUSTOM_HEADER = 1 << 6;
	public static final int PAGEBLOCK_NEWS = 1 << 7;

	/**
	 * 不同的页面block显示的内容不同，对应的关系如下
	 * <p>
	 * </p>
	 * {@link #BLOCK_SOURCE_TODAY}: 标识当前的block展示的是 "今日聚"tab <br>
	 */
	public static final String BLOCK_SOURCE = "source";
	/**
	 * Value stored under the BLOCK_SOURCE key.
	 */
	public static final String BLOCK_SOURCE_TODAY = "today";

	/**
	 * 添加到页面中
	 */
	public void addToPage(ViewGroup container, Bundle args);

	/**
	 * 执行刷新操作
	 */
	public void invalidate(Fragment fragment);

	/**
	 * 当接收到页面出错时，提供相应机制响应。
	 */
	public void setOnPageBlockEventListener(OnPageBlockEventListener listener);

	/**
	 * Forwarded from the host page's own lifecycle so the block can release or resume its work.
	 */
	public void onDestroy();

	public void onResume();

	public void onPause();

	public void onStop();

	public static interface OnPageBlockEventListener {
		/**
		 * 当前pageblock加载完成,即使有错误也会触发此回调
		 * 
		 * @param block
		 *            加载完成的pageblock
		 * @param hasError
		 *            是否有错误
		 */
		void onDone(PageBlock block, boolean hasError);
	}

}
