/*
 * Shows a shop row with a title and an optional icon from the bound OrderGroupComponent. It reuses
 * the purchase_holder_order_info layout, and bindData relies on the iv_icon view found there. A
 * missing title gets a placeholder, and the icon view is hidden when there is no icon url.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.inject.image.ImageLoader;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderGroupComponent;

public class ShopViewHolder extends PurchaseViewHolder {

    /**
     * 标题
     */
    protected TextView tvTitle;
    protected ImageView ivIcon;

    public ShopViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        View view = View.inflate(context, R.layout.purchase_holder_order_info, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        return view;
    }

    @Override
    protected void bindData() {
        OrderGroupComponent component = (OrderGroupComponent) this.component;
        String title = component.getTitle();
        // Both a null and an empty title become "店铺：暂无店铺信息".
        if(TextUtils.isEmpty(title)){
            title = "店铺："+ "暂无店铺信息";
        }
        tvTitle.setText(title);
        String icon = component.getIcon();
        // Only null hides the icon; an empty string is still passed to ImageLoader and the view is
        // shown. Unlike LabelViewHolder, the image is requested at the icon's layout size, not
        // doubled.
        if (icon != null) {
            ImageLoader.loadImage(
                    icon,
                    ivIcon.getLayoutParams().width, ivIcon.getLayoutParams().height,
                    ivIcon);
            ivIcon.setVisibility(View.VISIBLE);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
    }

}
