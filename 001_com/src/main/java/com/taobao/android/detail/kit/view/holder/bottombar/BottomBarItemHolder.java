/*
 * Base holder for bottom bar items whose bind raises the view's minimum width to the model's
 * getMiniWidth when that width is positive, and otherwise leaves the view unchanged.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;

import com.taobao.android.detail.kit.view.holder.BaseItemHolder;
import com.taobao.android.detail.sdk.vmodel.secondary.ItemViewModel;

public abstract class BottomBarItemHolder<T extends ItemViewModel> extends BaseItemHolder<T> {

    public BottomBarItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindModel(T vm) {
        if (vm != null && vm.getMiniWidth() > 0) {
            view.setMinimumWidth(vm.getMiniWidth());
        }
    }
}
