/*
 * Abstract widget holder base that applies the model's minimum width to the root view during
 * binding.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;

import com.taobao.android.detail.kit.view.holder.TypedDetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

public abstract class MiniWidthViewHolder<T extends WidgetViewModel> extends TypedDetailViewHolder<T> {

    public MiniWidthViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindView(T data) {
        // A null model or a width of zero or less leaves any earlier minimum width in place.
        if (data != null && data.getMiniWidth() > 0) {
            rootView.setMinimumWidth(data.getMiniWidth());
        }
    }

}
