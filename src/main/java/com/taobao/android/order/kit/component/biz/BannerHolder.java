/*
 * Shows an order cell's gallery component as a banner by handing it to a TradeBannerViewHolder,
 * which is created in the constructor. Binding turns the gallery's fields into a BannerComponent.
 * Taps on the banner come back through a BannerEventListener, which posts events on this holder.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.GalleryComponent;
import com.taobao.trade.decker.component.BannerComponent;
import com.taobao.trade.decker.view.holder.TradeBannerViewHolder;

import java.util.List;

public class BannerHolder extends AbsHolder {
    private TradeBannerViewHolder bannerHolder;
    /**
     * Set only when a bind succeeds; BannerEventListener reads it when the close button is
     * clicked.
     */
    OrderCell orderCell;

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindBanner((OrderCell) data);
    }

    public BannerHolder(Context context) {
        super(context);
        bannerHolder = new TradeBannerViewHolder(mContext);
        bannerHolder.setBannerEvent(new BannerEventListener(this));
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        return bannerHolder.makeView();
    }

    protected boolean bindBanner(OrderCell orderCell) {
        boolean bind = false;
        BaseComponent2 component = orderCell.getComponent(ComponentType.BIZ, ComponentTag.GALLERY);
        // A cell without a gallery component returns false and leaves both the banner and
        // orderCell unchanged.
        if (component != null && component instanceof GalleryComponent) {
            this.orderCell = orderCell;
            List<GalleryComponent.PicField> picField = ((GalleryComponent) component).getPicField();
            JSONObject field = component.getFields();
            // Only the first picture is used: its img and href become the pic and url keys. With
            // no pictures, the fields pass through as they are.
            if (picField != null && !picField.isEmpty()) {
                field.put("pic", picField.get(0).img);
                field.put("url", picField.get(0).href);
            }
            BannerComponent bannerComponent = new BannerComponent(field);
            bannerHolder.bindData(bannerComponent);
            bind = true;
        }
        return bind;
    }

    public static class BannerHolderFactory implements ICellHolderFactory<BannerHolder> {

        @Override
        public BannerHolder create(Context activity) {
            return new BannerHolder(activity);
        }
    }
}
