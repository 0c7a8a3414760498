/*
 * Opens the marketing panel for the current item and records a click for it. The event's parameter
 * must be a MarketingViewModel: it is cast, handed to MarketingFragment, and its item id, ju id
 * and the type of its first marketing activity are sent to user tracking. The fragment opens
 * before the tracking call.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import com.taobao.android.detail.sdk.event.EventResultCode;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.event.MarketingEvent;
import com.taobao.ju.android.detail.fragment.MarketingFragment;
import com.taobao.ju.android.detail.model.item.MarketingTO;
import com.taobao.ju.android.detail.vmodel.MarketingViewModel;
import com.taobao.ju.track.builder.TrackBuilder2;

public class MarketingSubscriber implements EventSubscriber<MarketingEvent> {

    ItemDetailActivity activity;

    /**
     * Holds the view model of the latest event and is overwritten on each call.
     */
    private MarketingViewModel marketingViewModel;

    public MarketingSubscriber(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(MarketingEvent marketingEvent) {

        if (activity == null) {
            return EventResultCode.FAILURE;
        }

        // The event must be non-null, since only its parameter is checked; a null parameter
        // returns FAILURE before anything opens.
        if (marketingEvent.getParam() == null) {
            return EventResultCode.FAILURE;
        }

        // A parameter of any other type throws ClassCastException here, before the fragment
        // starts.
        marketingViewModel = (MarketingViewModel) marketingEvent.getParam();
        MarketingFragment.startFragment(activity, marketingViewModel);

        MarketingTO marketingTO = null;
        // Only the first activity is tracked. For activities [A, B] the type sent is A.type; for a
        // null or empty list it is null.
        if (marketingViewModel.marketingActivities != null && marketingViewModel.marketingActivities.size() != 0) {
            marketingTO = marketingViewModel.marketingActivities.get(0);
        }
        // The title is a fixed label and the url parameter is always null.
        JuUserTrack.click(activity, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Activity)
                .add(ParamType.PARAM_ITEM_ID.getName(), marketingViewModel.itemId)
                .add(ParamType.PARAM_JU_ID.getName(), marketingViewModel.juId)
                .add(ParamType.PARAM_TITLE.getName(), "聚划算营销组件入口")
                .add(ParamType.PARAM_URL.getName(), null)
                .add(ParamType.PARAM_TYPE.getName(), marketingTO == null ? null : marketingTO.type), true);
        return EventResultCode.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
