/*
 * Shows a shop header with its title and an optional icon. It reuses the order info layout, which
 * must contain the tv_title and iv_icon views.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.inject.account.ImageLoaderHolder;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderGroupComponent;

public final class ShopHolder extends PurchaseViewHolder {
    protected TextView titleText;
    protected ImageView iconView;

    public ShopHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        View view = View.inflate(context, R.layout.purchase_holder_order_info, null);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        iconView = (ImageView) view.findViewById(R.id.iv_icon);
        return view;
    }

    @Override
    protected void bindData() {
        OrderGroupComponent shopInfo = (OrderGroupComponent) component;
        String shopName = shopInfo.getTitle();
        // A null or empty title is replaced by a fixed fallback text.
        if (TextUtils.isEmpty(shopName)) {
            shopName = "店铺：暂无店铺信息";
        }
        titleText.setText(shopName);

        String icon =shopInfo.getIcon();
        // Only null hides the icon. Any other string, even an empty one, is passed to the image
        // loader at the view's layout size, and the icon is shown.
        if (icon!=null) {
            ImageLoaderHolder.loadImage(icon, iconView.getLayoutParams().width, iconView.getLayoutParams().height, iconView);
            iconView.setVisibility(View.VISIBLE);
        }else{
            iconView.setVisibility(View.GONE);
        }
    }
}
