/*
 * Shows an order cell's gallery component as a banner, handing the view and its clicks to one
 * TradeBannerViewHolder. The constructor routes banner callbacks to postEvent and OrderProfiler,
 * makeViewInternal builds the banner view, and bindDataInternal feeds it a BannerComponent.
 * Binding stores the cell that the close callback later sends.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.imagecompat.AliImageView;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.event.EventParam;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.ImageManagerHelper;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.GalleryComponent;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.trade.decker.component.BannerComponent;
import com.taobao.trade.decker.view.holder.TradeBannerViewHolder;

import java.util.List;

public class GalleryHolder extends AbsHolder<OrderCell> {

	public static class Factory implements ICellHolderFactory<GalleryHolder> {
		@Override
		public GalleryHolder create(Context ctx) {
			return new GalleryHolder(ctx);
		}
	}

	private TradeBannerViewHolder viewHolder;
	/**
	 * Set only when bindDataInternal finds a gallery component; until then the close callback
	 * sends null as "orderCell".
	 */
	public OrderCell mOrderCell;

	public GalleryHolder(Context ctx) {
		super(ctx);
		this.viewHolder = new TradeBannerViewHolder(mContext);
		viewHolder.setBannerEvent(new TradeBannerViewHolder.BannerEvent(){
			@Override
			public void onBannerClick(String url) {
				postEvent(10, new EventParam().setUrl(url));
				OrderProfiler.onClick(new String[]{"OperateEnter"});
			}

			@Override
			public void onCloseButtonClick() {
				// Posts event code 15 with the last bound cell, so handlers know which order's
				// banner was closed.
				postEvent(15,
						new EventParam().addExtraParams("orderCell", mOrderCell));
				OrderProfiler.onClick(new String[]{"OperateDel"});
			}

			@Override
			public void onLoadImg(String url, AliImageView iv, int width, int height) {
				// Width and height are ignored; only the URL and target view reach the image
				// loader.
				ImageManagerHelper.getInstance().loadImageUrl(url, iv, false);
			}

			@Override
			public void onBannerExposure(String mMonitorId) {
				OrderProfiler.onExposure(new String[]{"_Button-OperateExpo"});
			}
		});
	}

	@Override
	protected View makeViewInternal(ViewGroup parent) {
		return viewHolder.makeView();
	}

	@Override
	protected boolean bindDataInternal(OrderCell content) {
		// A null result or a non-gallery component makes the method return false and keeps the
		// previous cell and banner.
		Component component = (Component) content.getComponent(ComponentType.BIZ, ComponentTag.GALLERY);
		boolean result = false;
		if (component != null && component instanceof GalleryComponent) {
			mOrderCell = content;

			List<GalleryComponent.PicField> picField = ((GalleryComponent) component).getPicField();
			JSONObject bannerFields = component.getFields();
			// Only the first picture is used: its img and href go into the "pic" and "url" keys of
			// the returned fields. A null or empty list leaves the fields unchanged.
			if (picField != null && !picField.isEmpty()) {
				bannerFields.put("pic", picField.get(0).img);
				bannerFields.put("url", picField.get(0).href);
			}


			BannerComponent bannerComponent = new BannerComponent(bannerFields);
			viewHolder.bindData(bannerComponent);

			result = true;

		} else {
			result = false;
		}
		return result;
	}
}
