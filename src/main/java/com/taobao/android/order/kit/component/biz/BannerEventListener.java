/*
 * Forwards banner view events to the owning BannerHolder: a banner click posts event 10 with the
 * clicked URL, the close button posts event 15, image loads go to the shared image loader, and
 * clicks and exposure are logged.
 */
package com.taobao.android.order.kit.component.biz;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.android.order.kit.utils.OrderImageLoader;
import com.taobao.order.track.OrderLog;
import com.taobao.trade.decker.view.holder.TradeBannerViewHolder;

class BannerEventListener implements TradeBannerViewHolder.BannerEvent {
	final BannerHolder owner;

	BannerEventListener(BannerHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onBannerClick(String url) {
		owner.postEvent(10, new OrderRequest().setUrl(url));
		OrderLog.onClick("OperateEnter");
	}

	@Override
	public void onCloseButtonClick() {
		// The cell is the one BannerHolder last bound with a gallery component, or null if none
		// was.
		owner.postEvent(15, new OrderRequest().addExtraParams("orderCell",
				owner.orderCell));
		OrderLog.onClick("OperateDel");
	}

	@Override
	public void onLoadImg(String url, AliImageView imageView, int w, int h) {
		OrderImageLoader.getInstance().loadImageUrl(url, imageView, false);
	}

	@Override
	public void onBannerExposure(String type) {
		OrderLog.onExposure("_Button-OperateExpo");
	}
}
