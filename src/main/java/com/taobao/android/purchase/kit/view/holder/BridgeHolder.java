/*
 * Shows a bridge component as a row with a title, a subtitle, a description and an icon. makeView
 * inflates the layout and keeps its child views in fields, so it must run before bindData.
 * bindData reads the inherited component as a BridgeComponent and fills those views, hiding the
 * subtitle and icon when their values are empty. The root view carries bind event id 1012.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.inject.hooks.ImageLoader2;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.BridgeComponent;

@ScanEvent
public class BridgeHolder extends PurchaseViewHolder {
    @BindEvent(1012)
    public View view;
    protected TextView tvTitle;
    protected TextView tvSubtitle;
    protected TextView tvDesc;

    private ImageView ivIcon;
    public BridgeHolder(Context context) {
        super(context);
    }

    @Override
    public View makeView() {
        // The layout is inflated with a null parent, so it is not attached to any container here.
        view = View.inflate(context, R.layout.purchase_holder_bridge, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvSubtitle = (TextView) view.findViewById(R.id.tv_subtitle);
        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        ivIcon = (ImageView) view.findViewById(R.id.v_icon);
        return view;
    }

    @Override
    protected void bindData() {
        // A component that is not a BridgeComponent makes this cast throw ClassCastException.
        BridgeComponent titleComponent = (BridgeComponent) component;

        // This casts the same component again, so it reads from the same object as titleComponent.
        String iconUrl = ((BridgeComponent) component).getIcon();
        // An empty icon URL hides the icon instead of loading it.
        if (!TextUtils.isEmpty(iconUrl)) {
            ivIcon.setVisibility(View.VISIBLE);
            // The icon's layout-param width and height are passed as the load size.
            ImageLoader2.loadImage(iconUrl, ivIcon.getLayoutParams().width, ivIcon.getLayoutParams().height ,ivIcon);
        }else {
            ivIcon.setVisibility(View.GONE);
        }
        String subtitle = titleComponent.getSubtitle();
        if (!TextUtils.isEmpty(subtitle)) {
            tvSubtitle.setVisibility(View.VISIBLE);
            tvSubtitle.setText(subtitle);
        }else {
            tvSubtitle.setVisibility(View.GONE);
        }
        // The title is always set and never hidden, so an empty title leaves a blank but visible
        // line.
        tvTitle.setText(titleComponent.getTitle());
        String desc = titleComponent.getDesc();
        // The description has no empty check. Null or empty clears the text but leaves the view
        // visible.
        tvDesc.setText(desc);
    }
}
