/*
 * Model for the footer "see more" row: a loading flag plus an optional click callback.
 */
package com.taobao.ju.android.life.model;

/**
 * 查看更多模板
 */
public class FooterGoodsMoreItem {
	public boolean isLoading = false;
	public OnFooterGoodsMoreClick mOnFooterGoodsMoreClick = null;


	public interface OnFooterGoodsMoreClick {
		void onFooterGoodsMoreClick();
	}

}
