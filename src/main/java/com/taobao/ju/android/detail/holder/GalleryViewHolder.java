/*
 * Renders the item's picture gallery: getView inflates the banner layout and keeps its
 * DetailBanner, and fillData later hands the whole gallery model to that banner to build its
 * pager. The holder also subscribes to events, though handling them changes nothing.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.vmodel.main.GalleryViewModel;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.widget.DetailBanner;

/**
 * Picture gallery backed by DetailBanner.
 */
public class GalleryViewHolder extends DetailViewHolder<GalleryViewModel> implements EventSubscriber {
    
    public static final String TAG = "Detail_Gallery";
    
    /**
     * Assigned in getView, so fillData depends on getView having run first; until then it stays
     * null.
     */
    private DetailBanner mDetailBanner;
    
    public GalleryViewHolder(Context context) {
        super(context);
    }
    
    @Override
    protected View getView(Context context) {
        // Inflates with the holder's mContext rather than the context argument, and with no
        // parent, so the root's layout attributes are not applied here.
        View view = View.inflate(mContext, R.layout.jhs_detail_banner_layout, null);
        mDetailBanner = (DetailBanner) view.findViewById(R.id.jhs_detail_banner);
        return view;
    }
    
    @Override
    protected void fillData(GalleryViewModel viewModel) {
        // Skips rendering when the banner id is missing from the layout.
        if (mDetailBanner != null) {
            mDetailBanner.renderViewPager(viewModel);
        }
    }
    
    /**
     * Every event is acknowledged with SUCCESS and nothing else happens.
     */
    public EventResult handleEvent(Event event) {
        return DetailEventResult.SUCCESS;
    }
    
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
