/*
 * Shows an OrderInfoComponent's shop title and an optional icon, reusing the purchase_order_info
 * layout. A missing title gets placeholder text, and a null icon URL hides the icon.
 */
package com.taobao.tao.purchase.ui.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tao.purchase.res.PurchaseResources;
import com.taobao.tao.purchase.ui.widget.ImageLoader2;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.business.OrderInfoComponent;

public class ShopViewHolder extends ComponentViewHolder {

    protected TextView titleText;
    protected ImageView iconView;

    public ShopViewHolder(Context context) {
        super(context);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    protected View makeView() {
        View view = View.inflate(context, PurchaseResources.Layouts.purchase_order_info, null);
        titleText = (TextView) view.findViewById(PurchaseResources.Ids.tv_title);
        iconView = (ImageView) view.findViewById(PurchaseResources.Ids.iv_icon);
        return view;
    }

    @Override
    protected void bindData() {
        OrderInfoComponent shop = (OrderInfoComponent) component;
        String title = shop.getTitle();

        // TextUtils.isEmpty treats both null and "" as missing, so either one gets the
        // placeholder.
        if (TextUtils.isEmpty(title)) {
            title = "店铺：暂无店铺信息";
        }
        titleText.setText(title);

        String iconUrl = shop.getIcon();
        // Only a null URL hides the icon; an empty URL still goes to the loader, and the icon
        // stays visible. The requested size comes from the icon's layout params. The else branch
        // matters because a recycled row from a shop with an icon would otherwise keep the old
        // image showing.
        if (iconUrl != null) {
            ImageLoader2.loadImage(iconUrl, iconView.getLayoutParams().width,
                    iconView.getLayoutParams().height, iconView);
            iconView.setVisibility(View.VISIBLE);
        } else
            iconView.setVisibility(View.GONE);


    }

}
