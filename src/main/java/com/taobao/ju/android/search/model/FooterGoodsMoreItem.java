/*
 * Holds a list footer's state: whether it shows loading, plus an optional click callback.
 */
package com.taobao.ju.android.search.model;

/**
 * 列表底部控件
 * 
 */
public class FooterGoodsMoreItem {
	/** 底部 loading 、 更多 样式切换 **/
	public boolean isLoading = false;

	public interface OnFooterGoodsMoreClick {
		public void onFooterGoodsMoreClick();
	}

	public OnFooterGoodsMoreClick mOnFooterGoodsMoreClick = null;

}
