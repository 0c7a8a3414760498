/*
 * Abstract base for view holders of widget view models, adding only a constructor that hands the
 * context to DetailViewHolder.
 */
package com.taobao.android.detail.kit.view.holder;

import android.content.Context;

import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

public abstract class WidgetViewHolder<T extends WidgetViewModel> extends DetailViewHolder<T> {

    public WidgetViewHolder(Context context) {
        super(context);
    }
}
