/*
 * Shows a block of promotional activity images, two per row, loaded on demand. Binding a view
 * model asks it to load with this holder as the request listener, and the result arrives in
 * onSuccess or onFailure. The root starts hidden and becomes visible only after a response with at
 * least one activity has been laid out into rows. Each row is a HotActivityRow that sizes its two
 * images from the screen width, loads them and opens an item's url on tap. The rows are kept so
 * onDestroy can detach their click listeners and clear their views.
 */
package com.taobao.android.detail.kit.view.holder.main.market;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import anetwork.channel.Response;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.DetailKitResources.IdRes2;
import com.taobao.android.detail.kit.DetailKitResources.LayoutRes;
import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.kit.market.MarketMonitor;
import com.taobao.android.detail.kit.market.MarketTracker;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.config.Navigator;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.network.market.MarketHotActivity;
import com.taobao.android.detail.sdk.model.network.market.MarketHotActivityData;
import com.taobao.android.detail.sdk.model.network.market.MarketHotActivityItem;
import com.taobao.android.detail.sdk.utils.common.CollectionUtils;
import com.taobao.android.detail.sdk.vmodel.main.MarketHotActivityVModel;
import com.taobao.android.trade.boost.request.mtop.RequestListener;

import java.util.ArrayList;

/**
 * 爆款活动view holder
 *
 */
public class MarketHotActivityViewHolder extends DetailViewHolder<MarketHotActivityVModel> implements RequestListener<MarketHotActivity, Response> {

    public static final String TAG = "MarketHotActivityViewHolder";
    
    /**
     * Root view; kept GONE until a non-empty response has been rendered.
     */
    private ViewGroup container;
    /**
     * Parent that receives one inflated row per pair of activities.
     */
    private LinearLayout activityContainer;
    /**
     * Rows built by the last render; cleared before each render and released in onDestroy.
     */
    private ArrayList<HotActivityRow> rows;

    public MarketHotActivityViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        container = (ViewGroup) View.inflate(context, LayoutRes.detail_market_hot_activity, null);
        activityContainer = (LinearLayout) container.findViewById(IdRes2.hot_activity_container);
        // Hidden until onSuccess renders data, so a pending, empty or failed load shows no blank
        // block.
        container.setVisibility(View.GONE);
        return container;
    }

    @Override
    protected void bindView(MarketHotActivityVModel data) {
        // The view model performs the request and reports back through onSuccess or onFailure of
        // this holder.
        data.load(context, this);
        MarketTracker.touchMarketHotActivityRequestSend(TAG);
    }
    
    /**
     * Removes every child from the root, so nothing is shown even if an earlier response made the
     * root visible, then reports the error to the monitor.
     */
    private void clearOnError(){
        if(container != null){
            container.removeAllViews();
        }
        MarketMonitor.monitorMarketHotActivityRequestError();
    }
    
    /**
     * Rebuilds rows from scratch. Old row objects are dropped and old row views removed before new
     * ones are inflated, so repeated responses do not stack rows.
     */
    private void renderActivities(MarketHotActivity dt) {
        if (rows == null) {
            rows = new ArrayList<MarketHotActivityViewHolder.HotActivityRow>();
        }
        rows.clear();
        activityContainer.removeAllViews();
        MarketHotActivityData data = dt.data;
        if (data.activityList != null && !data.activityList.isEmpty()) {
            activityContainer.setVisibility(View.VISIBLE);
            // two activities per row; an odd last one leaves the right slot empty
            for (int i = 0, size = (int) Math.ceil(data.activityList.size() / 2D); i < size; i++) {
                MarketHotActivityItem left = data.activityList.get(i << 1);
                MarketHotActivityItem right = null;
                if ((i << 1) + 1 < data.activityList.size()) {
                    right = data.activityList.get((i << 1) + 1);
                }
                HotActivityRow row = new HotActivityRow(activityContainer, LayoutInflater.from(context), i);
                row.bind(left, right);
                rows.add(row);
            }
        } else {
            activityContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each row drops its click listeners so its image views stop referencing the row, an inner
        // class that also holds this holder.
        if (rows != null && !rows.isEmpty()) {
            for (HotActivityRow r : rows) {
                r.release();
            }
            rows.clear();
        }
        if(container != null){
            container.removeAllViews();
        }
    }

    @Override
    public void onSuccess(MarketHotActivity dt) {
        // A null response, null data or an empty list is treated exactly like a failed request.
        if (dt == null || dt.data == null || CollectionUtils.isEmpty(dt.data.activityList)) {
            clearOnError();
            return;
        }
        renderActivities(dt);
        // Made visible only after the rows exist, so a successful load never shows an empty block.
        container.setVisibility(View.VISIBLE);
        
        MarketTracker.touchMarketHotActivityRequestSuccess(TAG);
    }

    @Override
    public void onFailure(Response msg) {
        clearOnError();
    }
    
    /**
     * One inflated row with a left and a right image; rowIndex sets the position numbers reported
     * on click.
     */
    class HotActivityRow implements View.OnClickListener {
        public ViewGroup rowView;
        private int rowIndex = 0;
        public AliImageView leftImage, rightImage;
        public MarketHotActivityItem leftItem, rightItem;
        /**
         * Height-to-width factor applied to both images of the row.
         */
        private float imageRatio = 0.57575756f;

        public HotActivityRow(ViewGroup parent, LayoutInflater inflater, int rowIdx) {
            // With a null parent or inflater the row gets no views; bind then finds null images
            // and does nothing.
            if (parent == null || inflater == null) {
                return;
            }
            rowIndex = rowIdx;
            rowView = (ViewGroup) inflater.inflate(LayoutRes.detail_market_hot_activity_item, parent, false);
            // Each image gets half of the screen width left after three density-scaled pixels are
            // taken off. For example, a 1080-pixel screen at density 3 gives (1080 - 9) / 2 = 535
            // after truncation, and a height of 535 * imageRatio, about 308.
            int width = (int) ((CommonUtils.screen_width - 3 * CommonUtils.screen_density) / 2);
            int height = (int) (width * imageRatio);
            leftImage = (AliImageView) rowView.findViewById(IdRes2.activity_left);
            rightImage = (AliImageView) rowView.findViewById(IdRes2.activity_right);
            // Existing params are changed in place, and new ones are set only when the image had
            // none. Either way the sizes apply when the row is laid out after addView below.
            LayoutParams lp = (LayoutParams) leftImage.getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(width, height);
                leftImage.setLayoutParams(lp);
            }
            lp.width = width;
            lp.height = height;
            lp = (LayoutParams) rightImage.getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(width, height);
                rightImage.setLayoutParams(lp);
            }
            lp.width = width;
            lp.height = height;

            leftImage.setOnClickListener(this);
            rightImage.setOnClickListener(this);

            // The row attaches itself to the parent, so the caller only has to bind it.
            parent.addView(rowView);
        }

        public void bind(MarketHotActivityItem left, MarketHotActivityItem right) {
            leftItem = left;
            rightItem = right;
            bindImage(leftItem, leftImage);
            bindImage(rightItem, rightImage);
        }

        private void bindImage(MarketHotActivityItem item, AliImageView image) {
            if (image == null) {
                return;
            }
            // A missing item or image URL hides the image with INVISIBLE rather than GONE, so the
            // slot keeps its space in the row.
            if (item == null || TextUtils.isEmpty(item.img)) {
                image.setVisibility(View.INVISIBLE);
                return;
            }
            image.setVisibility(View.VISIBLE);

            ImageLoaders.getLoader(context).loadImage(image, item.img);
        }

        /**
         * Only the click listeners and the row's children are cleared; the row view stays in its
         * parent until the parent itself is emptied.
         */
        public void release() {
            if (leftImage != null) {
                leftImage.setOnClickListener(null);
            }
            if (rightImage != null) {
                rightImage.setOnClickListener(null);
            }
            if(rowView != null){
                rowView.removeAllViews();
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == IdRes2.activity_left) {
                if (!TextUtils.isEmpty(leftItem.url)) {
                    // Reported positions start at 2 and follow reading order: row 0 reports 2 and
                    // 3, row 1 reports 4 and 5.
                    ActionTracker.trackClickMarketHotActivity(context, (rowIndex << 1) + 2);
                    Navigator.navigateTo(context, leftItem.url);
                }
            } else if (v.getId() == IdRes2.activity_right) {
                ActionTracker.trackClickMarketHotActivity(context, (rowIndex << 1) + 3);
                if (!TextUtils.isEmpty(rightItem.url)) {
                    Navigator.navigateTo(context, rightItem.url);
                }
            }
        }
    }

}
