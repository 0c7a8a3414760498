/*
 * Reuses the reminder bar layout, but overrides initDate so the button shows warm-up text and,
 * after the login check, posts a buy-now event. RemindState's reminder lookup and reminder click
 * handler are therefore never set up for this state.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.state;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.inject.definition.HotWarmLoader;
import com.taobao.android.detail.kit.inject.external.ExternalInjectors;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.sdk.event.bottom.BuyNowClickedEvent;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarHotSpotViewModel;
import com.taobao.android.trade.event.EventCenter;

/**
 * 暖场状态
 *
 */
public class WarmState extends RemindState{

    boolean mShowSku = false;
    /**
     * Posts a buy-now event once the login check passes.
     */
    public LoginChecker.IAim mRefreshAim = new LoginChecker.IAim() {
        @Override
        public void doEvent() {
           EventCenter.post(mContext,new  BuyNowClickedEvent());
        }
    };

    HotWarmLoader mHotWarmLoading;

    public WarmState(Context context, BottomBarHotSpotViewModel bottomBarViewModel) {
        super(context, bottomBarViewModel);
        // Assigned only after the super constructor returns, so the initDate override, which that
        // constructor calls, would still see false here.
        mShowSku = bottomBarViewModel.showSku;
        mHotWarmLoading = ExternalInjectors.hotInterceptor.getHotWarmLoader(context);
    }

    @Override
    protected void initDate(BottomBarHotSpotViewModel bottomBarViewModel) {
        // Same green gradient as RemindState, with the button's own background cleared so it shows
        // through.
        if (bottomBarViewModel.needOpenGradient) {
            llContainer.setBackgroundResource(R.drawable.detail_gradient_color_green);
            tvRemindSetting.setBackgroundResource(0);
        }
        // No reminder lookup runs here, so this text stays fixed whether or not a reminder exists.
        tvRemindSetting.setText(mContext.getString(R.string.detail_hot_bottombar_warm_name));
        // This runs from RemindState's constructor before this class's fields are assigned.
        // mRefreshAim is only read when the button is clicked, by which time it is set.
        tvRemindSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginChecker.execute(mRefreshAim);
            }
        });

    }

}
