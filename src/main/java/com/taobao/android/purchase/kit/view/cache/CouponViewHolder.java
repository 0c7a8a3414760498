/*
 * Shows a coupon component as a row with an optional coupon icon, its total value as title, a
 * detail line with its own optional icon, and a selection checkbox. makeView caches the child
 * views, and bindData fills them. bindData also stores the cast component in the coupon field,
 * which onClick later reads, so a click is only handled after a bind. Tapping the detail icon
 * posts an event to the context's EventCenter: a navigation event when the coupon has a URL,
 * otherwise a plain purchase event with id 1005.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.action.NavigateUrlEvent;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.inject.account.ImageLoaderHolder;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CouponComponent;

@ScanEvent
public final class CouponViewHolder extends PurchaseViewHolder implements View.OnClickListener {

    @BindEvent(1009)
    public View view;

    private AliImageView couponIconView;

    private TextView titleView;

    private AliImageView detailIconView;

    @BindEvent(1005)
    public TextView tvDetail;

    private CheckBox checkBox;

    public View detailView;

    /**
     * Set on every bindData and read by onClick.
     */
    private CouponComponent coupon;

    public CouponViewHolder(Context context) {
        super(context);
    }

    @Override
    protected final View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_coupon, null);
        couponIconView = (AliImageView) view.findViewById(R.id.coupon_icon);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        detailIconView = (AliImageView) view.findViewById(R.id.coupon_detail_icon);
        tvDetail = (TextView) view.findViewById(R.id.coupon_detail_title);
        checkBox = (CheckBox) view.findViewById(R.id.coupon_check);
        detailView = view.findViewById(R.id.coupon_detail);
        return view;
    }

    @Override
    protected final void bindData() {
        coupon = ((CouponComponent) component);
        final String icon = coupon.getIcon();
        // Each icon is hidden with GONE when its URL is null or empty. Otherwise it is loaded at
        // the size from its layout params.
        if (!TextUtils.isEmpty(icon)) {
            couponIconView.setVisibility(View.VISIBLE);
            ImageLoaderHolder.loadImage(icon, couponIconView.getLayoutParams().width,
                    couponIconView.getLayoutParams().height, couponIconView);
        } else {
            couponIconView.setVisibility(View.GONE);
        }

        final String detailIcon = ((CouponComponent) component).getDetailIcon();
        if (!TextUtils.isEmpty(detailIcon)) {
            detailIconView.setVisibility(View.VISIBLE);
            ImageLoaderHolder.loadImage(detailIcon, detailIconView.getLayoutParams().width,
                    detailIconView.getLayoutParams().height, detailIconView);
        } else {
            detailIconView.setVisibility(View.GONE);
        }

        titleView.setText(coupon.getTotalValue());
        tvDetail.setText(coupon.getDetailTitle());
        checkBox.setChecked(coupon.getSelected());

        // Registered on each bind. Setting the same listener again replaces the old one, so
        // repeated binds do not stack clicks.
        detailIconView.setOnClickListener(this);
    }

    @Override
    public final void setEnabled() {
        super.setEnabled();
        // After super updates the state, both the checkbox and the whole detail area follow
        // isEnabled().
        checkBox.setEnabled(isEnabled());
        detailView.setEnabled(isEnabled());
    }

    @Override
    public final void onClick(View view) {
        final PurchaseEvent event;
        // For example, a coupon whose getUrl() returns a non-empty link yields a NavigateUrlEvent
        // carrying that link. A null or empty URL falls back to a PurchaseEvent for the coupon
        // with id 1005.
        if (!TextUtils.isEmpty(coupon.getUrl())) {
            event = new NavigateUrlEvent(context, coupon, coupon.getUrl());
        } else {
            event = new PurchaseEvent(context, coupon,
                    1005);
        }
        EventCenter.getInstance(context).postEvent(event);
    }

}
