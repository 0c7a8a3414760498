/*
 * Variant of the remind bar that keeps the parent's layout and time tip but sets its own label and
 * sends clicks through loginAim2.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.holders;


import com.taobao.android.detail.kit.R;
import android.content.Context;

import com.taobao.android.detail.kit.inject.definition.HotWarmLoader;
import com.taobao.android.detail.kit.inject.external.ExternalInjectors;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.sdk.vmodel.widget.HotActivityViewModel;

public class WarmHolder extends RemindHolder {

    HotWarmLoader warmLoader;
    boolean showSku = false;

    LoginChecker.IAim loginAim2 = new WarmLoginAim(this);

    public WarmHolder(Context context, HotActivityViewModel itemModel) {
        super(context, itemModel);
        // These fields are set only after super returns, so they are still at their defaults while
        // the overridden bindData runs inside the RemindHolder constructor.
        showSku = itemModel.showSku;
        warmLoader = ExternalInjectors.hotInterceptor.getHotWarmLoader(context);
    }

    @Override
    protected void bindData(HotActivityViewModel itemModel) {
        if (itemModel.needOpenGradient) {
            container.setBackgroundResource(R.drawable.detail_gradient_color_green);
            remindText.setBackgroundResource(0);
        }
        remindText.setText(context.getString(R.string.detail_hot_bottombar_warm_name));
        remindText.setOnClickListener(new WarmClickListener(this));
    }

}
