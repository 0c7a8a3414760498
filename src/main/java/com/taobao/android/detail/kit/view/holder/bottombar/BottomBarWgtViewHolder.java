/*
 * Base holder for bottom-bar widgets that, when filling data, applies the view model's minimum
 * width to the content view.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;

import com.taobao.android.detail.kit.view.holder.WidgetViewHolder;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarWgtViewModel;

/**
 * 底部条节点基类
 */
public abstract class BottomBarWgtViewHolder<T extends BottomBarWgtViewModel> extends WidgetViewHolder<T> {

    public BottomBarWgtViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void fillData(T model) {
        // A null model or a width of zero or less skips the call, so the view keeps its current
        // minimum width.
        if (model != null && model.getMiniWidth() > 0) {
            mContentView.setMinimumWidth(model.getMiniWidth());
        }
    }
}
