/*
 * Reuses RemindHolder's layout, sale-time tip and notifier, but replaces the reminder binding. The
 * button gets the warm-up label and a WarmClickListener, and no already-reminded check is made.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.hotspot;


import com.taobao.ju.android.detail.R;
import android.content.Context;

import com.taobao.android.detail.kit.DetailResources;
import com.taobao.android.detail.kit.inject.adapter.DetailKitAdapterMgr;
import com.taobao.android.detail.kit.inject.definition.HotWarmLoader;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.sdk.vmodel.hot.HotNodeViewModel;

public class WarmHolder extends RemindHolder {


    boolean showSku = false;
    public LoginChecker.IAim mRefreshAim = new WarmAim(this);

    HotWarmLoader warmLoader;
    public WarmHolder(Context context, HotNodeViewModel viewModel){
        super(context,viewModel);

        // showSku and warmLoader are assigned only after super returns. bindRemind, which runs
        // inside the RemindHolder constructor, must therefore not read them.
        showSku = viewModel.showSku;

        warmLoader = DetailKitAdapterMgr.hotInterceptor.getHotWarmLoader(context);

    }


    @Override
    protected void bindRemind(HotNodeViewModel node) {
        remindTextView.setText(activity.getString(R.string.detail_hot_bottombar_warm_name));
        remindTextView.setOnClickListener(new WarmClickListener(this));
    }
}
