/*
 * Shows the item image banner: createView inflates the banner layout and keeps its DetailBanner,
 * and bindModel hands the gallery model to that banner to render. As an event subscriber it asks
 * for delivery on the main thread and answers every event with SUCCESS without acting on it.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.vmodel.main.GalleryViewModel;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.widget.DetailBanner;

public class GalleryHolder extends BaseViewHolder2<GalleryViewModel> implements EventSubscriber{
	
	private DetailBanner banner;
	
	public static final String TAG = "Detail_Gallery";
	
	public GalleryHolder(Context context) {
		super(context);
	}

	@Override
	protected View createView(Context context) {
		View view = View.inflate(this.context, R.layout.jhs_detail_banner_layout, null);
		
		banner = (DetailBanner) view.findViewById(R.id.jhs_detail_banner);
		
		return view;
	}
	
	@Override
	protected void bindModel(final GalleryViewModel model) {
		// The check skips rendering when the banner was not found or createView has not run; the
		// model itself is passed on even when null.
		if(banner != null){
			banner.renderViewPager(model);
		}
	}

	@Override
	public ThreadMode getThreadMode() {
		return ThreadMode.MainThread;
	}

	@Override
	public EventResult handleEvent(Event event) {
		return DetailEventResult.SUCCESS;
	}

}
