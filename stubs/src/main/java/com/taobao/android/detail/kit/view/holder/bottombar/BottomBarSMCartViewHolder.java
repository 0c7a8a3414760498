// Stand-in for the detail kit's BottomBarSMCartViewHolder: a block this build has no renderer for; it shows an empty view.
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

public class BottomBarSMCartViewHolder extends DetailViewHolder<WidgetViewModel> {

    public BottomBarSMCartViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        View view = new View(context);
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected void bindView(WidgetViewModel viewModel) {
    }
}
