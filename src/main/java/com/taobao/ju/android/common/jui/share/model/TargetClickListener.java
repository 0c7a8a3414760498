/*
 * Click handler bound to one share target item; it forwards each click to the adapter's item
 * listener.
 */
package com.taobao.ju.android.common.jui.share.model;

import android.view.View;

/**
 * 分享目标点击事件
 */
class TargetClickListener implements View.OnClickListener {

	final TargetItem item;
	final TargetItemAdapter adapter;

	TargetClickListener(TargetItemAdapter adapter, TargetItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The untyped call always runs before the typed one that carries the item's type.
		adapter.mClickListener.onClick();
		adapter.mClickListener.onClick(item.getType());
	}
}
