/*
 * Supplies a holder for one widget code only: 20015 produces a CollectHolder, and any other code,
 * or a null activity or view model, produces null.
 */
package com.taobao.ju.android.detail.factory;

import android.app.Activity;

import com.taobao.android.detail.kit.view.factory.base.IWidgetViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.b;
import com.taobao.android.detail.sdk.vmodel.f.a;
import com.taobao.ju.android.detail.holder.CollectHolder;

public class WidgetViewHolderFactory implements IWidgetViewHolderFactory {
    @Override
    public b<? extends a> makeViewHolder(Activity activity, a viewModel) {
        // Declared as CollectHolder, so this factory can return no other holder type without
        // widening the variable.
        CollectHolder detailViewHolder = null;
        if (activity != null && viewModel != null) {
            int type = viewModel.getViewModelType();
            switch (type) {
                case 20015:
                    detailViewHolder = new CollectHolder(activity);
                    break;
                default:
                    break;
            }
        }
        return detailViewHolder;
    }
}
