/*
 * Renders a bridge component as one row: an optional icon loaded by URL, a title, an optional
 * subtitle and a description. makeView inflates the layout and caches its child views in fields.
 * bindData relies on those fields and copies the component's current values into them, so makeView
 * must run before bindData.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.inject.account.ImageLoaderHolder;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.BridgeComponent;

@ScanEvent
public final class BridgeViewHolder extends PurchaseViewHolder {

    @BindEvent(1012)
    public View view;

    protected TextView titleView;

    protected TextView subtitleView;

    protected TextView descView;

    private ImageView iconView;

    public BridgeViewHolder(Context context) {
        super(context);
    }

    @Override
    public final View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_bridge, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        subtitleView = (TextView) view.findViewById(R.id.tv_subtitle);
        descView = (TextView) view.findViewById(R.id.tv_desc);
        iconView = (ImageView) view.findViewById(R.id.v_icon);
        return view;
    }

    @Override
    protected final void bindData() {
        BridgeComponent bridge = (BridgeComponent) component;
        final String icon = ((BridgeComponent) component).getIcon();
        // A null or empty icon URL hides the image with GONE, so the row leaves no space for it.
        // Otherwise the image is requested at the width and height from its layout params, so the
        // layout's declared size decides the loaded size.
        if (!TextUtils.isEmpty(icon)) {
            iconView.setVisibility(View.VISIBLE);
            ImageLoaderHolder.loadImage(icon, iconView.getLayoutParams().width,
                    iconView.getLayoutParams().height, iconView);
        } else {
            iconView.setVisibility(View.GONE);
        }

        final String subtitle = bridge.getSubtitle();
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
        } else {
            subtitleView.setVisibility(View.GONE);
        }
        // Title and description are set without an empty check, so an empty value leaves a blank
        // text view instead of hiding it.
        titleView.setText(bridge.getTitle());

        final String desc = bridge.getDesc();
        descView.setText(desc);
    }

}
