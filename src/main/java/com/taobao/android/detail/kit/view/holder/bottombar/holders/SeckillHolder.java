/*
 * Bottom bar for a flash sale with one spike button. A tap goes through LoginChecker to
 * SeckillLoginAim, which blocks clicks and calls startHotAnswer; the request's listener later
 * restores the button and opens the answer screen. The holder also handles OrderParamsEvent,
 * keeping its sale params for that screen and starting the same login step.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.holders;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.inject.definition.HotWarmLoader;
import com.taobao.android.detail.kit.inject.external.ExternalInjectors;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.sdk.event.DetailResult;
import com.taobao.android.detail.sdk.event.filter.ThrottleFilter;
import com.taobao.android.detail.sdk.event.params.SeckillParams;
import com.taobao.android.detail.sdk.event.trade.OrderParamsEvent;
import com.taobao.android.detail.sdk.request.hot.HotAnswerRequest;
import com.taobao.android.detail.sdk.vmodel.widget.HotActivityViewModel;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.wireless.util.StringUtil;

public class SeckillHolder extends BottomBarHolder implements EventSubscriber<OrderParamsEvent> {

    private View seckillView;
    protected TextView spikeButton;
    private LinearLayout container;
    String itemId;
    HotWarmLoader warmLoader;
    LoginChecker.IAim loginAim = new SeckillLoginAim(this);
    /**
     * Stays null until an OrderParamsEvent arrives; until then the answer screen opens with an
     * empty sku id and a quantity of 1.
     */
    SeckillParams saleParams;

    public SeckillHolder(Context context, HotActivityViewModel itemModel) {
        super(context, itemModel);
        warmLoader = ExternalInjectors.hotInterceptor.getHotWarmLoader(context);
        seckillView = this.inflater.inflate(R.layout.detail_bottombar_hotspot_seckill, null);
        this.itemId = itemModel.itemId;
        spikeButton = (TextView) seckillView.findViewById(R.id.spike);
        container = (LinearLayout) seckillView.findViewById(R.id.container);
        if (itemModel.needOpenGradient) {
            container.setBackgroundResource(R.drawable.detail_gradient_color_orange);
            spikeButton.setBackgroundResource(0);
        }
        // Both flags are cleared, so when buying is not enabled the button neither looks active
        // nor takes taps.
        if (!itemModel.buyEnable) {
            spikeButton.setEnabled(false);
            spikeButton.setClickable(false);
        }
        spikeButton.setText(context.getString(R.string.detail_hot_bottombar_seckill_name));
        spikeButton.setOnClickListener(new SeckillClickListener(this, itemModel));
        // Registration is skipped when EventCenter already reports event 20016 as watched.
        if (!EventCenter.getInstance(context).isWatched(20016)) {
            EventCenter.getInstance(context).register(20016, this, new ThrottleFilter());
        }
    }

    @Override
    public View getBottomView() {
        return seckillView;
    }

    @Override
    public EventResult handleEvent(OrderParamsEvent event) {
        this.saleParams = event.params;
        // The params are stored before this check, so they are kept even when itemId is empty and
        // no request starts.
        if (!StringUtil.isEmpty(this.itemId)) {
            LoginChecker.execute(this.loginAim);
        }
        return DetailResult.SUCCESS;
    }

    public void startHotAnswer() {
        if (warmLoader != null) {
            warmLoader.show();
        }
        new HotAnswerRequest(this.itemId, itemModel.questionApiUrl, new HotAnswerRequestListener(this)).execute();
    }

    /**
     * Has OrderParamsEvent delivered on the main thread, because handleEvent can lead to changes
     * on the spike button.
     */
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
