/*
 * Pre-sale variant of the remind bar. It keeps the parent's layout and time tip but turns the
 * remind button into a login-gated buy button that posts a buy request. Its bindRemindState
 * override replaces the parent's subscription check and reminder flow.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.hotspot;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.inject.definition.HotWarmLoader;
import com.taobao.android.detail.kit.inject.registry.InjectRegistry;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.sdk.event.basic.BuyRequestEvent;
import com.taobao.android.detail.sdk.vmodel.secondary.HotItemViewModel;
import com.taobao.android.trade.event.EventBus;

public class HotspotWarmHolder extends HotspotRemindHolder {

    /**
     * Set only after the parent constructor returns, so the bindRemindState override, which that
     * constructor calls, would see false and null here.
     */
    boolean showSku = false;
    HotWarmLoader warmLoader;
    public HotspotWarmHolder(Context context, HotItemViewModel ivm) {
        super(context, ivm);

        showSku = ivm.showSku;
        warmLoader = InjectRegistry.hotInterceptor.getHotWarmLoader(context);
    }

    /**
     * This initializer runs after the parent constructor, but the listener reads loginAction only
     * when clicked, and by then it is set.
     */
    private LoginChecker.IAim loginAction = new LoginChecker.IAim() {
        @Override
        public void doEvent() {
            EventBus.post(context, new BuyRequestEvent());
        }
    };

    @Override
    protected void bindRemindState(HotItemViewModel ivm) {
        if (ivm.needOpenGradient) {
            container.setBackgroundResource(ResourceIds.drawable.detail_gradient_color_green);
            remindView.setBackgroundResource(0);//删掉绿色背景
        }
        remindView.setText(context.getString(ResourceIds.string.detail_hot_bottombar_warm_name));
        remindView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginChecker.execute(loginAction);
            }
        });
    }
}
