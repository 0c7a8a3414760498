/*
 * Shows a coupon row read from a CouponComponent: an optional coupon icon, the total value as the
 * title, a detail title with an optional detail icon, and a selection check box. bindData stores
 * the component in a field that onClick reads later, so a click is only handled after a bind.
 * Tapping the detail icon posts a UrlEvent on the context's EventBus2 when the coupon has a URL,
 * and a PurchaseEvent with code 1005 otherwise. setEnabled mirrors the holder's enabled state onto
 * the check box and the detail area.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.event.UrlEvent;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.inject.hooks.ImageLoader2;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventBus2;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CouponComponent;

@ScanEvent
public class CouponHolder extends PurchaseViewHolder implements View.OnClickListener {
    @BindEvent(1009)
    public View view;
    @BindEvent(1005)
    public TextView tvDetail;
    public View detailView;
    private AliImageView ivCouponIcon;
    private TextView tvCouponTitle;
    private AliImageView ivCouponDetailIcon;
    private CheckBox cbCoupon;
    /**
     * Set by bindData and read by onClick; null until the first bind.
     */
    private CouponComponent couponComponent;

    public CouponHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_coupon, null);

        ivCouponIcon = (AliImageView) view.findViewById(R.id.coupon_icon);
        tvCouponTitle = (TextView) view.findViewById(R.id.tv_title);
        ivCouponDetailIcon = (AliImageView) view.findViewById(R.id.coupon_detail_icon);
        tvDetail = (TextView) view.findViewById(R.id.coupon_detail_title);
        cbCoupon = (CheckBox) view.findViewById(R.id.coupon_check);
        detailView = view.findViewById(R.id.coupon_detail);
        return view;
    }

    @Override
    protected void bindData() {
        couponComponent = (CouponComponent) component;
        String iconUrl = couponComponent.getIcon();
        if (!TextUtils.isEmpty(iconUrl)) {
            ivCouponIcon.setVisibility(View.VISIBLE);
            // The requested size comes from the icon's layout params, so changing the icon size in
            // the layout also changes the size passed to the loader.
            ImageLoader2.loadImage(iconUrl, ivCouponIcon.getLayoutParams().width, ivCouponIcon.getLayoutParams().height ,ivCouponIcon);
        } else {
            ivCouponIcon.setVisibility(View.GONE);
        }
        // The same local is reused for the detail icon URL; component and couponComponent are the
        // same object here.
        iconUrl = ((CouponComponent) component).getDetailIcon();
        if (!TextUtils.isEmpty(iconUrl)) {
            ivCouponDetailIcon.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(iconUrl, ivCouponDetailIcon.getLayoutParams().width, ivCouponDetailIcon.getLayoutParams().height , ivCouponDetailIcon);
        } else {
            //图标为null则隐藏图片区域
            ivCouponDetailIcon.setVisibility(View.GONE);
        }
        tvCouponTitle.setText(couponComponent.getTotalValue());
        String detailTitle = couponComponent.getDetailTitle();
        //优惠明细标题
        tvDetail.setText(detailTitle);
        cbCoupon.setChecked(couponComponent.getSelected());
        // Only the detail icon gets this listener; the check box and the title are not wired here.
        ivCouponDetailIcon.setOnClickListener(this);
    }

    @Override
    public void setEnabled() {
        super.setEnabled();
        cbCoupon.setEnabled(isEnabled());
        // detailView is the container found by R.id.coupon_detail, which is a separate view from
        // tvDetail.
        detailView.setEnabled(isEnabled());
    }

    @Override
    public void onClick(View v) {
        PurchaseEvent event;
        // An empty or null URL falls through to the in-page event instead of a URL event.
        if (!TextUtils.isEmpty(couponComponent.getUrl())) {
            // 直接跳转到详情
            event = new UrlEvent(context, couponComponent, couponComponent.getUrl());
        } else {
            // 触发事件显示详情
            event = new PurchaseEvent(context, couponComponent, 1005);
        }
        EventBus2.getInstance(context).postEvent(event);
    }
}
