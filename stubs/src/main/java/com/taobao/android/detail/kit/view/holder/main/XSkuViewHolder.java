// Stand-in for the detail kit's XSkuViewHolder: a block this build has no renderer for; it shows an empty view.
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

public class XSkuViewHolder extends DetailViewHolder<MainViewModel> {

    public XSkuViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        View view = new View(context);
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected void bindView(MainViewModel viewModel) {
    }
}
