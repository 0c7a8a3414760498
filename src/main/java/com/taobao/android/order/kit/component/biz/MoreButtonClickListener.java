/*
 * Opens the holder's overflow popup anchored to the tapped "more" view, and does nothing while the
 * holder has no context.
 */
package com.taobao.android.order.kit.component.biz;

import android.view.View;

class MoreButtonClickListener implements View.OnClickListener{

    final OperateHolder holder;

    MoreButtonClickListener(OperateHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.mContext != null) {
            holder.moreButtonPopup.show(v);
        }
    }
}
