/*
 * Shows the item's image banner on the detail page. makeView inflates the banner layout and keeps
 * its DetailBanner, and fillData hands the whole DetailVModel to that banner so it can build its
 * pager. As an event subscriber, the class answers every event with SUCCESS without acting on it,
 * and it asks for delivery on the main thread.
 */
package com.taobao.ju.android.detail.sections;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.vmodel.main.DetailVModel;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.widget.DetailBanner;

public class BannerGalleryHolder extends BaseViewHolder2<DetailVModel> implements EventSubscriber {
    public static final String TAG = "Detail_Gallery";
    private DetailBanner banner;

    public BannerGalleryHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView(Context context) {
        View view = View.inflate(mContext, R.layout.jhs_detail_banner_layout, null);
        banner = (DetailBanner) view.findViewById(R.id.jhs_detail_banner);

        return view;
    }


    @Override
    protected void fillData(DetailVModel data) {
        // The banner is null when the inflated layout has no view with this id, and in that case
        // rendering is skipped.
        if (banner != null) {
            banner.renderViewPager(data);
        }
    }

    @Override
    public EventResult handleEvent(final Event event) {
        return DetailEventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
