/*
 * Shows an advertising banner cell by handing layout and display to a TradeBannerViewHolder
 * created in the constructor. bindBanner turns the cell's GALLERY component into BannerData for
 * that delegate. The delegate's callbacks become order events, click and exposure tracking, and
 * image loading. The close callback reports whichever cell was bound last.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.imagecompat.AliImageView;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.component.holder.CellViewHolder;
import com.taobao.android.order.kit.event.OrderEvent;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.ImageLoader2;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.OrderComponent;
import com.taobao.order.component.biz.GalleryComponent;
import com.taobao.order.inject.OrderInjectTarget;
import com.taobao.trade.decker.model.BannerData;
import com.taobao.trade.decker.view.holder.TradeBannerViewHolder;

import java.util.List;

public class BannerHolder extends CellViewHolder {

	private TradeBannerViewHolder bannerHolder;
    /**
     * Last cell bound successfully; the close-button callback reads it, so it stays null until a
     * GALLERY component has been bound.
     */
    private OrderCell cell;

    public BannerHolder(Context cx) {
        super(cx);
        bannerHolder = new TradeBannerViewHolder(mContext);
        bannerHolder.setBannerEvent(new TradeBannerViewHolder.BannerEvent() {
            @Override
            public void onBannerClick(String url) {
                // A banner tap posts event 10 carrying the target URL and records an OperateEnter
                // click.
                postEvent(10, new OrderEvent()
                        .setUrl(url));
                OrderInjectTarget.onClick("OperateEnter");
            }

            @Override
            public void onCloseButtonClick() {
                // A close tap posts event 15 with the last bound cell under "orderCell" and
                // records an OperateDel click.
                postEvent(15,
                        new OrderEvent().addExtraParams("orderCell",cell));
                OrderInjectTarget.onClick("OperateDel");
            }

            @Override
            public void onLoadImg(String url, AliImageView imgView, int w, int h) {
            	// Images load through ImageLoader2; the requested width and height are not passed
            	// on.
            	ImageLoader2.getInstance().loadImageUrl(
                        url, imgView, false);
            }

            @Override
            public void onBannerExposure(String url) {
                OrderInjectTarget.onExposure("_Button-OperateExpo");
            }
        });
	}

	@Override
	protected View makeViewInternal(ViewGroup parent) {
		return bannerHolder.makeView();
	}

	@Override
	protected boolean bindDataInternal(Object data) {
        return bindBanner((OrderCell) data);
	}

    /**
     * 广告banner
     *
     * @param data
     */
    protected boolean bindBanner(OrderCell data) {
        // Returns false when the cell has no GalleryComponent under BIZ/GALLERY, leaving the
        // delegate's previous data in place.
        boolean result = false;
        OrderComponent root = data.getComponent(ComponentType.BIZ,ComponentTag.GALLERY);
        if (root != null && root instanceof GalleryComponent) {
            cell=data;
            GalleryComponent banner = (GalleryComponent) root;
            List<GalleryComponent.PicInfo> picF = banner.getPicField();
            JSONObject fields = banner.getFields();
            // Only the first picture is used: its img and href are put under "pic" and "url" in
            // the fields object before BannerData is built from it.
            if (picF != null && !picF.isEmpty()) {
                fields.put("pic", picF.get(0).img);
                fields.put("url", picF.get(0).href);
            }
            BannerData bannerData = new BannerData(fields);
            bannerHolder.bindData(bannerData);
            result = true;
        }
        return result;
    }

    /**
     * Factory used by the renderer to create a BannerHolder for a given context.
     */
    public static class BannerHolderFactory implements ICellHolderFactory<BannerHolder> {

        @Override
        public BannerHolder create(Context cx) {
            return new BannerHolder(cx);
        }

    }
    
}
