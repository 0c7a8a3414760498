/*
 * Click listener for one picture in a comment's original picture strip. It reports the tapped
 * position, the item's feed picture paths copied into an ArrayList, and the clicked view to the
 * adapter's image listener.
 */
package com.taobao.tao.detail.activity.detail.ui.rpr.comment;

import android.view.View;

import com.taobao.tao.detail.business.DetailCommentItem;

class ImageClickListener implements View.OnClickListener {
	final DetailCommentAdapter adapter;
	final int index;
	final DetailCommentItem item;

	ImageClickListener(DetailCommentAdapter adapter, int index, DetailCommentItem item) {
		this.adapter = adapter;
		this.index = index;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, the tap does nothing.
		if (adapter.mCommentImgListener != null) {
			adapter.mCommentImgListener.onImgClick(index, adapter.trans(item.feedPicPathList), v);
		}
	}
}
