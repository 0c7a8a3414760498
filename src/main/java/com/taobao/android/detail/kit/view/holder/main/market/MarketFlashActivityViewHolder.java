/*
 * Shows a flash-sale module with a title, a countdown and up to three items, each with an image
 * and a price. fillData passes this holder as the request listener to the view model's load.
 * onSuccess fills the views and shows the container; a failure or an empty item list hides it.
 * When the countdown completes, onComplete loads again, and onDestroy stops the countdown and
 * clears the views.
 */
package com.taobao.android.detail.kit.view.holder.main.market;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anetwork.channel.Response;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.market.MarketMonitor;
import com.taobao.android.detail.kit.market.MarketTrace;
import com.taobao.tao.sku.profile.PathTracker;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.chronometer.ChronometerView;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.NavUtils;
import com.taobao.android.detail.sdk.model.network.market.MarketFlashActivity;
import com.taobao.android.detail.sdk.model.network.market.MarketFlashActivityData;
import com.taobao.android.detail.sdk.model.network.market.MarketFlashActivityItem;
import com.taobao.android.detail.sdk.vmodel.main.MarketFlashActivityViewModel;
import com.taobao.android.trade.boost.request.mtop.RequestListener;

/**
 * 尖刀闪购模块
 *
 */
public class MarketFlashActivityViewHolder extends DetailViewHolder<MarketFlashActivityViewModel>
        implements ChronometerView.OnCompleteListener, RequestListener<MarketFlashActivity, Response> {
    /**
     * Passed as the key to MarketTrace when a request is sent and when it succeeds.
     */
    public static final String TAG = "MarketFlashActivityViewHolder";

    private ViewGroup mContainer;
    private ChronometerView mChronometer;
    private TextView mFlashTitle;
    /**
     * Each of the three slots pairs with the same index in the three id arrays below, so all four
     * lengths must stay equal.
     */
    private FlashItemViewHolder[] mFlashItemsViewHolders = new FlashItemViewHolder[3];

    private static final int[] FLASH_ITEMS_ICONS = new int[]{R.id.item_icon0, R.id.item_icon1, R.id.item_icon2};
    private static final int[] FLASH_ITEMS_PRICES = new int[]{R.id.item_price0, R.id.item_price1, R.id.item_price2};
    private static final int[] FLASH_ITEMS_CONTAINER = new int[]{R.id.item0_container, R.id.item1_container, R.id.item2_container};

    public MarketFlashActivityViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        mContainer = (ViewGroup) View.inflate(context, R.layout.detail_market_flash_activity, null);

        mFlashTitle = (TextView) mContainer.findViewById(R.id.flash_title);
        mChronometer = (ChronometerView) mContainer.findViewById(R.id.chronometer);
        // Registering here makes the end of the countdown call onComplete, which requests fresh
        // data.
        mChronometer.onCompleteListener = this;

        for (int i = 0; i < 3; i++) {
            mFlashItemsViewHolders[i] = new FlashItemViewHolder();
            mFlashItemsViewHolders[i].mItemIcon = (AliImageView) mContainer.findViewById(FLASH_ITEMS_ICONS[i]);
            mFlashItemsViewHolders[i].mItemPrice = (TextView) mContainer.findViewById(FLASH_ITEMS_PRICES[i]);
            mFlashItemsViewHolders[i].mContainer = (ViewGroup) mContainer.findViewById(FLASH_ITEMS_CONTAINER[i]);
        }

        // The target URL is read from the container's tag set in buildUI; a tap is always tracked
        // but only navigates when a URL is present.
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PathTracker.trackClickMarketFlashActivityButton(mContext);

                String url = (String) v.getTag();
                if (!TextUtils.isEmpty(url)) {
                    NavUtils.navigateTo(mContext.getApplicationContext(), url);
                }
            }
        });

        // Kept hidden until onSuccess has a response with at least one item.
        mContainer.setVisibility(View.GONE);
        return mContainer;
    }

    @Override
    protected void fillData(MarketFlashActivityViewModel viewModel) {
        // This holder is the listener, so the outcome is handled by onSuccess or onFailure.
        viewModel.load(mContext, this);

        MarketTrace.touchMarketFlashActivityRequestSend(TAG);
    }

    @Override
    public void onComplete() {
        // Reloads the bound model when the countdown ends, and skips the reload if no model is
        // bound.
        if (mViewModel != null) {
            mViewModel.load(mContext, this);
        }
    }

    /**
     * Shared by request failure and by responses with no items.
     */
    private void handleError() {
        if (mContainer != null) {
            // Hidden, not emptied, so a later successful load shows the module again.
            mContainer.setVisibility(View.GONE);
        }
        // Ali profile
        MarketMonitor.monitorMarketFlashActivityRequestError();
    }

    @Override
    public void onSuccess(MarketFlashActivity marketFlashActivity) {
        // A null response, missing data or an empty item list is handled the same as a failed
        // request.
        if (marketFlashActivity == null || marketFlashActivity.data == null
                || marketFlashActivity.data.itemList == null
                || marketFlashActivity.data.itemList.isEmpty()
                ) {
            handleError();
            return;
        }

        buildUI(marketFlashActivity);

        mContainer.setVisibility(View.VISIBLE);
        MarketTrace.touchMarketFlashActivityRequestSuccess(TAG);
    }

    @Override
    public void onFailure(Response code) {
        handleError();
    }

    /**
     * Returns early if getView has not yet created the container.
     */
    private void buildUI(MarketFlashActivity mfa) {
        if (mContainer == null) {
            return;
        }

        MarketFlashActivityData data = mfa.data;

        if (!TextUtils.isEmpty(data.title)) {
            mFlashTitle.setVisibility(View.VISIBLE);
            mFlashTitle.setText(data.title);
        } else {
            mFlashTitle.setVisibility(View.INVISIBLE);
        }

        // An empty URL leaves any earlier tag in place, so a tap still goes to the previous URL.
        if (!TextUtils.isEmpty(data.url)) {
            mContainer.setTag(data.url);
        }

        // Restarts the countdown towards data.time; when it ends, onComplete fires again.
        mChronometer.setFutureTime(data.time).startTiming();

        int i = 0;
        if (data.itemList != null && !data.itemList.isEmpty()) {
            // Fills at most three slots: with two items, slots 0 and 1 are filled and i ends at 2.
            for (int size = Math.min(data.itemList.size(), 3); i < size; i++) {
                FlashItemViewHolder viewHolder = mFlashItemsViewHolders[i];
                if (viewHolder != null) {
                    MarketFlashActivityItem item = data.itemList.get(i);
                    viewHolder.fillData(item);
                    viewHolder.mContainer.setVisibility(View.VISIBLE);
                }
            }
        }

        // Continues from the i left by the loop above and hides the unused slots, which in that
        // example is only slot 2.
        for (; i < 3; i++) {
            FlashItemViewHolder viewHolder = mFlashItemsViewHolders[i];
            if (viewHolder != null) {
                viewHolder.mContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stopping the countdown prevents onComplete from starting a reload after destruction.
        if (mChronometer != null) {
            mChronometer.stopTiming();
        }

        if (mFlashItemsViewHolders != null) {
            for (FlashItemViewHolder viewHolder : mFlashItemsViewHolders) {
                if (viewHolder != null) {
                    viewHolder.destroy();
                }
            }
        }

        if (mContainer != null) {
            mContainer.removeAllViews();
        }
    }

    /**
     * An inner class, so it reads the outer holder's mContext to get the image loader.
     */
    class FlashItemViewHolder {
        public AliImageView mItemIcon;
        public TextView mItemPrice;
        public ViewGroup mContainer;
        private MarketFlashActivityItem mData;

        public void destroy() {
            if (mContainer != null) {
                mContainer.setOnClickListener(null);
                mContainer.removeAllViews();
            }
        }

        public void fillData(MarketFlashActivityItem data) {
            mData = data;
            if (mData == null) {
                mContainer.setVisibility(View.GONE);
                return;
            }

            if (!TextUtils.isEmpty(mData.img)) {
                mItemIcon.setVisibility(View.VISIBLE);
                // The size comes from the view's current width and height, and both are 0 before
                // the first layout.
                ImageLoaderCenter.getLoader(mContext).loadImage(mItemIcon, mData.img,
                        new ImageSize(mItemIcon.getWidth(), mItemIcon.getHeight()));
            } else {
                mItemIcon.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(mData.promPrice)) {
                // The price is shown after a yuan sign. Otherwise the text is cleared so a reused
                // slot does not keep an old price.
                mItemPrice.setText("¥" + mData.promPrice);
            } else {
                mItemPrice.setText("");
            }
        }
    }
}
