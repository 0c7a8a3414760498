/*
 * Shows a timed flash-sale box with up to three discounted items. bindView asks the view model to
 * load the activity, with this holder as the request listener. The box stays hidden until
 * onSuccess brings a non-empty item list, and an empty reply or a failure hides it again. The
 * chronometer's completion triggers a fresh load, and a click on the box opens the URL that
 * rendering stored as its tag.
 */
package com.taobao.android.detail.kit.view.holder.main.market;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anetwork.channel.Response;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.market.MarketMonitor;
import com.taobao.android.detail.kit.market.MarketTracker;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.chronometer.ChronometerView;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.sdk.model.network.market.MarketFlashActivity;
import com.taobao.android.detail.sdk.model.network.market.MarketFlashActivityData;
import com.taobao.android.detail.sdk.model.network.market.MarketFlashActivityItem;
import com.taobao.android.detail.sdk.vmodel.main.MarketFlashActivityViewModel;
import com.taobao.android.trade.boost.request.mtop.RequestListener;

/** 秒杀商品中心最新抢购框*/
public class FlashActivityViewHolder extends
        DetailViewHolder<MarketFlashActivityViewModel> implements ChronometerView.OnCompleteListener, RequestListener<MarketFlashActivity, Response> {
    /**
     * Passed to the tracker calls to identify this module.
     */
    public static final String TAG = "MarketFlashActivityViewHolder";
    /**
     * iconIds, priceIds and itemContainerIds are parallel: index i of each gives the views of item
     * slot i. All three must keep three entries to match items and the loops that count to 3.
     */
    private static final int[] iconIds = {
            R.id.item_icon0,
            R.id.item_icon1,
            R.id.item_icon2
    };

    private static final int[] priceIds = {
            R.id.item_price0,
            R.id.item_price1,
            R.id.item_price2
    };

    private static final int[] itemContainerIds = {
            R.id.item0_container,
            R.id.item1_container,
            R.id.item2_container
    };
    private ViewGroup container;
    private TextView titleView;
    private ChronometerView chronometer;
    /**
     * The slots are filled in createRootView, and until then they are all null.
     */
    private ItemHolder[] items = new ItemHolder[3];

    public FlashActivityViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        container = (ViewGroup) View.inflate(context, R.layout.detail_market_flash_activity, null);
        titleView = (TextView) container.findViewById(R.id.flash_title);
        chronometer = (ChronometerView) container.findViewById(R.id.chronometer);
        // Registering this holder here means that every countdown completion arrives at
        // onComplete.
        chronometer.setOnCompleteListener(this);

        for (int i = 0; i < 3; i++) {
            items[i] = new ItemHolder();
            items[i].icon = (AliImageView) container.findViewById(iconIds[i]);
            items[i].priceView = (TextView) container.findViewById(priceIds[i]);
            items[i].container = (ViewGroup) container.findViewById(itemContainerIds[i]);
        }

        // One listener covers the whole box and reads the URL tag that renderActivity sets.
        container.setOnClickListener(new FlashClickListener(this));
        // The box starts as GONE and only onSuccess makes it visible.
        container.setVisibility(View.GONE);
        return container;
    }

    @Override
    protected void bindView(MarketFlashActivityViewModel itemData) {
        //获取抢购信息，默认隐藏
        itemData.load(context, this);
        // Only the request being sent is tracked here. Success is tracked in onSuccess.
        MarketTracker.touchMarketFlashActivityRequestSend(TAG);
    }

    @Override
    public void onComplete() {
        // With no bound view model there is nothing to reload.
        if (data != null) {
            // A finished countdown reloads the activity, so the next round's items replace the
            // ones that expired.
            data.load(context, FlashActivityViewHolder.this);
        }
    }

    /**
     * Hides the module, which a later successful load shows again.
     */
    private void hasTrackData() {
        // Called both for empty replies and for failed requests. Besides hiding the box, it
        // reports a request error to MarketMonitor.
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        MarketMonitor.monitorMarketFlashActivityRequestError();
    }

    @Override
    public void onSuccess(MarketFlashActivity response) {
        // Only a reply with at least one item is shown. A null reply, null data, or a null or
        // empty list all take the error path.
        if (response == null || response.data == null || response.data.itemList == null || response.data.itemList.isEmpty()) {
            hasTrackData();
            return;
        }
        // Rendering comes before the box is shown, so it never appears with stale or empty slots.
        renderActivity(response);
        container.setVisibility(View.VISIBLE);
        MarketTracker.touchMarketFlashActivityRequestSuccess(TAG);
    }

    @Override
    public void onFailure(Response mtopResponse) {
        hasTrackData();
    }

    private void renderActivity(MarketFlashActivity flashActivity) {
        if (container == null) {
            return;
        }
        MarketFlashActivityData activityData = flashActivity.data;
        if (!TextUtils.isEmpty(activityData.title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(activityData.title);
        } else {
            // INVISIBLE rather than GONE keeps the title's space, so the layout does not shift
            // when a title is missing.
            titleView.setVisibility(View.INVISIBLE);
        }

        // The tag is only written when a URL is present, so a reply without one leaves any earlier
        // URL on the tag.
        if (!TextUtils.isEmpty(activityData.url)) {
            container.setTag(activityData.url);
        }
        // The countdown target comes from activityData.time. When it completes, onComplete reloads
        // as set up in createRootView.
        chronometer.setFutureTime(activityData.time).startTiming();

        // i is shared by both loops: the first fills min(size, 3) slots and the second hides the
        // rest. For example, 2 items show slots 0 and 1 and hide slot 2, while 5 items show only
        // the first three.
        int i = 0;
        if (activityData.itemList != null && !activityData.itemList.isEmpty()) {
            for (; i < Math.min(activityData.itemList.size(), 3); i++) {
                ItemHolder item = items[i];
                if (item == null) {
                    continue;
                }
                item.bindItem(activityData.itemList.get(i));
                item.container.setVisibility(View.VISIBLE);
            }
        }

        for (; i < 3; i++) {
            ItemHolder item = items[i];
            if (item == null) {
                continue;
            }
            item.container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the chronometer keeps onComplete from starting further loads after the holder
        // is gone.
        super.onDestroy();
        if (chronometer != null) {
            chronometer.stopTiming();
        }

        if (items != null) {
            for (ItemHolder item : items) {
                if (item != null) {
                    item.clear();
                }
            }
        }

        if (container != null) {
            container.removeAllViews();
        }
    }

    /**
     * Views of one item slot, plus the item last bound to it.
     */
    class ItemHolder {
        public ViewGroup container;
        public AliImageView icon;
        public TextView priceView;
        private MarketFlashActivityItem item;

        /**
         * Removes the slot's click listener and its child views.
         */
        public void clear() {
            if (container != null) {
                container.setOnClickListener(null);
                container.removeAllViews();
            }
        }

        public void bindItem(MarketFlashActivityItem item) {
            this.item = item;

            if (this.item == null) {
                container.setVisibility(View.GONE);
                return;
            }

            if (!TextUtils.isEmpty(this.item.img)) {
                icon.setVisibility(View.VISIBLE);
                // The requested size is the icon's current width and height, which Android reports
                // as 0 before the view has been laid out.
                ImageLoaders.getLoader(context).loadImage(icon, this.item.img, new ImageSize(icon.getWidth(), icon.getHeight()));
            } else {
                icon.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(this.item.promPrice)) {
                // Prefixes the promotional price with the ¥ sign, so "19.9" shows as "¥19.9". A
                // missing price clears the text rather than leaving an old one.
                priceView.setText("\u00a5" + this.item.promPrice);
            } else {
                priceView.setText("");
            }
        }
    }
}
