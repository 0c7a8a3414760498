/*
 * Holder for the detail page's image banner. a(Context) inflates the banner layout and keeps its
 * DetailBanner, and a(data) hands the whole model to renderViewPager. The holder also subscribes
 * to events, answering each one with SUCCESS on the main thread.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;

import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.widget.DetailBanner;

public class BannerHolder extends com.taobao.android.detail.kit.view.holder.b<com.taobao.android.detail.sdk.vmodel.main.ag> implements EventSubscriber {

	public BannerHolder(Context context) {
		super(context);
	}

	public static final String TAG = "Detail_Gallery";

	private DetailBanner banner;

	@Override
	protected View a(Context context) {
		View rootView = View.inflate(a_3, R.layout.jhs_detail_banner_layout, null);
		banner = (DetailBanner) rootView.findViewById(R.id.jhs_detail_banner);
		return rootView;
	}

	@Override
	protected void a(final com.taobao.android.detail.sdk.vmodel.main.ag data) {
		// findViewById gives null when the layout lacks that id, so rendering is skipped instead
		// of throwing.
		if (banner != null) {
			banner.renderViewPager(data);
		}
	}

	@Override
	public EventResult handleEvent(Event event) {
		return com.taobao.android.detail.sdk.event.a_2.SUCCESS;
	}

	@Override
	public ThreadMode getThreadMode() {
		return ThreadMode.MainThread;
	}

}
