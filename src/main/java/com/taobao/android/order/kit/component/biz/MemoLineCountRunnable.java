/*
 * Runs after the memo text is laid out and shows the toggle only when the text takes more than two
 * lines, clipping it to two in that case.
 */
package com.taobao.android.order.kit.component.biz;

import android.view.View;

class MemoLineCountRunnable implements Runnable {

    final MemoHolder holder;

    MemoLineCountRunnable(MemoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        //当内容只有2行的时候是不需要展示展开按钮的
        if (holder.memoView.getLineCount() > 2) {
            holder.memoView.setMaxLines(2);
            holder.moreView.setVisibility(View.VISIBLE);
        } else {
            holder.moreView.setVisibility(View.GONE);
        }
    }

}
