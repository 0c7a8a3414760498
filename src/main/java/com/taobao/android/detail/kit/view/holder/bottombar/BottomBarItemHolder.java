/*
 * Base for bottom bar item holders. A positive minimum width from the item model is applied to the
 * view; zero or less leaves the view's width untouched.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;

import com.taobao.android.detail.kit.view.holder.WidgetViewHolder;
import com.taobao.android.detail.sdk.vmodel.hot.ItemViewModel;

public abstract class BottomBarItemHolder<T extends ItemViewModel> extends WidgetViewHolder<T> {

    public BottomBarItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void renderData(T itemViewModel) {
        if (itemViewModel.getMiniWidth() > 0) {
            this.view.setMinimumWidth(itemViewModel.getMiniWidth());
        }
    }
}
