/*
 * Runs once posted to the memo view, when its line count is available: memos longer than two lines
 * are clipped to two and show the more button, while shorter ones hide it.
 */
package com.taobao.android.order.kit.component.biz;

import android.view.View;

class MemoExpandRunnable implements Runnable {
	final MemoHolder holder;

	MemoExpandRunnable(MemoHolder holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		if (this.holder.memoView.getLineCount() > 2) {
			this.holder.memoView.setMaxLines(2);
			this.holder.moreButton.setVisibility(View.VISIBLE);
		} else {
			this.holder.moreButton.setVisibility(View.GONE);
		}
	}
}
