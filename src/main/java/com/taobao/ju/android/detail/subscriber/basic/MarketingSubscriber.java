/*
 * Handles MarketingEvent: it takes the event's parameter as a MarketingViewModel, opens
 * MarketingFragment with it, and then logs a click for user tracking. The click record carries the
 * item id, the ju id, a fixed title, a null URL, and the type of the first marketing activity.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.event.MarketingEvent;
import com.taobao.ju.android.detail.fragment.MarketingFragment;
import com.taobao.ju.android.detail.model.item.MarketingTO;
import com.taobao.ju.android.detail.vmodel.MarketingViewModel;
import com.taobao.ju.track.builder.TrackBuilder2;

/**
 * 聚划算营销推广的Subscriber
 */
public class MarketingSubscriber implements EventSubscriber<MarketingEvent> {
    ItemDetailActivity activity;
    /**
     * Holds the view model of the most recently handled event; it is overwritten on each call.
     */
    private MarketingViewModel viewModel;

    public MarketingSubscriber(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(MarketingEvent event) {
        // The event itself is not null-checked, only its parameter.
        if (activity == null || event.getParam() == null) return DetailEventResult.FAILURE;

        // A parameter of any other class throws ClassCastException here, before the fragment is
        // opened.
        viewModel = (MarketingViewModel) event.getParam();
        MarketingFragment.startFragment(activity, viewModel);
        
        MarketingTO marketingTO;

        // A null or empty list logs a null type. For a list whose entries have types 2 and 5,
        // marketingTO is the first entry and the logged type is 2.
        if (viewModel.marketingActivities == null || viewModel.marketingActivities.size() == 0) {
            marketingTO = null;
        } else {
            marketingTO = viewModel.marketingActivities.get(0);
        }
        
        // The item and ju ids come from the view model, so the tracked values match the fragment
        // just opened.
        TrackBuilder2 utBuilder = TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Activity)
                .add(ParamType.PARAM_ITEM_ID.getName(), viewModel.itemId)
                .add(ParamType.PARAM_JU_ID.getName(), viewModel.juId)
                .add(ParamType.PARAM_TITLE.getName(), "聚划算营销组件入口")
                .add(ParamType.PARAM_URL.getName(), null)
                .add(ParamType.PARAM_TYPE.getName(),
                        marketingTO != null ? Integer.valueOf(marketingTO.type) : null);
        UserTrack.click(activity, utBuilder, true);

        return DetailEventResult.SUCCESS;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

}
